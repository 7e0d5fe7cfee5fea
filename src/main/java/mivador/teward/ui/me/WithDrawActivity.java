/*
 * Shows the user's coin balance and a grid of withdrawal options, lets the user pick one of two
 * account types (ALIPAY or WECHAT), and sends a withdrawal request. initData sends the balance
 * request through WithDrawPresentImpl, and onResume sends it again. The presenter answers through
 * newDatas, which stores the bind flags and coin count that OnClick checks before getUserWithDraw
 * is called. After a successful withdrawal, onSuccess asks for the balance again, so the screen
 * redraws from fresh data. Network errors arrive as ExceptionEvent on the EventBus, which initData
 * registers and onDestroy must unregister.
 */
package mivador.teward.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.keep.mvplibrary.bean.ExceptionEvent;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.adapter.WithDrawRecyclerAdapter;
import mivador.teward.adapter.WithdrawBean;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.GoldBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.me.present.WithDrawPresentImpl;
import mivador.teward.mvp.me.view.WithDrawView;
import mivador.teward.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithDrawActivity extends BaseActivity implements WithDrawView {
    WithDrawPresentImpl withDrawPresent;

    @BindView(R.id.content_rv)
    RecyclerView mContentRv;
    @BindView(R.id.with_gold_number)
    TextView mGoldNumber;
    @BindView(R.id.wechat_rl)
    RelativeLayout mWxChatLayout;
    @BindView(R.id.wx_tv)
    TextView mWxTv;
    @BindView(R.id.no_bind_wx)
    RelativeLayout mNoBindWx;
    @BindView(R.id.alipay_rl)
    RelativeLayout mAlipayLayout;
    @BindView(R.id.alipay_tv)
    TextView mZfb;
    @BindView(R.id.no_bind_zfb)
    RelativeLayout mNoBindzfb;
    @BindView(R.id.zfb_no_account_tv)
    TextView mZfbBindTv;
    @BindView(R.id.with_name)
    TextView mName;
    @BindView(R.id.head_iv)
    ImageView mHeadIv;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.title_layout_right)
    RelativeLayout relativeLayout;
    @BindView(R.id.title_tv_right)
    TextView mTitleRight;
    @BindView(R.id.Immediate_withdrawal)
    TextView Immediate_withdrawal;

    WithDrawRecyclerAdapter withDrawRecyclerAdapter;
    /**
     * Coin count from the last response. It stays 0 until then, so the balance check rejects any
     * option that costs more than 0 coins.
     */
    private int GoldNumber;
    /**
     * These type codes are sent unchanged as the "type" parameter in getUserWithDraw.
     */
    private final int ALIPAY = 2;
    private final int WECHAT = 1;
    /**
     * Both bind flags stay 0 until the first newDatas. switchSelect treats only 1 as bound, while
     * OnClick blocks only 0.
     */
    private int IsBindAli = 0;
    private int isBindWx = 0;
    /**
     * Starts as WECHAT, but initData and every newDatas switch it to ALIPAY.
     */
    private int mSelectAccountType = WECHAT;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        mTitle.setText("提现");
        relativeLayout.setVisibility(View.VISIBLE);
        mTitleRight.setText("提现记录");
        // Concatenating with the empty string turns a null nick name into the text null instead of
        // throwing.
        mName.setText(""+ MyApplication.userBean.getNickName());
        // The avatar URL is the base URL joined to the avatar path. The default image shows while
        // loading and on failure, and CircleCrop makes the picture round.
        Glide.with(this).load(MyApplication.userBean.getBaseurl() + MyApplication.userBean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into(mHeadIv);

        withDrawPresent = new WithDrawPresentImpl(this, this);
        getMyGold();
        // Changes the button's background drawable in place. The background must be a
        // GradientDrawable, or this cast throws ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) Immediate_withdrawal.getBackground();
        gradientDrawable.setColor(Color.parseColor("#0088FF"));
        gradientDrawable.setStroke(1, Color.parseColor("#0088FF"));

        // Selects ALIPAY before any response arrives. The bind flags are still 0 here, so the
        // ALIPAY bind hint shows until newDatas runs switchSelect again.
        switchSelect(ALIPAY);
        setView();

    }

    /**
     * Requests the balance, bind flags and option list for the stored user id, and the answer
     * comes back through newDatas. Does nothing while MyApplication.userBean is null.
     */
    private void getMyGold() {
        if (MyApplication.userBean == null) {
            return;
        }
        Map map = new HashMap();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        withDrawPresent.index(ParamUtil.getParam(map));
    }


    /**
     * Sends the chosen option's withdrawId with the current account type; success comes back
     * through onSuccess.
     */
    private void getUserWithDraw(int withdrawId) {
        if (MyApplication.userBean == null) {
            return;
        }
        Map map = new HashMap();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type", mSelectAccountType);
        map.put("withdrawId", withdrawId);
        withDrawPresent.getUserWithDraw(ParamUtil.getParam(map));
    }

    private void setView() {
        // Two columns, with one withdrawal option per cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        mContentRv.setLayoutManager(gridLayoutManager);
        withDrawRecyclerAdapter = new WithDrawRecyclerAdapter(this);

        mContentRv.setAdapter(withDrawRecyclerAdapter);
        // The choice is not stored here. OnClick reads it through getSelectBean when the withdraw
        // button is pressed.
        withDrawRecyclerAdapter.setOnItemSelectListener(new WithDrawRecyclerAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(WithdrawBean.WithdrawListBean selectBean) {
                if (selectBean == null) {
                    return;
                }
                if (selectBean.isSelected()) {
                } else {
                }
            }
        });
    }


    @OnClick({R.id.wechat_rl, R.id.no_bind_wx, R.id.alipay_rl, R.id.no_bind_zfb, R.id.title_tv_right, R.id.Immediate_withdrawal, R.id.title_layout_back})
    void OnClick(View view) {
        // One Intent is built per click, and only the branches that open another screen use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.wechat_rl:
                switchSelect(WECHAT);
                break;
            case R.id.alipay_rl:
                switchSelect(ALIPAY);
                break;
            case R.id.no_bind_zfb://绑定支付宝
                intent.setClass(this, AlipayAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.no_bind_wx://绑定微信
                intent.setClass(this, WeChatAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.Immediate_withdrawal: //立即提现
                // getSelectBean returns null if nothing is selected, which asks for a choice.
                WithdrawBean.WithdrawListBean selectBean = withDrawRecyclerAdapter.getSelectBean();
                // The checks run in order: account type, binding for that type, a chosen option, then
                // whether the balance covers it. The first failing check shows a tip and stops.
                if (mSelectAccountType == 0) {
                    ToastUtil.showTip(R.string.please_choose_withdraw);
                    return;
                } else if (mSelectAccountType == ALIPAY && IsBindAli == 0) {
                    ToastUtil.showTip("支付宝未绑定");
                    return;
                } else if (mSelectAccountType == WECHAT && isBindWx == 0) {
                    ToastUtil.showTip("微信未绑定");
                    return;
                } else if (selectBean == null) {
                    ToastUtil.showTip(R.string.please_choose_withdraw);
                    return;
                } else if (selectBean.getCoin() > GoldNumber) {
                    ToastUtil.showTip("金币不足");
                    return;
                }

                getUserWithDraw(selectBean.getWithdrawId());
                break;
            case R.id.title_tv_right:
                intent.setClass(this, WithDrawRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.title_layout_back:
                finish();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bind flags and balance are read again each time this screen comes back to the front.
        getMyGold();
    }

    /**
     * Highlights the chosen account row and colours its label. That type's bind hint shows only
     * when its flag is not 1, and the other type's hint is always hidden. Any type other than
     * ALIPAY or WECHAT changes nothing.
     */
    private void switchSelect(int type) {
        if (type == ALIPAY) {
            mAlipayLayout.setBackgroundResource(R.mipmap.charge_select);
            mWxChatLayout.setBackgroundResource(0);
            mSelectAccountType = ALIPAY;
            mZfb.setTextColor(Color.parseColor("#FF4848"));
            mWxTv.setTextColor(Color.parseColor("#282828"));
            if(IsBindAli==1){
                mNoBindzfb.setVisibility(View.GONE);
            }else {
                mNoBindzfb.setVisibility(View.VISIBLE);
            }
            mNoBindWx.setVisibility(View.GONE);
        } else if (type == WECHAT) {
            mAlipayLayout.setBackgroundResource(0);
            mWxChatLayout.setBackgroundResource(R.mipmap.charge_select);
            mSelectAccountType = WECHAT;
            mWxTv.setTextColor(Color.parseColor("#FF4848"));
            mZfb.setTextColor(Color.parseColor("#282828"));
            if(isBindWx==1){
                mNoBindWx.setVisibility(View.GONE);
            }else {
                mNoBindWx.setVisibility(View.VISIBLE);
            }
            mNoBindzfb.setVisibility(View.GONE);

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
    public void showLoadFailMsg(Throwable msg) {

    }

    @Override
    public void newDatas(WithdrawBean bean) {
        // The flags are stored before the switchSelect call below reads them.
        IsBindAli = bean.getIsBindAli();
        isBindWx = bean.getIsBindWx();
        // The label shows coins and their cash value, for example 1200≈1.2元 when the response
        // holds 1200 and 1.2.
        mGoldNumber.setText(bean.getCoin() + "≈" + bean.getWithdrawBalance() + "元");
        GoldNumber = bean.getCoin();
        // A null or empty list leaves the adapter's previous items in place.
        if (bean.getWithdrawList() != null && bean.getWithdrawList().size() > 0) {
            // With two or more options, the second one (index 1) is marked selected before
            // loading; with three options, index 1 is chosen. With only one option, none is marked
            // here.
            if (bean.getWithdrawList().size() > 1) {
                bean.getWithdrawList().get(1).setSelected(true);
            }
            withDrawRecyclerAdapter.loadData(bean.getWithdrawList());
        }
        // Resets the choice to ALIPAY on every response, including the refresh after a withdrawal,
        // and redraws the bind hints from the new flags.
        switchSelect(ALIPAY);
        // Copies the id and secret from the response into static fields of MyApplication.
        MyApplication.WX_BINGD_ID=bean.getAppID();
        MyApplication.APP__BINGD_SERECET=bean.getAppSecret();
    }

    @Override
    public void onSuccess(GoldBean bean) {
        ToastUtil.showTip("提现成功");
        // Reloads the balance so that the coin label and GoldNumber reflect the withdrawal.
        getMyGold();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the toast and the dialog call work
     * whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent exceptionEvent) {
        ToastUtil.showTip(exceptionEvent.getMessage());
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initData. Without it, the bus keeps a reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
