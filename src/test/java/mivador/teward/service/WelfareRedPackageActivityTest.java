package mivador.teward.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.adapter.WelfareRedPackageAdapter;
import mivador.teward.bean.RedDrawBean;
import mivador.teward.ui.ShareActivity;
import mivador.teward.ui.service.Description2Activity;
import mivador.teward.ui.service.MyDrawActivity;
import mivador.teward.ui.service.RedDetailActivity;
import mivador.teward.ui.service.WelfareRedPackageActivity;

/** Welfare red packets, opened from the task tab (no extras). */
@RunWith(RobolectricTestRunner.class)
public class WelfareRedPackageActivityTest extends ServiceTestBase {

    /**
     * Today's count is bound from the getRedDraw reply, so a filled count means the page has its
     * data.
     */
    private static WelfareRedPackageActivity open() {
        WelfareRedPackageActivity a = Robolectric.buildActivity(WelfareRedPackageActivity.class).setup().get();
        Waits.idleUntil(() -> text(a, R.id.lucky_draw_today_number).length() > 0);
        return a;
    }

    @Test
    public void prizesListAndJoiningWithAFreeDraw() {
        WelfareRedPackageActivity a = open();
        assertEquals("2次", text(a, R.id.lucky_draw_today_number));
        assertEquals("每12小时开奖一次", text(a, R.id.every_12_hours));
        RecyclerView list = a.findViewById(R.id.welfare_red_package_recycler);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("立即\n报名", text(row(list, 0), R.id.item_iv2));
        View counting = row(list, 3);
        // Running the posted first tick writes row 3's countdown, 3600 seconds shown as 01:00:00.
        shadowOf(getMainLooper()).idle();
        assertEquals("倒计时\n01:00:00", text(counting, R.id.item_iv2));

        // Row 0 is unjoined and there are draws left, so its button joins directly.
        row(list, 0).findViewById(R.id.item_iv2).performClick();
        waitToast("报名成功");

        // A tap on the row itself, not its button, opens the detail.
        row(list, 0).performClick();
        Intent detail = nextStarted(a);
        assertEquals(RedDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11, detail.getIntExtra("redEnvelopeId", -1));
        // drawTime carries today's draws left, the 2 shown as 2次.
        assertEquals(2, detail.getIntExtra("drawTime", -1));

        a.findViewById(R.id.my_draw_layout).performClick();
        assertEquals(MyDrawActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        a.findViewById(R.id.title_tv_right).performClick();
        // The rules page is built from the exact intent that was started, so its title comes from
        // those extras.
        Description2Activity rules = Robolectric.buildActivity(Description2Activity.class, nextStarted(a)).setup().get();
        assertEquals("活动说明", text(rules, R.id.title_tv_title));
    }

    @Test
    public void prizesLoadAgainFromTheSameList() {
        // The adapter needs an activity, and a created-only one is enough.
        WelfareRedPackageAdapter adapter = new WelfareRedPackageAdapter(Robolectric.buildActivity(WelfareRedPackageActivity.class).get());
        List<RedDrawBean.RedEnvelopeListBean> prizes = new ArrayList<>();
        prizes.add(new RedDrawBean.RedEnvelopeListBean());
        adapter.loadData(prizes, 2);
        prizes.add(new RedDrawBean.RedEnvelopeListBean()); // the caller adds one and loads again
        adapter.loadData(prizes, 2);
        // The second load must show the list's 2 items, not 1 + 2 = 3 from appending onto the same
        // list.
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void withNoDrawsLeftTheUserWatchesOrShares() {
        // No draws are left. Row 0 is unjoined (status 0) and row 1 is joined (status 1).
        server.reply("getRedDraw", 200, "ok", "{\"drawTimes\":0,\"title\":\"t\",\"winNoticeList\":[],"
                + "\"shareTitle\":\"福利抽红包\",\"shareDesc\":\"d\",\"shareUrl\":\"http://127.0.0.1:8637/share/red\",\"redEnvelopeList\":["
                + "{\"prize\":\"10元红包\",\"status\":0,\"redEnvelopeId\":11},{\"prize\":\"5元红包\",\"status\":1,\"redEnvelopeId\":12}]}");
        WelfareRedPackageActivity a = open();
        RecyclerView list = a.findViewById(R.id.welfare_red_package_recycler);
        // status 0 with no draws left, and status 1: both go through the video
        row(list, 1).findViewById(R.id.item_iv2).performClick();
        waitToast("报名成功");

        // A tap on today's count opens the dialog with the video and share layouts.
        a.findViewById(R.id.lucky_draw_today_number).performClick();
        View dialog = waitDialog(R.id.dialog_video_layout);
        dialog.findViewById(R.id.dialog_video_layout).performClick();
        Intent share = nextStarted(a);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // type "type" makes the share reward getAddDrawTimes.
        assertEquals("type", share.getStringExtra("type"));

        dialog.findViewById(R.id.dialog_yellow_layout).performClick();
        // The yellow layout's action also ends in getAddDrawTimes.
        Waits.idleUntil(() -> server.lastBody("getAddDrawTimes") != null);
    }

    @Test
    public void beforeTheDataHasLoadedThereIsNothingToShare() {
        // A failed load leaves no share title or link, so the share option must start nothing.
        server.reply("getRedDraw", 500, "busy", null);
        WelfareRedPackageActivity a = Robolectric.buildActivity(WelfareRedPackageActivity.class).setup().get();
        waitToast("busy");
        a.findViewById(R.id.lucky_draw_today_number).performClick();
        waitDialog(R.id.dialog_video_layout).findViewById(R.id.dialog_video_layout).performClick();
        assertNull(nextStarted(a));
    }
}
