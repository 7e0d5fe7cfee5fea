/*
 * Shows the signed-in user's profile, coin figures and unread feedback badge, and routes taps to
 * the account screens. initData and onResume call autoRefresh, and the refresh listener calls
 * index, which asks MePresentImpl for data. The presenter hands the result back through newDatas,
 * which fills the views and stores bean, mQQNumber and isRead for OnClick to read later. A
 * FeedBackEvent from EventBus reloads the same way. When the user's step switch is 1, an ad
 * request picks one of two banner types and shows it in its own container; onDestroy releases
 * banners and the EventBus registration.
 */
package mivador.teward.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.base.BaseFragment;
import mivador.teward.base.BaseView;
import mivador.teward.bean.AdvertisingBean;
import mivador.teward.bean.MeBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.event.FeedBackEvent;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.me.present.MePresentImpl;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.pangolin.PangolinBanner;
import mivador.teward.qqunion.QQBanner;
import mivador.teward.ui.me.AddCodeActivity;
import mivador.teward.ui.me.FeedBackActivity;
import mivador.teward.ui.me.FeedBackMsgActivity;
import mivador.teward.ui.me.PermissionActivity;
import mivador.teward.ui.me.RelationActivity;
import mivador.teward.ui.me.SettingActivity;
import mivador.teward.ui.me.WithDrawActivity;
import mivador.teward.ui.service.InviteFriendsActivity;
import mivador.teward.util.LogUtil;
import mivador.teward.util.NumAnim;
import mivador.teward.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class MeFragment extends BaseFragment implements BaseView<MeBean> {
    @BindView(R.id.me_name_tv)
    TextView mName;
    @BindView(R.id.me_id_tv)
    TextView mID;
    @BindView(R.id.me_invitation_code_tv)
    TextView mCode;
    @BindView(R.id.red_count_tv)
    TextView mRedCountTv;
    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.my_gold)
    TextView my_gold;
    @BindView(R.id.me_add_code)
    TextView mAddCode;
    @BindView(R.id.me_picture)
    ImageView me_picture;
    @BindView(R.id.my_permission_layout)
    RelativeLayout my_permission_layout;
    @BindView(R.id.withdrawBalance)
    TextView withdrawBalance;
    @BindView(R.id.todayCoin)
    TextView todayCoin;
    @BindView(R.id.Score_points_today)
    TextView Score_points_today;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.express_container2)
    FrameLayout mExpressContainer2;
    @BindView(R.id.my_invite_friends_layout)
    RelativeLayout my_invite_friends_layout;
    @BindView(R.id.current_integral)
    TextView current_integral;
    @BindView(R.id.receiveCoin)
    TextView receiveCoin;
    @BindView(R.id.receiveCoin_layout)
    LinearLayout receiveCoin_layout;
    @BindView(R.id.audit_layout1)
    LinearLayout audit_layout1;
    /**
     * Contact QQ number from the last newDatas; it is null before the first load and is also
     * copied to MyApplication.
     */
    private String mQQNumber;
    /**
     * Last data from the presenter; it is null until the first newDatas, which OnClick guards
     * against for the service page.
     */
    MeBean bean;
    /**
     * Created in initData before autoRefresh, because the refresh listener reaches index, which
     * calls it.
     */
    MePresentImpl mePresent;
    /**
     * getAdvertising replaces these banner references, and onDestroy releases whichever exist.
     */
    QQBanner qqBanner;
    PangolinBanner pangolinBanner;
    /**
     * Unread feedback count from the last load; above zero it shows the badge and makes the
     * feedback entry open the message list.
     */
    private int isRead;
    /**
     * Measured width in pixels of mExpressContainer, taken once layout has run.
     */
    int layout = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initData() {
        // Registration is paired with the unregister in onDestroy; onNetworkEvent only receives
        // events between the two.
        EventBus.getDefault().register(this);
        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        mePresent = new MePresentImpl(this, getActivity());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                index();
            }
        });
        // Shows the refresh header and fires onRefresh, so the first load goes through index just
        // as a pull does.
        smartRefreshLayout.autoRefresh();
        // With no user loaded (as index() allows) the reward features stay off.
        if (MyApplication.userBean != null && MyApplication.userBean.getStepSwitch() == 1) {
            // Posting defers the read until the container has been laid out; read straight away,
            // its measured width could still be 0.
            mExpressContainer.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i("" + mExpressContainer.getMeasuredWidth());
                    layout = mExpressContainer.getMeasuredWidth();
                    getAdvertising(0);
                }
            });
            // These two layouts are only made visible here; when the switch is off they are left
            // as they are.
            my_permission_layout.setVisibility(View.VISIBLE);
            audit_layout1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no user object the refresh ends at once so the header does not stay open; otherwise the
     * user id is sent through ParamUtil.getParam and the answer arrives in newDatas.
     */
    private void index() {
        if (null == MyApplication.userBean) {
            smartRefreshLayout.finishRefresh();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        mePresent.index(ParamUtil.getParam(map));
    }

    /**
     * Reads MyApplication.userBean without a null check; index only sends a request when it is
     * set.
     */
    @Override
    public void newDatas(MeBean data) {
        bean = data;
        smartRefreshLayout.finishRefresh();
        mName.setText(bean.getNickName());
        mID.setText("ID：" + MyApplication.userBean.getUserId());
        mCode.setText("邀请码：" + bean.getInviteCode());
        // Coin and today's coin are animated with NumAnim, while the withdraw balance is set as
        // plain text.
        NumAnim.startAnim(my_gold, bean.getCoin(), 1000, 0);
        todayCoin.setText(bean.getWithdrawBalance() + "");
        //今日币
        NumAnim.startAnim(receiveCoin, bean.getTodayCoin(), 1000, 0);
        // The add-code entry is offered only while the user has no inviter code: an empty or null
        // fromInviteCode shows it, and any other value hides it.
        if (!TextUtils.isEmpty(bean.getFromInviteCode())) {
            mAddCode.setVisibility(View.GONE);
        } else {
            mAddCode.setVisibility(View.VISIBLE);
        }
        mQQNumber = data.getQq();
        MyApplication.mQQNumber = mQQNumber;
        // Copies avatar and nickname into the shared user object so that it matches what this page
        // shows.
        MyApplication.userBean.setAvatar(bean.getAvatar());
        MyApplication.userBean.setNickName(bean.getNickName());
        // The image address is baseurl joined directly with the avatar path, so baseurl must carry
        // any separator; default_img shows while loading and on failure.
        Glide.with(getActivity())
                .load(MyApplication.userBean.getBaseurl() + bean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into(me_picture);

        isRead = bean.getIsRead();
        // For example, isRead 3 shows the badge with the text 3, while 0 or less hides it.
        if (isRead > 0) {
            mRedCountTv.setVisibility(View.VISIBLE);
            mRedCountTv.setText(isRead + "");
        } else {
            mRedCountTv.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for all the listed ids; the switch picks the target activity, and a case that
     * returns early starts nothing.
     */
    @OnClick({R.id.me_add_code, R.id.my_invite_friends_layout, R.id.my_permission_layout,
            R.id.my_service_layout, R.id.my_setting_layout, 2131231117, R.id.withdrawBalance,
            R.id.my_feedback_layout})
    void OnClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.me_add_code:
                intent.setClass(getActivity(), AddCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.my_invite_friends_layout:
                // When Utils.isFastClick returns false the tap is dropped; only the invite and
                // permission entries use this check.
                if (!Utils.isFastClick()) return;
                intent.setClass(getActivity(), InviteFriendsActivity.class);
                startActivity(intent);
                break;
            case R.id.my_permission_layout:
                if (!Utils.isFastClick()) return;
                intent.setClass(getActivity(), PermissionActivity.class);
                startActivity(intent);
                break;
            case R.id.my_service_layout:
                //联系我们
                intent.setClass(getActivity(), RelationActivity.class);
                intent.putExtra("qq", mQQNumber);
                // bean is null until the first newDatas call; the page then shows no business
                // contact, as it does without a QQ number.
                intent.putExtra("business", bean == null ? null : bean.getBusinessContacts());
                startActivity(intent);
                break;
            case R.id.my_setting_layout:
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.withdrawBalance:
                intent.setClass(getActivity(), WithDrawActivity.class);
                startActivity(intent);
                break;
            case R.id.my_feedback_layout:
                // With unread replies the message list opens; otherwise the feedback form opens
                // and receives isRead, which is then 0 or less.
                if(isRead > 0){
                    intent.setClass(getActivity(), FeedBackMsgActivity.class);
                }else {
                    intent.setClass(getActivity(), FeedBackActivity.class);
                    intent.putExtra("isRead",isRead);
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Releases whichever banners were created and stops EventBus delivery to this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (qqBanner != null) {
            qqBanner.onDestroy();
        }
        if (pangolinBanner != null) {
            pangolinBanner.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * The refresh header is the loading indicator here, so these BaseView callbacks do nothing,
     * and a failed load changes no view.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    /**
     * Reloads each time the fragment resumes, for example after returning from a screen opened by
     * OnClick, so the figures shown are current.
     */
    @Override
    public void onResume() {
        super.onResume();
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Fetches the ad setting for placement 16 for this user and shows the chosen banner; errors
     * and completion are ignored, so a failed request leaves both containers unchanged.
     */
    private void getAdvertising(final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", 16);
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean bean) {
                // adPlatform 1 shows a Pangolin banner in mExpressContainer, and 2 shows a QQ
                // banner in mExpressContainer2; any other value changes nothing. The other
                // platform's banner is destroyed before its container is hidden.
                if (bean.getAdPlatform() == 1) {
                    if (qqBanner != null) {
                        qqBanner.onDestroy();
                    }
                    mExpressContainer2.setVisibility(View.GONE);
                    mExpressContainer.setVisibility(View.VISIBLE);
                    pangolinBanner = new PangolinBanner(getActivity(), 0, mExpressContainer, "YOUR_PANGOLIN_CODE_ID");
                } else if (bean.getAdPlatform() == 2) {
                    if (pangolinBanner != null) {
                        pangolinBanner.onDestroy();
                    }
                    mExpressContainer.setVisibility(View.GONE);
                    mExpressContainer2.setVisibility(View.VISIBLE);
                    qqBanner = new QQBanner(getActivity(), mExpressContainer2, "YOUR_QQ_POS_ID");
                    // QQBanner is started explicitly after construction, while PangolinBanner is
                    // only constructed here.
                    qqBanner.starte();
                }
            }
        });
    }

    /**
     * Delivered on the main thread because index may touch the refresh layout; only events whose
     * isLand is true cause a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(FeedBackEvent event) {
        if(event.isLand()){
            index();
        }
    }
}
