package mivador.teward.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.ui.service.BindPhoneActivity;

/** Bind phone, opened from the new-user task "绑定手机号" (no extras). */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest extends ServiceTestBase {

    @Test
    public void codeIsSentThenThePhoneIsBound() {
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.mobile_et)).setText("13812345678");
        a.findViewById(R.id.send_verify_tv).performClick();
        waitToast("验证码已发送");
        // While the countdown runs, the send button cannot be clicked and shows the seconds left.
        assertFalse(a.findViewById(R.id.send_verify_tv).isClickable());
        assertTrue(text(a, R.id.send_verify_tv).matches("剩余\\d+秒"));

        ((EditText) a.findViewById(R.id.code_et)).setText("4321");
        a.findViewById(R.id.bing_phone).performClick();
        waitToast("绑定成功");
        // A successful bind finishes the page.
        Waits.idleUntil(a::isFinishing);
    }

    @Test
    public void malformedNumberOrMissingCodeSendsNothing() {
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.mobile_et)).setText("1381234567");
        a.findViewById(R.id.send_verify_tv).performClick();
        assertEquals("手机号格式不正确", latestToast());
        ((EditText) a.findViewById(R.id.mobile_et)).setText("13812345678");
        // The number is now valid but the code field is still empty.
        a.findViewById(R.id.bing_phone).performClick();
        assertEquals("短信验证码为空", latestToast());
        // Neither failed check may reach the server.
        assertNull(server.lastBody("getCode"));
        assertNull(server.lastBody("getBingPhone"));
    }

    /**
     * Idles the main looper first, so a toast still queued there is the one that gets read.
     */
    private static String latestToast() {
        shadowOf(getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
