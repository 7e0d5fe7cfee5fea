/*
 * Shows one red envelope draw: participant count, prize, quantity, draw time, a coupon list, and
 * an action button whose label and behaviour follow a status value. The status starts as the
 * launch extra and is replaced by each detail response, which RedDrawPresent delivers to
 * onSuccess1. Detail is requested in initData and again on every onResume. Tapping the action
 * button either joins directly or looks up an ad platform and plays a rewarded video whose
 * callback sends the join. Each presenter success reloads the detail, and in the awaiting-draw
 * branch a countdown closes the screen when it ends.
 */
package mivador.teward.ui.service;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import mivador.teward.R;
import mivador.teward.adapter.RedDetailAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.AdvertisingBean;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.RedDrawBean;
import mivador.teward.bean.RedDrawDetailBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.task.present.RedDrawPresent;
import mivador.teward.mvp.task.view.RedDrawView;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.pangolin.PangolinIncentiveVideo;
import mivador.teward.qqunion.QQIncentiveVideo;
import mivador.teward.ui.ShareActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class RedDetailActivity extends BaseActivity implements RedDrawView {


    @BindView(R.id.red_detail_state)
    TextView mRedDetailState;
    @BindView(R.id.red_detail_number)
    TextView mRedDetailNumber;
    @BindView(R.id.lottery_prize)
    TextView mLotteryPrize;
    @BindView(R.id.lottery_number)
    TextView mLotteryNumber;
    @BindView(R.id.lottery_time)
    TextView mLotteryTime;
    @BindView(R.id.red_detail_recycler)
    RecyclerView recyclerView;
    RedDrawPresent redDrawPresent;
    /**
     * Static, so all instances of this activity share one value. It is read from the launch extra,
     * defaulting to 0, and onDestroy sets it back to 0.
     */
    public static int redEnvelopeId;
    /**
     * Drives the labels and click handling: 0 and 1 have their own branches, and any other value
     * takes the awaiting-draw branch.
     */
    int status;
    /**
     * Checked only when status is 0: zero sends the tap through an ad video, while any non-zero
     * value joins straight away with type 1.
     */
    int drawTime;
    RedDetailAdapter redDetailAdapter;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;
    /**
     * Stays null until the first detail response, so the share button does nothing before then.
     */
    RedDrawDetailBean drawDetailBean;
    CountDownTimer countDownTimer;
    @BindView(R.id.red_state)
    TextView red_state;
    @BindView(R.id.red_time)
    TextView red_time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_detail;
    }



    @Override
    protected void initData() {
        // The presenter reports back through the RedDrawView callbacks implemented below.
        redDrawPresent = new RedDrawPresent(this);
        redEnvelopeId = getIntent().getIntExtra("redEnvelopeId", 0);
        status = getIntent().getIntExtra("status", 0);
        drawTime = getIntent().getIntExtra("drawTime", 0);
        // These labels come from the launch extra and are shown only until the server status
        // arrives in onSuccess1.
        if (status == 0) {
            mRedDetailState.setText("点击报名");
            red_state.setText("待报名");
        } else if (status == 1) {
            mRedDetailState.setText("观看视频增加福券");
        } else {
            mRedDetailState.setBackgroundResource(R.drawable.shape_home_no_bule);
            mRedDetailState.setText("待开奖");
            red_state.setText("待开奖");
        }
        getRedDetail();
        redDetailAdapter = new RedDetailAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(redDetailAdapter);

        // On error this helper falls back to qqIncentiveVideo. That field is assigned later in
        // this method, and the callback reads it when it runs, not when it is created.
        pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoComplete() {
                // The join type depends on the current status: 2 joins via video, 3 adds coupons
                // after joining.
                if (status == 0){
                    getRedDrawJoin(redEnvelopeId, 2);
                }else {
                    getRedDrawJoin(redEnvelopeId, 3);
                }

            }

            @Override
            public void onVideoError() {
                qqIncentiveVideo.start();
            }

            @Override
            public void onAdClose() {

            }
        });
        // Unlike the first helper, this one sends the join when the ad closes, whether or not
        // onVideoComplete fired.
        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_UNION_POS_ID", this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onAdClose() {
                if (status == 0){
                    getRedDrawJoin(redEnvelopeId, 2);
                }else {
                    getRedDrawJoin(redEnvelopeId, 3);
                }
            }
        });

    }

    /**
     * Requests detail for the current redEnvelopeId; the result arrives in onSuccess1.
     */
    private void getRedDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPreferenceHelper.getUerID(this));
        params.put("redEnvelopeId", redEnvelopeId);
        redDrawPresent.getRedDetail(ParamUtil.getParam(params));
    }

    /**
     * Any BaseBean success from the presenter triggers a detail reload, so the status, labels and
     * coupon list refresh after a join.
     */
    @Override
    public void onSuccess(BaseBean bean) {
        getRedDetail();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void newDatas(RedDrawBean bean) {

    }

    /**
     * Server status replaces the launch extra, for the labels and for the click and reward logic.
     */
    @Override
    public void onSuccess1(RedDrawDetailBean bean) {
        drawDetailBean = bean;
        status = bean.getStatus();
        mRedDetailNumber.setText("参与人数：" + bean.getJoinNum());
        mLotteryPrize.setText("奖品：" + bean.getPrize());
        mLotteryNumber.setText("数量：" + bean.getNumber());
        mLotteryTime.setText("开奖时间：" + bean.getEndTime());
        redDetailAdapter.loadData(bean.getCouponsList());
        if (bean.getStatus() == 0) {
            mRedDetailState.setText("点击报名");
            red_state.setText("待报名");
            red_time.setVisibility(View.GONE);
            red_state.setText("待报名");
        } else if (bean.getStatus() == 1) {
            mRedDetailState.setText("观看视频增加福券");
            red_time.setVisibility(View.GONE);
            red_state.setText("待分享");

        } else {
            mRedDetailState.setBackgroundResource(R.drawable.shape_home_no_bule);
            mRedDetailState.setText("待开奖");
            red_state.setText("待开奖");
            // getTime() is in seconds. If it returns an int, the multiply overflows above about
            // 2147483 s, roughly 24.8 days, before it widens to long. For example, 90 s gives a
            // 90000 ms timer ticking every second. Each reload replaces the previous timer, and
            // onDestroy cancels the last.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(bean.getTime() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates the remaining milliseconds to whole seconds. For
                    // example, 61500 ms shows as 61 s.
                    red_time.setText("(距离开奖还剩：" + SportsActivity.convertSecToTimeString(millisUntilFinished / 1000) + ")");
                }

                @Override
                public void onFinish() {
                    // When the countdown reaches zero, the screen closes instead of refreshing.
                    finish();
                }
            }.start();
        }
    }

    /**
     * All three views are routed here by the generated binding class.
     */
    @OnClick({R.id.red_detail_state, R.id.title_layout, R.id.red_detail_share})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.red_detail_state:
                // Until the first detail response, status is the launch extra. Status 2 (awaiting
                // draw) ignores clicks.
                if (status == 2) {
                    return;
                }
                // With status 0, a non-zero drawTime joins directly with type 1. Otherwise, and
                // for any status other than 0 or 2, the tap looks up ad place 7, and the video
                // callback sends the join.
                if (status == 0) {
                    if (drawTime == 0) {
                        getAdvertising(7);
                    } else {
                        getRedDrawJoin(redEnvelopeId, 1);
                    }

                } else {
                    getAdvertising(7);
                }
                break;
            case R.id.title_layout:
                finish();
                break;
            case R.id.red_detail_share:
                Intent intent = new Intent();
                intent.setClass(this, ShareActivity.class);
                intent.putExtra("type", "" + redEnvelopeId);
                // The share extras depend on the detail response, so there is no share before it.
                if (drawDetailBean == null) {
                    break;
                }
                intent.putExtra("title",drawDetailBean.getShareTitle());
                intent.putExtra("doc",drawDetailBean.getShareDesc());
                intent.putExtra("url",drawDetailBean.getShareUrl());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen returns to the foreground, for example after the share
        // screen closes.
        getRedDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static id when this screen is destroyed.
        redEnvelopeId = 0;
        if (countDownTimer != null) {
            // Stops further ticks and the finish() call from running after destruction.
            countDownTimer.cancel();
        }
    }

    /**
     * The type is 1 for a direct tap, 2 for a video watched while status is 0, and 3 for a video
     * watched at any other status. On success the presenter calls onSuccess, which reloads the
     * detail.
     */
    public void getRedDrawJoin(int redEnvelopeId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPreferenceHelper.getUerID(this));
        params.put("redEnvelopeId", redEnvelopeId);
        params.put("type", type);
        redDrawPresent.getRedDrawJoin(ParamUtil.getParam(params));
    }

    /**
     * The server response chooses the player: platform 1 plays pangolinIncentiveVideo and platform
     * 2 plays qqIncentiveVideo. Any other value, or an error, does nothing, so the tap has no
     * visible effect.
     */
    private void getAdvertising(int adPlaceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("adPlaceId", 7);
        params.put("userId", SharedPreferenceHelper.getUerID(RedDetailActivity.this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(params), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdvertisingBean advertisingBean) {
                if (advertisingBean.getAdPlatform() == 1) {
                    pangolinIncentiveVideo.starte();
                } else if (advertisingBean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });
    }
}
