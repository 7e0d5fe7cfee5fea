package mivador.teward.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import mivador.teward.R;
import mivador.teward.db.CommLockInfoManager;
import mivador.teward.util.SpUtil;
import mivador.teward.view.LockPatternView;
import mivador.teward.view.NumLockPanel;

/**
 * Watches the foreground app (usage events, once a second) and covers a locked app with the password pad until the
 * password set in CreatePwdActivity is entered. Leaving an unlocked app locks it again.
 */
public class LockService extends Service {

    /** SpUtil key of the app-lock password. */
    public static final String LOCK_PWD = "lock_pwd";
    private static final String CHANNEL_ID = "app_lock";

    /**
     * Everything runs on the main looper: the check, the overlay and its listeners. So
     * lastPackage, unlockedPackage and lockView are never touched from two threads.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UsageStatsManager mUsageStatsManager;
    private CommLockInfoManager mLockInfoManager;
    private WindowManager mWindowManager;
    private String lastPackage;
    private String unlockedPackage;
    private View lockView;

    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            checkForeground();
            // The task reposts itself every second. Only the removeCallbacks in onDestroy stops
            // it.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mUsageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        mLockInfoManager = new CommLockInfoManager(this);
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the channel must exist before a notification that names it is posted.
            // IMPORTANCE_MIN keeps the notice quiet.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "应用锁", NotificationManager.IMPORTANCE_MIN);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_logo)
                .setContentTitle("应用锁保护中")
                .build();
        // Running in the foreground keeps the process, and with it the once-a-second check, less
        // likely to be stopped.
        startForeground(1, notification);
        mHandler.post(checkTask);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service after killing it. onCreate then
        // restarts the check.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(checkTask);
        hideLock();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void checkForeground() {
        String packageName = foregroundPackage();
        // The check acts only when the foreground app changes, so the overlay is built once per
        // switch, not every second. A null result (no app came forward in the last minute) keeps
        // the current state.
        if (packageName == null || packageName.equals(lastPackage)) {
            return;
        }
        lastPackage = packageName;
        // An unlock holds only while that app stays in front. Any other app coming forward clears
        // it. For example, unlock A, switch to B, return to A, and A is locked again.
        if (!packageName.equals(unlockedPackage)) {
            unlockedPackage = null;
        }
        if (unlockedPackage == null && mLockInfoManager.isLockedPackageName(packageName)) {
            showLock(packageName);
        } else {
            hideLock();
        }
    }

    /**
     * The app that last came to the foreground within the last minute, or null.
     */
    private String foregroundPackage() {
        long now = System.currentTimeMillis();
        // Only the last minute of events is read. If nothing came forward in that window, the
        // result is null.
        UsageEvents events = mUsageStatsManager.queryEvents(now - 60 * 1000, now);
        UsageEvents.Event event = new UsageEvents.Event();
        String packageName = null;
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            // Events are read oldest first, so the last match is the most recent app.
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                packageName = event.getPackageName();
            }
        }
        return packageName;
    }

    private void showLock(final String packageName) {
        // Any earlier overlay is removed first, so at most one lockView is ever attached.
        hideLock();
        // Without overlay permission on API 23 and later, nothing is shown and the app stays
        // usable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            return;
        }
        // This reuses the password-creation layout. Its reset button is hidden below.
        lockView = LayoutInflater.from(this).inflate(R.layout.activity_create_pwd, null);
        final TextView tip = lockView.findViewById(R.id.lock_tip);
        final LockPatternView patternView = lockView.findViewById(R.id.lock_pattern_view);
        final NumLockPanel numLockPanel = lockView.findViewById(R.id.num_lock);
        PackageManager pm = getPackageManager();
        CharSequence label = packageName;
        // If the app cannot be found, the prompt names the package instead of the label.
        try {
            label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            // keep the package name
        }
        ((TextView) lockView.findViewById(R.id.title_tv_title)).setText("应用锁");
        tip.setText("请输入密码解锁" + label);
        lockView.findViewById(R.id.btn_reset).setVisibility(View.INVISIBLE);
        lockView.findViewById(R.id.delete_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numLockPanel.deleteLast();
            }
        });
        // Back sends the user home and drops the overlay. The launcher then comes forward, so
        // reopening the locked app locks it again.
        lockView.findViewById(R.id.title_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(home);
                hideLock();
            }
        });
        LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternComplete(String pattern) {
                // Both inputs are cleared after every attempt, right or wrong.
                patternView.clearPattern();
                numLockPanel.clear();
                // Pattern and number pad are checked against the same stored string. If no
                // password is stored, the value is null and equals never matches, so only Back
                // leaves the overlay.
                if (pattern.equals(SpUtil.getInstance().getString(LOCK_PWD, null))) {
                    // Marks this package as unlocked until another app comes forward.
                    unlockedPackage = packageName;
                    hideLock();
                } else {
                    tip.setText("密码错误，请重试");
                }
            }
        };
        patternView.setOnPatternListener(patternListener);
        numLockPanel.setOnInputListener(new NumLockPanel.OnInputListener() {
            @Override
            public void onInputComplete(String password) {
                patternListener.onPatternComplete(password);
            }
        });
        // API 26 and later require TYPE_APPLICATION_OVERLAY; older versions use TYPE_PHONE.
        // Without FLAG_NOT_FOCUSABLE the overlay takes touch and key input for the pad.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.OPAQUE);
        mWindowManager.addView(lockView, params);
    }

    /**
     * Does nothing when no overlay is attached, so callers need not check first.
     */
    private void hideLock() {
        if (lockView != null) {
            mWindowManager.removeView(lockView);
            lockView = null;
        }
    }
}
