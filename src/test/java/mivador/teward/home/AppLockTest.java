package mivador.teward.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.db.CommLockInfoManager;
import mivador.teward.service.LockService;
import mivador.teward.ui.home.CreatePwdActivity;
import mivador.teward.ui.home.LockListActivity;
import mivador.teward.util.SpUtil;
import mivador.teward.view.NumLockPanel;

/** App lock: the password set twice, two apps locked, and LockService asking for the password over one of them. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    private Context app;

    /** Two launchable apps besides this one: WeChat (suggested for locking) and a notes app. */
    @Before
    public void installApps() {
        app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
        for (String[] a : new String[][]{{"com.tencent.mm", "微信"}, {"com.example.notes", "便签"}}) {
            PackageInfo info = new PackageInfo();
            info.packageName = a[0];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = a[0];
            info.applicationInfo.nonLocalizedLabel = a[1];
            // The resolve entry makes the app answer the launcher intent query.
            shadowOf(app.getPackageManager()).installPackage(info);
            ResolveInfo resolve = new ResolveInfo();
            resolve.activityInfo = new android.content.pm.ActivityInfo();
            resolve.activityInfo.packageName = a[0];
            resolve.activityInfo.name = a[0] + ".Main";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, resolve);
        }
    }

    /**
     * Presses the panel key labelled with each digit. A missing key throws on the null result.
     */
    private static void type(NumLockPanel panel, String digits) {
        for (char c : digits.toCharArray()) {
            key(panel, String.valueOf(c)).performClick();
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals text. contentEquals also matches
     * styled text. Returns null when nothing matches.
     */
    private static View key(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = key(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void lay(RecyclerView rv) {
        // Runs pending adapter updates, then lays out at 1080x5000 so every row is a child and
        // child indexes equal adapter positions.
        shadowOf(rv.getContext().getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
    }

    /** The lock layout added to the window manager by the service (activities add their decor views). */
    private static View overlay(ShadowWindowManagerImpl wm) {
        for (View v : wm.getViews()) {
            // Activity decor views also contain lock_tip. The content-id check and the exact
            // LinearLayout class keep only the service's layout.
            if (v.getId() != android.R.id.content && v.findViewById(R.id.lock_tip) != null && v.getClass() == LinearLayout.class) return v;
        }
        return null;
    }

    private static String tip(View root) {
        return ((TextView) root.findViewById(R.id.lock_tip)).getText().toString();
    }

    @Test
    public void passwordTwiceLocksTwoAppsAndTheServiceAsksForIt() {
        CreatePwdActivity create = Robolectric.buildActivity(CreatePwdActivity.class).setup().get();
        NumLockPanel panel = create.findViewById(R.id.num_lock);
        type(panel, "1234");
        assertEquals("请再次输入以确认密码", tip(create.getWindow().getDecorView()));
        // A mismatched second entry restarts setup, so the next two entries start over.
        type(panel, "1235");
        assertEquals("两次密码不一致，请重新设置", tip(create.getWindow().getDecorView()));
        // The default true reads as "not yet set". The flag becomes false only after two matching
        // entries.
        assertTrue(SpUtil.getInstance().getBoolean("is_lock", true));
        type(panel, "1234");
        type(panel, "1234");
        assertFalse(SpUtil.getInstance().getBoolean("is_lock", true));
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(LockListActivity.class.getName(), next.getComponent().getClassName());

        LockListActivity list = Robolectric.buildActivity(LockListActivity.class, next).setup().get();
        assertEquals(LockService.class.getName(), shadowOf(list).getNextStartedService().getComponent().getClassName());
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Five rows: the locked header, the suggested header with WeChat, and the unlocked header
        // with the notes app.
        Waits.idleUntil(() -> rv.getAdapter().getItemCount() == 5);
        lay(rv);
        assertEquals("0个应用已加锁", ((TextView) rv.getChildAt(0)).getText().toString());
        assertEquals("1个应用建议加锁", ((TextView) rv.getChildAt(1)).getText().toString());
        assertEquals("微信", ((TextView) rv.getChildAt(2).findViewById(R.id.app_name)).getText().toString());
        assertEquals("1个应用未加锁", ((TextView) rv.getChildAt(3)).getText().toString());
        // Each click toggles that row's lock. Lay out again so the rebound rows are attached
        // before the next index is read.
        rv.getChildAt(2).performClick();
        lay(rv);
        rv.getChildAt(4).performClick();
        lay(rv);
        assertTrue(((CheckBox) rv.getChildAt(2).findViewById(R.id.switch_compat)).isChecked());
        // A fresh manager checks that both locks were stored.
        CommLockInfoManager manager = new CommLockInfoManager(app);
        assertTrue(manager.isLockedPackageName("com.tencent.mm"));
        assertTrue(manager.isLockedPackageName("com.example.notes"));

        // WeChat comes to the foreground: the service covers it until the password is entered
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(LockService.class).create().startCommand(0, 1);
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // A foreground event one second old puts WeChat on top for the service's usage query.
        shadowOf(usm).addEvent("com.tencent.mm", System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // Advances the clock so the service's periodic check runs.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View lock = overlay(wm);
        assertEquals("请输入密码解锁微信", tip(lock));
        type(lock.findViewById(R.id.num_lock), "4321");
        // A wrong password keeps the cover and changes the tip.
        assertEquals("密码错误，请重试", tip(lock));
        type(lock.findViewById(R.id.num_lock), "1234");
        // The right password removes the cover from the window manager.
        assertEquals(null, overlay(wm));
    }
}
