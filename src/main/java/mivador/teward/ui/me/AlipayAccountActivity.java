package mivador.teward.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.base.BaseView;
import mivador.teward.bean.BaseBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.me.present.IAlipayAccountPresentImpl;
import mivador.teward.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds an Alipay account (real name and account) for withdrawals; WithDrawActivity reloads the
 * bind state when it comes back.
 */
public class AlipayAccountActivity extends BaseActivity implements BaseView<BaseBean>, View.OnClickListener {
    EditText mNameEt;
    EditText mAccountEt;
    IAlipayAccountPresentImpl alipayAccountPresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alipay_account;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("绑定支付宝");
        mNameEt = findViewById(R.id.name_et);
        mAccountEt = findViewById(R.id.account_et);
        alipayAccountPresent = new IAlipayAccountPresentImpl(this, this);
        findViewById(R.id.title_layout_back).setOnClickListener(this);
        findViewById(R.id.submit_bind).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_bind:
                // Both fields are trimmed, so whitespace-only input counts as empty.
                String name = mNameEt.getText().toString().trim();
                String account = mAccountEt.getText().toString().trim();
                // The name is checked first, so when both fields are empty only the name tip
                // shows.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showTip("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showTip("请输入支付宝账号");
                    return;
                }
                // The request carries userId, name and account, packed by ParamUtil into one
                // string.
                Map<String, String> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                map.put("name", name);
                map.put("account", account);
                alipayAccountPresent.getBindAli(ParamUtil.getParam(map));
                break;
            case R.id.title_layout_back:
                finish();
                break;
        }
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void newDatas(BaseBean data) {
        ToastUtil.showTip("绑定成功");
        // Closing returns to the caller, which reloads the bind state when it comes back.
        finish();
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {

    }
}
