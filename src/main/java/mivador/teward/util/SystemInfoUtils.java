package mivador.teward.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Memory figures of the phone.
 */
public class SystemInfoUtils {

    /**
     * Memory still available, in bytes.
     */
    public static long getAvailMemory(Context context) {
        return memoryInfo(context).availMem;
    }

    /**
     * Total memory, in bytes.
     */
    public static long getTotalMemory(Context context) {
        return memoryInfo(context).totalMem;
    }

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // A fresh query on each call, so avail and total from two calls are not from the same
        // moment.
        am.getMemoryInfo(mi);
        return mi;
    }
}
