package mivador.teward.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.event.WeChatBean;
import mivador.teward.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds WeChat for withdrawals: asks WeChat to sign in with the server's app (the real name rides
 * in the request's state); WXEntryActivity binds and posts WeChatBean, which closes this screen.
 */
public class WeChatAccountActivity extends BaseActivity implements View.OnClickListener {
    EditText mNameEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_we_chat_account;
    }

    @Override
    protected void initData() {
        // This is registered before any click, so the WeChatBean posted after binding finds this
        // screen. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.title_tv_title)).setText("绑定微信");
        mNameEt = findViewById(R.id.name_et);
        findViewById(R.id.title_layout_back).setOnClickListener(this);
        findViewById(R.id.submit_bind).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_bind:
                String name = mNameEt.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showTip("请输入真实姓名");
                    return;
                }
                // WXEntryActivity then takes the server's app id and secret instead of the built-in app.
                MyApplication.getInstance().setWeChatAccount(1);
                // The request is created and registered under WX_BINGD_ID, not under any default
                // app id.
                IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), MyApplication.WX_BINGD_ID, true);
                api.registerApp(MyApplication.WX_BINGD_ID);
                // The install check comes after the flag is set, so the flag is already 1 when
                // this returns early.
                if (!api.isWXAppInstalled()) {
                    ToastUtil.showTip("请先安装微信");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The typed real name travels in state and comes back with the sign-in response.
                // Nothing else on this screen keeps it.
                req.state = name;
                api.sendReq(req);
                break;
            case R.id.title_layout_back:
                finish();
                break;
        }
    }

    /**
     * With MAIN thread mode, finish runs on the UI thread whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatBind(WeChatBean bean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
