package mivador.teward.tools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import mivador.teward.R;
import mivador.teward.ui.home.PhoneCoolActivity;

/** Phone cooling: nothing in the app starts it, so the test starts it plainly. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCoolActivityTest extends ToolsTestBase {

    @Test
    public void showsTheBatteryTemperature() {
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius. 345 is 34.5 and shows as "34", so
        // the fraction is dropped, not rounded. Being sticky, it reaches the screen on
        // registration alone.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 345));
        PhoneCoolActivity a = Robolectric.buildActivity(PhoneCoolActivity.class).setup().get();
        until(() -> "34".equals(text(a, R.id.textView2)));
        assertEquals("手机降温", text(a, R.id.title_tv_title));

        a.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 412));
        until(() -> "41".equals(text(a, R.id.textView2)));
        // The image turns by the whole degrees: 412 gives 41f.
        until(() -> a.findViewById(R.id.imageView3).getRotation() == 41f);
    }

    @Test
    public void aClosedScreenNoLongerHearsTheBattery() {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 345));
        ActivityController<PhoneCoolActivity> screen = Robolectric.buildActivity(PhoneCoolActivity.class).setup();
        PhoneCoolActivity a = screen.get();
        until(() -> "34".equals(text(a, R.id.textView2)));
        // After full teardown, a new reading of 412 must leave "34" in place, so the receiver is
        // gone by destroy.
        screen.pause().stop().destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 412));
        shadowOf(getMainLooper()).idle();
        assertEquals("34", text(a, R.id.textView2));
    }
}
