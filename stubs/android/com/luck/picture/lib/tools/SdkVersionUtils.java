// Stand-in for the PictureSelector image picker (com.luck.picture.lib), which is not available: Android version checks.
package com.luck.picture.lib.tools;

import android.os.Build;

public class SdkVersionUtils {

    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
