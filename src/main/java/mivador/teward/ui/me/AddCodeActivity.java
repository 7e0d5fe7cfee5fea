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
import mivador.teward.mvp.me.present.AddCodePresentImpl;
import mivador.teward.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Enter the inviter's code; a wrong code is told by the server (4050, "邀请码错误").
 */
public class AddCodeActivity extends BaseActivity implements BaseView<BaseBean>, View.OnClickListener {
    EditText mCodeEt;
    AddCodePresentImpl addCodePresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_code;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("填写邀请码");
        mCodeEt = findViewById(R.id.code_et);
        addCodePresent = new AddCodePresentImpl(this, this);
        findViewById(R.id.title_layout_back).setOnClickListener(this);
        findViewById(R.id.submit_code).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The submit button and the back arrow share this listener, and it tells them apart by
        // view id.
        switch (view.getId()) {
            case R.id.submit_code:
                // The text is trimmed, so a code of only spaces counts as empty and is never sent.
                String code = mCodeEt.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showTip("请输入邀请码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // ParamUtil packs userId and the code into the one string the presenter sends.
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                map.put("inviteCode", code);
                addCodePresent.index(ParamUtil.getParam(map));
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
        // This runs after a successful reply. A wrong code gets no tip here, and the screen stays
        // open.
        ToastUtil.showTip("填写成功");
        finish();
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {

    }
}
