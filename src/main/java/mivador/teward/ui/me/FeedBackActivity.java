/*
 * Runs the feedback screen. initData sets up the title bar and picks the right-hand icon from the
 * "isRead" intent extra. It also caps the input at maxLength and keeps a live "n/max" counter. A
 * submit tap checks the content and then the phone number, and stops with a toast at the first
 * failure. Otherwise it sends contact, content and userId through ParamUtil to
 * FeedBackPresentImpl. The presenter is given this activity as its BaseView, so the result comes
 * back through newDatas, which toasts and closes the screen, or through showLoadFailMsg; the right
 * icon opens FeedBackMsgActivity and the back layout closes the screen after a delay.
 */
package mivador.teward.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.base.BaseView;
import mivador.teward.bean.BaseBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.me.present.FeedBackPresentImpl;
import mivador.teward.util.SoftKeyboardUtils;
import mivador.teward.util.ToastUtil;
import mivador.teward.util.VerifyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementing BaseView<BaseBean> lets the presenter built in initData hand the submit result
 * straight back to this activity.
 */
public class FeedBackActivity extends BaseActivity implements BaseView<BaseBean> {
    @BindView(R.id.re_title)
    RelativeLayout relativeLayout;
    @BindView(R.id.input_et2)
    EditText mInputEt;//输入框
    @BindView(R.id.count_tv2)
    TextView mCountTv;//提示
    @BindView(R.id.mobile_et)
    TextView mPhone;//手机号
    @BindView(R.id.title_tv_title)
    TextView mTitle;//标题
    @BindView(R.id.title_layout_right)
    RelativeLayout mTitleRight;//标题
    @BindView(R.id.title_iv_right)
    ImageView mRightIv;//右边图片
    @BindView(R.id.submit_feed)
    TextView submit_feed;//提交按钮
    /**
     * Drives both the LengthFilter and the counter text, so one change moves both limits; with 60,
     * typing 12 characters shows "12/60".
     */
    private int maxLength = 60;//最大输入长度
    /**
     * Read once from the "isRead" extra. Only the value 1 selects the new-message icon, and a
     * missing extra defaults to 0.
     */
    private int isRead;//是否有信息

    FeedBackPresentImpl feedBackPresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {
        relativeLayout.setBackgroundResource(R.color.white);
        mTitle.setText("意见反馈");
        mTitleRight.setVisibility(View.VISIBLE);
        mRightIv.setVisibility(View.VISIBLE);
        isRead = getIntent().getIntExtra("isRead",0);
        if(isRead ==1){//有新消息
            mRightIv.setBackgroundResource(R.mipmap.feedback_msg_icon);
        }else{
            mRightIv.setBackgroundResource(R.mipmap.feedback_msg_icon_no);
        }
        // The presenter has to exist before the first submit tap, because OnClick calls it without
        // a null check.
        feedBackPresent = new FeedBackPresentImpl(this,this);
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw length, spaces included, while submit trims; "  ab  " shows 6/60
                // but sends "ab".
                mCountTv.setText(s.length() + "/" + maxLength);
            }
        });
        // Replaces any filters set in the layout. Typed or pasted text beyond maxLength is cut
        // off, so the counter never goes past the limit.
        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // The cast needs the button's background to be a GradientDrawable; any other drawable type
        // throws ClassCastException here.
        GradientDrawable gd = (GradientDrawable)submit_feed.getBackground();
        gd.setColor(Color.parseColor("#0088FF"));
        gd.setStroke(1, Color.parseColor("#0088FF"));
    }

    @OnClick({R.id.submit_feed,R.id.title_layout_back,R.id.title_iv_right})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_iv_right:
                startActivity(new Intent(this,FeedBackMsgActivity.class));
                break;
            case R.id.submit_feed:
                // Checks run in this order: empty content, empty phone, then phone format. The
                // first that fails shows its toast and returns before any request is built.
                String content = mInputEt.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    ToastUtil.showTip("请输入反馈内容");
                    return;
                }
                String phone = mPhone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.showTip("手机号不能为空");
                    return;
                }
                boolean isPhone = VerifyUtils.isPhoneNum(phone);
                if(!isPhone){
                    ToastUtil.showTip("手机号格式不正确");
                    return;
                }
                //请求网络接口
                Map<String, String> map = new HashMap<>();
                map.put("contact", phone);
                map.put("content", content);
                // The user id comes from stored preferences, not from an in-memory user object.
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                // Sends the request without waiting; the outcome arrives later through newDatas or
                // showLoadFailMsg.
                feedBackPresent.index(ParamUtil.getParam(map));
                break;
            case R.id.title_layout_back:
                // Closes after 500 ms. If hiding the keyboard throws, the catch still calls
                // finish, so a back tap always leaves the screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SoftKeyboardUtils.hideSoftKeyboard(FeedBackActivity.this);
                            FeedBackActivity.this.finish();
                        }catch (Exception e){
                            FeedBackActivity.this.finish();
                        }
                    }
                },500);
                break;
        }
    }

    /**
     * Left empty, so no loading indicator appears while feedback is being sent.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void newDatas(BaseBean bean) {
        // Shows the toast first and keeps the screen open for 1000 ms. It then hides the keyboard
        // and finishes, with the same finish-on-exception fallback as back.
        ToastUtil.showTip("提交成功，等待反馈");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    SoftKeyboardUtils.hideSoftKeyboard(FeedBackActivity.this);
                    FeedBackActivity.this.finish();
                }catch (Exception e){
                    FeedBackActivity.this.finish();
                }
            }
        },1000);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Shows the throwable's message text as the toast.
        ToastUtil.showTip(e.getMessage());
    }
}
