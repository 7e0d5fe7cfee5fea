package mivador.teward.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lwang.library.LuckyPanelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.ui.ShareActivity;
import mivador.teward.ui.service.LuckyDrawActivity;

/** The lucky draw, opened from the task tab (no extras). */
@RunWith(RobolectricTestRunner.class)
public class LuckyDrawActivityTest extends ServiceTestBase {

    private LuckyDrawActivity a;
    private LuckyPanelView panel;

    private void open() {
        a = Robolectric.buildActivity(LuckyDrawActivity.class).setup().get();
        panel = a.findViewById(R.id.lucky_panel_view);
        ViewGroup banner = a.findViewById(R.id.tv_banner);
        // The banner fills in once the page's data has loaded. The panel is not started before
        // that.
        Waits.idleUntil(() -> banner.getChildCount() > 0);
    }

    /** Taps start (the ad plays at once) and waits for the spin. */
    private void start() {
        // The panel's own click starts the draw.
        panel.performClick();
        Waits.idleUntil(panel::isGameRunning);
    }

    /** Runs the panel until it has stopped; returns the slot. */
    private int stopped() throws Exception {
        while (panel.isGameRunning()) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // LuckyPanelView has no getter for the slot it stopped on, so its private field "current"
        // is read by reflection. Renaming that field breaks this helper.
        Field current = LuckyPanelView.class.getDeclaredField("current");
        current.setAccessible(true);
        return current.getInt(panel);
    }

    @Test
    public void thePanelStopsOnTheServersPrizeAndTheBoxShowsIt() throws Exception {
        open();
        ViewGroup banner = a.findViewById(R.id.tv_banner);
        assertEquals("恭喜用户138****1234获得100金币!", ((TextView) banner.getChildAt(0)).getText().toString());
        // dialId 24 of 22..29
        start();
        // The slot is dialId minus 22: 24 − 22 = 2.
        assertEquals(2, stopped());
        // The prize box appears one second after the panel stops.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        View box = waitDialog(R.id.lucky_gold);
        assertEquals("恭喜获得50金币", text(box, R.id.lucky_gold));
    }

    @Test
    public void drawsWaitFiveSecondsAndAnInvitePrizeOpensSharing() throws Exception {
        // type 2 is the invite prize, which pays no coins.
        server.reply("getLuckyData", 200, "ok", "{\"dialId\":25,\"times\":1,\"type\":2,\"getCoin\":0}");
        open();
        start();
        // A second tap while the panel spins is refused with the five-second notice.
        panel.performClick();
        assertEquals("心急吃不了热豆腐，请5秒后再点击哦", ShadowToast.getTextOfLatestToast());
        // 25 − 22 = 3.
        assertEquals(3, stopped());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent share = nextStarted(a);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8637/share/lucky", share.getStringExtra("url"));
        // Unlike the friend invite, this share carries no type extra.
        assertNull(share.getStringExtra("type"));
    }

    @Test
    public void leavingDuringThePauseOpensNothing() throws Exception {
        server.reply("getLuckyData", 200, "ok", "{\"dialId\":25,\"times\":1,\"type\":2,\"getCoin\":0}");
        open();
        start();
        stopped();
        // Finishing during the one-second pause must keep the share page from opening.
        a.finish();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(nextStarted(a));
    }

    @Test
    public void theInviteImageWaitsForTheHomeData() {
        // Without the page data, the invite image has nothing to open.
        server.reply("getLucky", 500, "busy", null);
        a = Robolectric.buildActivity(LuckyDrawActivity.class).setup().get();
        waitToast("busy");
        a.findViewById(R.id.lucky_draw_invite_iv).performClick();
        assertNull(nextStarted(a));
    }
}
