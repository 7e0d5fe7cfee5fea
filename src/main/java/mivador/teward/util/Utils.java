package mivador.teward.util;

import android.os.SystemClock;

public class Utils {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * True when the click may go on: the last allowed one is at least a second ago.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Rejected clicks leave lastClickTime unchanged, so steady tapping still lets one through
        // each second. elapsedRealtime is not moved by clock changes.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
