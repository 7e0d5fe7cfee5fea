package mivador.teward.util;

import android.text.TextUtils;

/**
 * Input checks.
 */
public class VerifyUtils {

    /** A mainland mobile number: 11 digits starting with 1 and 3-9. */
    public static boolean isPhoneNum(String phone) {
        // isEmpty comes first, so null returns false instead of throwing.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }
}
