package mivador.teward.util;

import android.util.Log;

import mivador.teward.BuildConfig;

/**
 * Logs only in debug builds.
 */
public class LogUtil {

    private static final String TAG = "teward";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        // String.valueOf turns a null message into "null", because Log refuses a null message.
        if (BuildConfig.debug) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.debug) Log.d(tag, String.valueOf(msg));
    }
}
