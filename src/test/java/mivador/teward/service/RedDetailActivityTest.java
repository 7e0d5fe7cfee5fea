package mivador.teward.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.adapter.RedDetailAdapter;
import mivador.teward.ui.ShareActivity;
import mivador.teward.ui.service.RedDetailActivity;

/** A red packet's detail, opened from a welfare row with its id, status and draws left. */
@RunWith(RobolectricTestRunner.class)
public class RedDetailActivityTest extends ServiceTestBase {

    /**
     * The extras are the ones a welfare row passes. The wait ends when the prize text is filled,
     * so the detail reply has been bound before any assertion or tap.
     */
    private static RedDetailActivity open(int status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedDetailActivity.class);
        intent.putExtra("redEnvelopeId", 11);
        intent.putExtra("status", status);
        intent.putExtra("drawTime", 2);
        RedDetailActivity a = Robolectric.buildActivity(RedDetailActivity.class, intent).setup().get();
        Waits.idleUntil(() -> text(a, R.id.lottery_prize).length() > 0);
        return a;
    }

    @Test
    public void detailAndCouponsThenAVideoAddsACoupon() {
        RedDetailActivity a = open(1);
        assertEquals("奖品：10元红包", text(a, R.id.lottery_prize));
        assertEquals("参与人数：128", text(a, R.id.red_detail_number));
        assertEquals("观看视频增加福券", text(a, R.id.red_detail_state));
        RecyclerView coupons = a.findViewById(R.id.red_detail_recycler);
        assertEquals(3, coupons.getAdapter().getItemCount());

        // With the detail loaded, a tap on the state label here ends in a getRedDrawJoin request.
        // The wait only proves that request reached the server.
        a.findViewById(R.id.red_detail_state).performClick();
        Waits.idleUntil(() -> server.lastBody("getRedDrawJoin") != null);

        a.findViewById(R.id.red_detail_share).performClick();
        Intent share = nextStarted(a);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share's type extra is the envelope id as a string, 11 becoming "11". ShareActivity
        // turns that value into a getRedDrawAdd reward.
        assertEquals("11", share.getStringExtra("type"));
        // redEnvelopeId is a static field, so it outlives this activity and holds the last opened
        // id for anything that reads it later.
        assertEquals(11, RedDetailActivity.redEnvelopeId);
    }

    @Test
    public void couponsLoadAgainAfterNoneAndFromTheSameList() {
        // Loading null must leave an empty adapter without throwing. Loading the same list object
        // twice must give its 2 rows, not 4 from appending and not 0 from clearing the list it was
        // handed.
        RedDetailAdapter adapter = new RedDetailAdapter(RuntimeEnvironment.getApplication());
        adapter.loadData(null); // a detail without coupons
        List<String> coupons = new ArrayList<>(Arrays.asList("A1", "A2"));
        adapter.loadData(coupons);
        adapter.loadData(coupons);
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void waitingForTheDrawCountsDownAndCloses() {
        // status 2 is the waiting state, and time 3 is the seconds left, shown as 00:00:03.
        server.reply("getRedDetail", 200, "ok", "{\"joinNum\":1,\"prize\":\"10元红包\",\"number\":5,\"endTime\":\"20:00\","
                + "\"status\":2,\"time\":3,\"couponsList\":[\"A1\",\"A2\"]}");
        RedDetailActivity a = open(2);
        assertEquals("待开奖", text(a, R.id.red_state));
        // the first tick comes a moment after the start, so it may already show 2 seconds left
        assertTrue(text(a, R.id.red_time), text(a, R.id.red_time).matches("\\(距离开奖还剩：00:00:0[23]\\)"));
        // While waiting, a tap requests no advert. After 3 seconds of clock the countdown reaches
        // zero and the screen closes itself.
        a.findViewById(R.id.red_detail_state).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(server.lastBody("getAdvertising"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theServersStatusDecidesWhatATapDoes() {
        // opened from an unjoined row, but the server says the user has joined: a tap adds a coupon by video
        RedDetailActivity a = open(0);
        a.findViewById(R.id.red_detail_state).performClick();
        Waits.idleUntil(() -> server.lastBody("getAdvertising") != null);
    }

    @Test
    public void beforeTheDetailHasLoadedTapsDoNothing() {
        // The detail fails, so the screen has no data. No drawTime extra is given either.
        server.reply("getRedDetail", 500, "busy", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedDetailActivity.class);
        intent.putExtra("redEnvelopeId", 11);
        intent.putExtra("status", 2);
        RedDetailActivity a = Robolectric.buildActivity(RedDetailActivity.class, intent).setup().get();
        waitToast("busy");
        a.findViewById(R.id.red_detail_state).performClick();
        // This runs anything the tap posted before checking that nothing was started or requested.
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.red_detail_share).performClick();
        assertNull(nextStarted(a));
        assertNull(server.lastBody("getAdvertising"));
    }

    @Test
    public void aReloadReplacesTheCountdownAndLeavingStopsIt() {
        // The reply ends at "time", which is completed below with 2 and then with 3600 seconds.
        String detail = "{\"joinNum\":1,\"prize\":\"10元红包\",\"number\":5,\"endTime\":\"20:00\",\"couponsList\":[\"A1\"],\"status\":2,\"time\":";
        server.reply("getRedDetail", 200, "ok", detail + "2}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedDetailActivity.class).putExtra("status", 2);
        // created only, so the first load is the one request in flight; resuming loads again
        ActivityController<RedDetailActivity> c = Robolectric.buildActivity(RedDetailActivity.class, intent).create().start().postCreate(null);
        RedDetailActivity a = c.get();
        // The first load's 2-second countdown is running here.
        Waits.idleUntil(() -> text(a, R.id.red_time).startsWith("(距离开奖还剩：00:00:0"));
        server.reply("getRedDetail", 200, "ok", detail + "3600}");
        // Resuming loads again and gets the 3600-second reply, shown as 01:00:00, or 00:59:xx once
        // a tick has passed.
        c.resume().visible();
        Waits.idleUntil(() -> text(a, R.id.red_time).matches("\\(距离开奖还剩：(01:00:00|00:59:..)\\)"));
        // Three seconds is past where the first 2-second countdown would have ended and closed the
        // screen. Not finishing shows it was replaced, not left running beside the new one.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(a.isFinishing());

        // After destroy the text must stay the same for 2 more seconds, so the timer has to be
        // stopped when the screen is left.
        c.pause().stop().destroy();
        String left = text(a, R.id.red_time);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, text(a, R.id.red_time));
    }
}
