package mivador.teward.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.ui.me.WithDrawActivity;
import mivador.teward.ui.service.FarmActivity;

/** The farm, opened from the task tab (no extras). */
@RunWith(RobolectricTestRunner.class)
public class FarmActivityTest extends ServiceTestBase {

    private static FarmActivity open() {
        FarmActivity a = Robolectric.buildActivity(FarmActivity.class).setup().get();
        // The farm name fills in only after the field list has loaded. Before that, plot taps do
        // nothing.
        Waits.idleUntil(() -> text(a, R.id.farm_name_tv).length() > 0);
        return a;
    }

    /** Taps after the one-second fast-click guard. */
    private static void tap(View v) {
        // 1100 ms is just past the 1000 ms guard, so every tap counts even when taps follow each
        // other closely.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        v.performClick();
    }

    @Test
    public void fieldShowsThePlotsAndActsOnThem() {
        FarmActivity a = open();
        assertEquals("3600", text(a, R.id.balance));
        assertEquals("01:00:00", text(a, R.id.crop_3_tv));
        assertEquals("可领取", text(a, R.id.crop_2_tv));
        assertEquals("领取成功", text(a, R.id.crop_1_tv));
        // plots 6-9 are locked: the first of them offers new land
        assertEquals("租地", a.findViewById(R.id.crop_6_iv_plate).getTag());

        tap(a.findViewById(R.id.imageView));
        Waits.idleUntil(() -> server.lastBody("getFarmMature") != null);

        tap(a.findViewById(R.id.crop_6_iv_plate));
        View dialog = waitDialog(R.id.dialog_new_land);
        assertEquals("开垦新土地", text(dialog, R.id.new_land_tv1));
        dialog.findViewById(R.id.dialog_new_land).performClick();
        Waits.idleUntil(() -> server.lastBody("getFarmSow") != null);

        tap(a.findViewById(R.id.withdraw));
        assertEquals(WithDrawActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void aPlotRipensWhenItsCountdownEndsAndTiredLandRests() {
        // Plots 3 to 9 are locked (status -1) and shared by both replies, so only plots 1 and 2
        // differ between them.
        String locked = ",{\"farmId\":3,\"status\":-1},{\"farmId\":4,\"status\":-1},{\"farmId\":5,\"status\":-1}"
                + ",{\"farmId\":6,\"status\":-1},{\"farmId\":7,\"status\":-1},{\"farmId\":8,\"status\":-1},{\"farmId\":9,\"status\":-1}]}";
        // Plot 1 is growing with time 2, shown as 00:00:02. Plot 2 has status 4 with sowTimes 3.
        server.reply("getFarmList", 200, "ok", "{\"nickName\":\"小农夫\",\"coin\":10,\"farmList\":["
                + "{\"farmId\":1,\"status\":1,\"time\":2},{\"farmId\":2,\"status\":4,\"sowTimes\":3}" + locked);
        FarmActivity a = open();
        assertEquals("00:00:02", text(a, R.id.crop_3_tv));

        tap(a.findViewById(R.id.imageView));
        // Tapping tired land opens a resting notice instead of sowing.
        assertEquals("土地休息中", text(waitDialog(R.id.new_land_tv1), R.id.new_land_tv1));

        // The reply is set before the clock moves, so the reload at the end of the countdown gets
        // plot 1 as status 2.
        server.reply("getFarmList", 200, "ok", "{\"nickName\":\"小农夫\",\"coin\":10,\"farmList\":["
                + "{\"farmId\":1,\"status\":2},{\"farmId\":2,\"status\":4,\"sowTimes\":3}" + locked);
        // Two seconds take plot 1's countdown to zero.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Waits.idleUntil(() -> "可领取".equals(text(a, R.id.crop_3_tv)));
    }

    @Test
    public void beforeTheFieldHasLoadedAPlotTapDoesNothing() {
        // With the list failed, the plots hold no data, and a tap must send neither harvest nor
        // sow.
        server.reply("getFarmList", 500, "busy", null);
        FarmActivity a = Robolectric.buildActivity(FarmActivity.class).setup().get();
        waitToast("busy");
        tap(a.findViewById(R.id.imageView));
        shadowOf(getMainLooper()).idle();
        assertNull(server.lastBody("getFarmMature"));
        assertNull(server.lastBody("getFarmSow"));
    }
}
