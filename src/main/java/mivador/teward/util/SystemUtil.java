package mivador.teward.util;

import android.content.Context;
import android.os.Build;

import mivador.teward.help.SharedPreferenceHelper;

public class SystemUtil {

    /** The device's one id, kept once made (SharedPreferenceHelper). */
    public static String getOnlyOneId(Context context) {
        // Returns whatever SharedPreferenceHelper keeps; nothing is computed here.
        return SharedPreferenceHelper.getDeviceId(context);
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
