package mivador.teward.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mivador.teward.MyApplication;
import mivador.teward.Waits;
import mivador.teward.event.WeChatBean;
import mivador.teward.standin.WeixinServer;
import mivador.teward.ui.service.InviteFriendsActivity;
import mivador.teward.wxapi.WXEntryActivity;

/** WeChat's part: it starts WXEntryActivity with its response bundle and its signed message extras. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest extends ServiceTestBase {

    public static class Events {
        final List<WeChatBean> events = new ArrayList<>();

        @Subscribe
        public void on(WeChatBean event) {
            events.add(event);
        }
    }

    /**
     * The response's bundle plus the message extras WeChat attaches. content, sdkVersion and the
     * package go both into the extras and into the checksum call, so the two uses must stay
     * identical.
     */
    private static WXEntryActivity fromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x27000D41;
        Intent intent = new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, sdkVersion, "com.tencent.mm"));
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void signInBindsWeChat() throws Exception {
        // Started before the response arrives, so the token and user-info requests reach it. It is
        // stopped in the finally block even when an assertion fails.
        WeixinServer weixin = new WeixinServer();
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = "CODE1";
            // This state takes the bind path, which ends in getBingWx, not a plain login.
            resp.state = "wechat_bind";
            WXEntryActivity entry = fromWeChat(resp);
            Waits.idleUntil(() -> !events.events.isEmpty());
            waitToast("绑定成功");
            assertTrue(entry.isFinishing());
            List<String> calls = weixin.requests();
            // First the code is traded for a token. Then userinfo is asked with the access_token
            // and openid from that reply.
            assertTrue(calls.get(0), calls.get(0).startsWith("/sns/oauth2/access_token?") && calls.get(0).contains("code=CODE1"));
            assertEquals("/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID", calls.get(1));
            assertNotNull(server.lastBody("getBingWx"));
        } finally {
            // The default EventBus lives for the whole process. A subscriber left registered would
            // keep collecting events in later tests.
            EventBus.getDefault().unregister(events);
            weixin.stop();
        }
    }

    @Test
    public void signInWithoutNetworkEnds() {
        // No WeChat server is running here, so the token request fails, the entry toasts 登录失败 and
        // still finishes.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "CODE1";
        WXEntryActivity entry = fromWeChat(resp);
        waitToast("登录失败");
        assertTrue(entry.isFinishing());
    }

    @Test
    public void shareRewardFollowsTheShareFlagAndCancelToasts() {
        // With the share flag at 0 the reward goes to getUpdateTask for the static taskId, so set
        // both before the response.
        MyApplication.getInstance().setmIsMainPageShareQun(0);
        InviteFriendsActivity.taskId = 5;
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        WXEntryActivity entry = fromWeChat(resp);
        // The entry finishes at once, before the reward reply comes back.
        assertTrue(entry.isFinishing());
        waitToast("分享成功");
        assertNotNull(server.lastBody("getUpdateTask"));

        MyApplication.getInstance().setmIsMainPageShareQun(1);
        // Clearing the toasts stops the first 分享成功 from satisfying the next wait.
        ShadowToast.reset();
        fromWeChat(resp);
        Waits.idleUntil(() -> server.lastBody("getAddDrawTimes") != null);
        waitToast("分享成功"); // its reply's toast, so that it cannot come after the cancel's

        // The same response object is reused with only the code changed.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(fromWeChat(resp).isFinishing());
        waitToast("取消分享");
    }
}
