package mivador.teward.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivador.teward.R;
import mivador.teward.bean.GoldBean;
import mivador.teward.ui.DoubleAwardActivity;

/** The coin-double page, started as the task tab does through DoubleAwardActivity.start. */
@RunWith(RobolectricTestRunner.class)
public class DoubleAwardActivityTest extends ServiceTestBase {

    /**
     * Opens the page the way the task tab does. A caller runs start(), then the page is built from
     * the intent it fired, so the extras are exactly those that start() puts in.
     */
    private DoubleAwardActivity open(String type, String codeId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Only getCoin is set. Its 60 is what the award text shows.
        DoubleAwardActivity.start(new Gson().fromJson("{\"getCoin\":60}", GoldBean.class), caller, type, codeId);
        return Robolectric.buildActivity(DoubleAwardActivity.class, nextStarted(caller)).setup().get();
    }

    @Test
    public void checkInRewardIsDoubledAfterTheVideo() {
        DoubleAwardActivity a = open("签到", "PANGOLIN_SIGN_CODE_ID");
        assertEquals("恭喜您完成签到 获得60金币", text(a, R.id.award_gold_numebr));
        assertEquals("点击领取 x2 倍", text(a, R.id.draw_gold));

        a.findViewById(R.id.draw_gold).performClick();
        waitToast("领取成功");
        assertNotNull(server.lastBody("getSigninDouble"));
        // A check-in is doubled through getSigninDouble only, never through the general
        // getGoldDouble.
        assertNull(server.lastBody("getGoldDouble"));
        // The page closes within one second of the success toast.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void otherTasksNoOfferAndReviewMode() {
        DoubleAwardActivity a = open("运动", "PANGOLIN_REWARD_CODE_ID");
        a.findViewById(R.id.draw_gold).performClick();
        waitToast("领取成功");
        // Any task type other than a check-in is doubled through getGoldDouble.
        assertNotNull(server.lastBody("getGoldDouble"));

        // code id "0": already credited, no video offered; the button just closes
        DoubleAwardActivity b = open("下载任务", "0");
        assertEquals("已领取成功", text(b, R.id.draw_gold));
        assertEquals(View.GONE, b.findViewById(R.id.double_iv).getVisibility());
        b.findViewById(R.id.draw_gold).performClick();
        assertTrue(b.isFinishing());

        // reward features off: only a confirm button
        login(0);
        DoubleAwardActivity c = open("签到", "PANGOLIN_SIGN_CODE_ID");
        assertEquals("确认", text(c, R.id.draw_gold));
        assertEquals(View.GONE, c.findViewById(R.id.my_gold_layout).getVisibility());
        c.findViewById(R.id.draw_gold).performClick();
        assertTrue(c.isFinishing());
    }

    @Test
    public void noCodeIdOffersNoVideo() {
        // the task tab passes no code id when it offers no reward video
        DoubleAwardActivity a = open("运动", null);
        assertEquals("已领取成功", text(a, R.id.draw_gold));
        a.findViewById(R.id.draw_gold).performClick();
        assertTrue(a.isFinishing());
    }
}
