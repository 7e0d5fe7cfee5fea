package mivador.teward.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.standin.AppServer;
import mivador.teward.ui.home.RedPacketActivity;

/** Red-packet rain: the 3-2-1 countdown, tapped packets adding coins, the reward dialog and its doubling. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketRainTest {

    private AppServer server;

    @Before
    public void start() throws Exception {
        server = new AppServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Runs the countdown and stops as soon as the packets are launched (Robolectric plays the falling animations,
     * and with them the clock, straight through whenever the looper idles).
     */
    private static ViewGroup rain(RedPacketActivity activity) {
        ViewGroup giftrain = activity.findViewById(R.id.giftrain_view);
        for (int i = 0; giftrain.getChildCount() == 0; i++) {
            if (i > 50) throw new AssertionError("no rain " + android.os.SystemClock.uptimeMillis() + " next " + shadowOf(activity.getMainLooper()).getNextScheduledTaskTime());
            shadowOf(activity.getMainLooper()).runToNextTask();
        }
        assertEquals(View.GONE, activity.findViewById(R.id.iv_count_timer).getVisibility());
        return (ViewGroup) giftrain.getChildAt(0);
    }

    @Test
    public void tappedPacketsAreSentAndTheDialogDoublesThem() {
        RedPacketActivity activity = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        ViewGroup packets = rain(activity);
        assertEquals(32, packets.getChildCount());
        int total = 0;
        for (int i = 0; i < 3; i++) {
            packets.getChildAt(i).performClick();
            int shown = Integer.parseInt(((TextView) activity.findViewById(R.id.loot_gold_tv)).getText().toString());
            assertTrue(shown - total >= 1 && shown - total <= 10);
            total = shown;
        }
        packets.getChildAt(0).performClick();
        assertEquals(String.valueOf(total), ((TextView) activity.findViewById(R.id.loot_gold_tv)).getText().toString());

        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(13));
        Waits.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(server.lastBody("getRedPacket"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("获得" + total + "金币", ((TextView) dialog.findViewById(R.id.my_gold)).getText().toString());
        assertEquals("36≈0.52元", ((TextView) dialog.findViewById(R.id.award_gold_numebr)).getText().toString());

        dialog.findViewById(R.id.double_tv).performClick();
        Waits.idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.lastBody("getGoldDouble"));
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedRainTellsWhyAndCloses() {
        server.reply("getRedPacket", 500, "红包雨已结束", null);
        RedPacketActivity activity = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        rain(activity);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(13));
        Waits.idleUntil(() -> "红包雨已结束".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
    }
}
