package mivador.teward.tools;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivador.teward.R;
import mivador.teward.ui.home.PhoneCoolActivity;

/** Phone cooling: nothing in the app starts it, so the test starts it plainly. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCoolActivityTest extends ToolsTestBase {

    @Test
    public void showsTheBatteryTemperature() {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 345));
        PhoneCoolActivity a = Robolectric.buildActivity(PhoneCoolActivity.class).setup().get();
        until(() -> "34".equals(text(a, R.id.textView2)));
        assertEquals("手机降温", text(a, R.id.title_tv_title));

        a.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 412));
        until(() -> "41".equals(text(a, R.id.textView2)));
        until(() -> a.findViewById(R.id.imageView3).getRotation() == 41f);
    }
}
