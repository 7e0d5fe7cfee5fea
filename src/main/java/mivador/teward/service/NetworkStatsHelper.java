package mivador.teward.service;

import android.annotation.SuppressLint;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.RemoteException;
import android.telephony.TelephonyManager;

import java.util.Calendar;

/**
 * Mobile data used on this device, in bytes, read from NetworkStatsManager (null below API 23: 0).
 */
public class NetworkStatsHelper {

    /**
     * Null when the stats service is unavailable (the class doc gives below API 23); every query
     * then returns 0.
     */
    private NetworkStatsManager networkStatsManager;

    public NetworkStatsHelper(NetworkStatsManager networkStatsManager) {
        this.networkStatsManager = networkStatsManager;
    }

    /**
     * 本月使用的移动流量
     */
    public long getAllMonthMobile(Context context) {
        Calendar calendar = Calendar.getInstance();
        // Day 1, then startOfDay below, gives local midnight on the first of this month: at 15:20
        // on the 17th the window starts at 00:00:00.000 on the 1st.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return getMobile(context, startOfDay(calendar));
    }

    /**
     * 今天使用的移动流量
     */
    public long getAllTodayMobile(Context context) {
        return getMobile(context, startOfDay(Calendar.getInstance()));
    }

    private long getMobile(Context context, long start) {
        // No service means no query, so the count is 0 rather than an error.
        if (networkStatsManager == null) {
            return 0;
        }
        try {
            NetworkStats.Bucket bucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE,
                    getSubscriberId(context), start, System.currentTimeMillis());
            // Received plus sent bytes over the whole window.
            return bucket.getRxBytes() + bucket.getTxBytes();
        } catch (RemoteException e) {
            return 0;
        }
    }

    /**
     * Changes the Calendar it is given; the date stays and the time fields go to zero.
     */
    private static long startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * From Android 10 an app may not read the subscriber id; null then counts all mobile networks.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String getSubscriberId(Context context) {
        // Null here makes the query cover all mobile subscriptions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSubscriberId();
    }
}
