package mivador.teward.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.ui.me.AlipayAccountActivity;
import mivador.teward.ui.me.WeChatAccountActivity;
import mivador.teward.ui.me.WithDrawActivity;
import mivador.teward.ui.me.WithDrawRecordActivity;

/** Withdraw, opened from the Me tab's balance (no extras). */
@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest extends MeTestBase {

    private WithDrawActivity open() {
        WithDrawActivity a = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        Waits.idleUntil(() -> text(a, R.id.with_gold_number).length() > 0);
        return a;
    }

    @Test
    public void withdrawingTheChosenOptionReachesTheServerAndReloads() {
        WithDrawActivity a = open();
        assertEquals("5000≈0.5元", text(a, R.id.with_gold_number));
        assertEquals("小明", text(a, R.id.with_name));
        assertEquals("wx_standin_app", MyApplication.WX_BINGD_ID);
        RecyclerView grid = a.findViewById(R.id.content_rv);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Alipay is bound: no "not bound" row
        assertEquals(View.GONE, a.findViewById(R.id.no_bind_zfb).getVisibility());

        click(a, R.id.Immediate_withdrawal);
        waitToast("提现成功");
        assertNotNull(server.lastBody("getUserWithDraw"));

        click(a, R.id.title_tv_right);
        assertEquals(WithDrawRecordActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void checksStopAWithdrawal() {
        WithDrawActivity a = open();
        RecyclerView grid = a.findViewById(R.id.content_rv);
        // 10000 coins asked, 5000 held
        row(grid, 2).performClick();
        click(a, R.id.Immediate_withdrawal);
        waitToast("金币不足");

        // WeChat is not bound: its row shows and leads to the bind screen
        click(a, R.id.wechat_rl);
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_bind_wx).getVisibility());
        click(a, R.id.Immediate_withdrawal);
        waitToast("微信未绑定");
        click(a, R.id.no_bind_wx);
        assertEquals(WeChatAccountActivity.class.getName(), nextStarted(a));

        server.reply("getWithdraw", 200, "ok",
                "{\"isBindAli\":0,\"isBindWx\":0,\"coin\":100,\"withdrawBalance\":\"0.01\",\"withdrawList\":[]}");
        WithDrawActivity b = open();
        assertEquals(View.VISIBLE, b.findViewById(R.id.no_bind_zfb).getVisibility());
        click(b, R.id.no_bind_zfb);
        assertEquals(AlipayAccountActivity.class.getName(), nextStarted(b));
        click(b, R.id.Immediate_withdrawal);
        waitToast("支付宝未绑定");
        assertNull(server.lastBody("getUserWithDraw"));
    }

    @Test
    public void withNoOptionChosenTheUserIsAskedToChooseOne() {
        server.reply("getWithdraw", 200, "ok",
                "{\"isBindAli\":1,\"isBindWx\":0,\"coin\":5000,\"withdrawBalance\":\"0.5\",\"withdrawList\":[{\"withdrawId\":1,\"coin\":3000,\"money\":\"0.3\"}]}");
        WithDrawActivity a = open();
        click(a, R.id.Immediate_withdrawal);
        waitToast("请选择提现金额");
        assertNull(server.lastBody("getUserWithDraw"));
    }

    @Test
    public void aRefusedWithdrawalShowsTheServersMessage() {
        WithDrawActivity a = open();
        server.reply("getUserWithDraw", 4021, "今日提现次数已用完", null);
        click(a, R.id.Immediate_withdrawal);
        waitToast("今日提现次数已用完");
    }
}
