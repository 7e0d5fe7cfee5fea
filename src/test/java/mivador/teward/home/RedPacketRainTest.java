package mivador.teward.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import mivador.teward.AppTestBase;
import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.standin.AppServer;
import mivador.teward.ui.home.RedPacketActivity;

/** Red-packet rain: the 3-2-1 countdown, tapped packets adding coins, the reward dialog and its doubling. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketRainTest extends AppTestBase {

    private AppServer server;

    @Before
    public void start() throws Exception {
        server = new AppServer();
        // frames (and the packets' fall) follow the test's clock instead of running ahead on their own
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Lets time pass in small steps, so that delays posted on the way come due too. */
    private static void advance(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the 3-2-1 countdown and the 500 ms before the rain; returns the layer the packets fall through. */
    private static ViewGroup rain(RedPacketActivity activity) {
        advance(3600);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_count_timer).getVisibility());
        ViewGroup giftrain = activity.findViewById(R.id.giftrain_view);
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

        advance(13000);
        Waits.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(server.lastBody("getRedPacket"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("获得" + total + "金币", ((TextView) dialog.findViewById(R.id.my_gold)).getText().toString());
        assertEquals("5236≈0.52元", ((TextView) dialog.findViewById(R.id.award_gold_numebr)).getText().toString());

        dialog.findViewById(R.id.double_tv).performClick();
        waitToast("领取成功");
        assertNotNull(server.lastBody("getGoldDouble"));
        advance(600);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedRainTellsWhyAndCloses() {
        server.reply("getRedPacket", 4094, "红包雨已结束", null);
        RedPacketActivity activity = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        rain(activity);
        advance(13000);
        waitToast("红包雨已结束");
        advance(600);
        assertTrue(activity.isFinishing());
    }
}
