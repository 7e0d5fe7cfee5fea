/*
 * Lets a user link a phone number to their account by checking the typed number, requesting an SMS
 * code and then submitting the number, the code and the stored user id through the presenter built
 * in initData. The presenter reports back through the BingPhoneView callbacks: onSuccess shows a
 * "code sent" tip and starts a 60-second countdown that blocks the send button, and newDatas shows
 * a success tip and closes the screen. The countdown timer field is shared by startCountDown, the
 * timer's own onFinish and onDestroy, and the last two each cancel and clear it.
 */
package mivador.teward.ui.service;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.BaseBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.task.present.BingPhonePresentImpl;
import mivador.teward.mvp.task.view.BingPhoneView;
import mivador.teward.util.NetworkUtil;
import mivador.teward.util.ToastUtil;
import mivador.teward.util.VerifyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements BingPhoneView so that the presenter can call back into this screen; the progress and
 * failure hooks are left empty, so no loading state or error message is shown.
 */
public class BindPhoneActivity extends BaseActivity implements BingPhoneView {
    @BindView(R.id.mobile_et)
    EditText editText;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.send_verify_tv)
    TextView mSendVerifyTv;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.bing_phone)
    TextView bing_phone;
    /**
     * Non-null only while a resend countdown is running; onFinish and onDestroy set it back to
     * null.
     */
    private CountDownTimer mCountDownTimer;
    BingPhonePresentImpl bingPhonePresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {
        title_tv_title.setVisibility(View.GONE);
        // The activity is passed twice, once as the context and once as the view that receives the
        // callbacks.
        bingPhonePresent = new BingPhonePresentImpl(this, this);

        // The cast needs the button's background to be a GradientDrawable, otherwise a
        // ClassCastException is thrown here; the fill and the 1-pixel stroke are set to the same
        // blue.
        GradientDrawable drawable = (GradientDrawable) bing_phone.getBackground();
        drawable.setColor(Color.parseColor("#0088FF"));
        drawable.setStroke(1, Color.parseColor("#0088FF"));
    }

    @OnClick({R.id.bing_phone, R.id.send_verify_tv, R.id.title_layout_back})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.bing_phone:
                // The checks run in a fixed order (empty, then phone format, then empty code, then
                // network), and each failure shows a tip and returns before any request is built.
                String phone = editText.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showTip("手机号不能为空");
                    return;
                }
                if (!VerifyUtils.isPhoneNum(phone)) {
                    ToastUtil.showTip("手机号格式不正确");
                    return;
                }
                // The code is only checked for being non-empty; its length and format are left to
                // the server.
                String code = mCodeEt.getText().toString().trim();

                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showTip("短信验证码为空");
                    return;
                }


                // Without a network only a tip is shown and no bind request is sent.
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    ToastUtil.showTip("网络连接不可用，请检查网络");
                    return;
                }
                // ParamUtil.getParam turns this map into the request parameters that the
                // presenter's index call sends to bind the number.
                Map<String, Object> map = new HashMap();
                map.put("telphone", phone);
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                map.put("code", code);
                bingPhonePresent.index(ParamUtil.getParam(map));


                break;
            case R.id.send_verify_tv:
                // Unlike binding, sending a code skips the network check and sends only the phone
                // and the user id.
                String phone2 = editText.getText().toString().trim();
                if (TextUtils.isEmpty(phone2)) {
                    ToastUtil.showTip("手机号不能为空");
                    return;
                }
                if (!VerifyUtils.isPhoneNum(phone2)) {
                    ToastUtil.showTip("手机号格式不正确");
                    return;
                }
                Map<String, Object> map2 = new HashMap();
                map2.put("telphone", phone2);
                map2.put("userId", SharedPreferenceHelper.getUerID(this));
                bingPhonePresent.getCode(ParamUtil.getParam(map2));


                break;
        }
    }

    @Override
    public void newDatas(BaseBean bean) {
        // Success closes the screen right after the tip, so the user returns to the previous
        // screen.
        ToastUtil.showTip("绑定成功");
        finish();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {

    }

    @Override
    public void onSuccess(BaseBean bean) {
        // Starting the countdown here, after the reply and not on the tap, keeps the button usable
        // when the request fails.
        ToastUtil.showTip("验证码已发送");
        startCountDown();
    }
    /**
     * Disables the send button and counts down 60 s in 1 s ticks; integer division floors the
     * seconds, so 59,500 ms left shows "剩余59秒".
     */
    private void startCountDown() {
        mSendVerifyTv.setClickable(false);
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String stsr = "剩余" + millisUntilFinished / 1000 + "秒";
                mSendVerifyTv.setText(stsr);
            }

            @Override
            public void onFinish() {
                // Restores the clickable button and its label, then drops the timer so that a
                // later onSuccess starts a fresh one.
                mSendVerifyTv.setClickable(true);
                mSendVerifyTv.setText("获取验证码");
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }
        };
        mCountDownTimer.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy stops further ticks from writing to the views of a finished
        // activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
