package mivador.teward.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.event.WeChatBean;
import mivador.teward.ui.me.AlipayAccountActivity;
import mivador.teward.ui.me.WeChatAccountActivity;

/** The bind screens, opened from the withdraw screen's "not bound" rows (no extras). */
@RunWith(RobolectricTestRunner.class)
public class AccountBindTest extends MeTestBase {

    @Test
    public void alipayAccountIsBoundAndTheScreenCloses() {
        AlipayAccountActivity a = Robolectric.buildActivity(AlipayAccountActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.account_et)).setText("13800138000");
        click(a, R.id.submit_bind);
        waitToast("请输入真实姓名");
        assertNull(server.lastBody("getBindAli"));

        ((EditText) a.findViewById(R.id.name_et)).setText("张三");
        click(a, R.id.submit_bind);
        waitToast("绑定成功");
        assertNotNull(server.lastBody("getBindAli"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void weChatBindUsesTheServersAppAndClosesWhenBound() {
        MyApplication.WX_BINGD_ID = "wx_standin_app";
        WeChatAccountActivity a = Robolectric.buildActivity(WeChatAccountActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.name_et)).setText("张三");
        click(a, R.id.submit_bind);
        assertEquals(1, MyApplication.getInstance().getWeChatAccount());
        // no WeChat on this device
        waitToast("请先安装微信");
        assertFalse(a.isFinishing());

        // what WXEntryActivity posts once WeChat signed in and the server bound the account
        EventBus.getDefault().post(new WeChatBean(true));
        assertTrue(a.isFinishing());
    }
}
