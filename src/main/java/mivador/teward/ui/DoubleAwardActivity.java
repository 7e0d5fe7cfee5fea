/*
 * Shows the coins a user earned for a task and, when the step switch is 1, a server-chosen banner
 * ad plus an offer to double the reward by watching a rewarded video. Callers launch it through
 * start, which puts the reward, the task label and a code id in static fields that initData reads
 * and onDestroy clears. getAdvertising asks the server which platform serves ad place 4 (the
 * banner, requested on open) or place 5 (the video, requested from the draw button). Closing
 * either video sends getSigninDouble or getSubmit through goldDoublePresent, and newDatas then
 * toasts and closes the screen one second later.
 */
package mivador.teward.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.base.BaseView;
import mivador.teward.bean.AdvertisingBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.constant.TTAdManagerHolder;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.task.present.GoldDoublePresentImpl;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.pangolin.PangolinIncentiveVideo;
import mivador.teward.qqunion.QQBanner;
import mivador.teward.qqunion.QQIncentiveVideo;
import mivador.teward.qqunion.QQNativeBanner;
import mivador.teward.util.LogUtil;
import mivador.teward.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class DoubleAwardActivity extends BaseActivity implements BaseView<GoldBean> {

    /**
     * Static so start can hand the reward to the new instance; initData dereferences it, so the
     * activity has to be launched through start.
     */
    static GoldBean goldBean;
    private static String types;
    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;

    @BindView(R.id.coinToBalance)
    TextView coinToBalance;
    @BindView(R.id.award_gold_numebr)
    TextView mGold;
    private long startTime = 0;
    private boolean mHasShowDownloadActive = false;
    @BindView(R.id.abandon)
    TextView abandon;
    @BindView(R.id.draw_gold)
    TextView draw_gold;
    @BindView(R.id.my_gold_layout)
    LinearLayout my_gold_layout;

    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.double_layout)
    RelativeLayout double_layout;

    GoldDoublePresentImpl goldDoublePresent;
    /**
     * Null or "0" means no doubling is offered: neither video helper is built and the draw button
     * simply closes the screen.
     */
    private static String codeId;
    @BindView(R.id.share_double_layout)
    LinearLayout share_double_layout;
    @BindView(R.id.double_iv)
    ImageView double_iv;

    QQBanner qqBanner;
    QQNativeBanner qqNativeBanner;
    /**
     * The two video helpers are created only when codeId allows doubling, and getAdvertising(5) is
     * reachable only in that same case.
     */
    QQIncentiveVideo qqIncentiveVideo;
    PangolinIncentiveVideo pangolinIncentiveVideo;

    /**
     * Stores its arguments in the shared static fields before starting the activity; a later call
     * overwrites them for whichever instance reads them next.
     */
    public static void start(GoldBean bean, Context context, String mtypes, @Nullable String codeId) {
        goldBean = bean;
        types = mtypes;
        DoubleAwardActivity.codeId = codeId;
        context.startActivity(new Intent(context, DoubleAwardActivity.class));
    }

    @Override
    protected void initData() {

        // With the step switch off the screen is a plain confirmation: the gold area and abandon
        // are hidden, no ads load, and the button label becomes "确认" and only closes.
        if (MyApplication.userBean.getStepSwitch() == 1) {
            my_gold_layout.setVisibility(View.VISIBLE);
            abandon.setVisibility(View.VISIBLE);
            // Created before any banner request, since loadExpressAd uses it once the server picks
            // platform 1.
            mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
            // Both branches show the same earned-coin message; only the button label and the
            // double icon differ.
            if (codeId == null || codeId.equals("0")) {
                mGold.setText("恭喜您完成" + types + " 获得" + goldBean.getGetCoin() + "金币");
                draw_gold.setText("已领取成功");
                double_iv.setVisibility(View.GONE);
            } else {
                mGold.setText("恭喜您完成" + types + " 获得" + goldBean.getGetCoin() + "金币");
                draw_gold.setText("点击领取 x2 倍");
                double_iv.setVisibility(View.VISIBLE);
                // The platform-2 video is built before the platform-1 one because the latter's
                // error callback falls back to it.
                qqIncentiveVideo = new QQIncentiveVideo("1071534705356426", this, new QQIncentiveVideo.GiftRainListener() {
                    @Override
                    public void onAdClose() {
                        // Closing the video submits the doubling: a task label of "签到" goes to
                        // getSigninDouble, any other label to getSubmit.
                        if (types.equals("签到")) {
                            getSigninDouble();
                        } else {
                            getSubmit();
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }
                });

                // The platform-1 video, built with a fixed slot id; its close handling matches the
                // platform-2 video above.
                pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "945551550", 1, new PangolinIncentiveVideo.GiftRainListener() {
                    @Override
                    public void onAdClose() {
                        if (types.equals("签到")) {
                            getSigninDouble();
                        } else {
                            getSubmit();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        // 穿山甲视频出错时改播广点通视频
                        qqIncentiveVideo.start();
                    }
                });
            }
            // The banner lookup runs whenever the step switch is 1, whether or not doubling is
            // offered.
            getAdvertising(4);

        } else {
            my_gold_layout.setVisibility(View.GONE);
            abandon.setVisibility(View.GONE);
            draw_gold.setText("确认");
        }
        // Created last; it is only used when a video closes, which cannot happen until after
        // initData returns.
        goldDoublePresent = new GoldDoublePresentImpl(this);
    }

    /**
     * Sends the stored user id and the earned coin amount; goldDoublePresent was given this
     * activity as its view.
     */
    public void getSubmit() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPreferenceHelper.getUerID(this));
        params.put("coin", goldBean.getGetCoin());
        goldDoublePresent.getGoldDouble(ParamUtil.getParam(params));
    }

    /**
     * Same parameters as getSubmit, sent through the sign-in doubling request instead.
     */
    public void getSigninDouble() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPreferenceHelper.getUerID(this));
        params.put("coin", goldBean.getGetCoin());
        goldDoublePresent.getSigninDouble(ParamUtil.getParam(params));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_double_award;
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

    /**
     * The returned GoldBean is not read; the toast confirms success and finish runs 1000 ms later,
     * so the message appears while the screen is still up.
     */
    @Override
    public void newDatas(GoldBean s) {
        ToastUtil.showTip("领取成功");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The statics are cleared so a later launch cannot reuse this reward; start must set them
        // again.
        goldBean = null;
        types = null;
        codeId = null;
        // mTTAd is non-null only if a platform-1 banner loaded.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (qqNativeBanner != null) {
            qqNativeBanner.onDestroy();
        }
    }

    /**
     * 加载express广告
     *
     * @param adCodeId 广告位id
     */
    private void loadExpressAd(String adCodeId) {
        // Clears any earlier banner before requesting so reloads don't stack views. The width is
        // px2dip of the measured pixel width minus 5: if px2dip returns 360, the banner is asked
        // for at 355 dp, with height passed as 0.
        mExpressContainer.removeAllViews();
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(px2dip(this, layout) - 5, 0) //期望模板广告view的size,单位dp
                .build();
        //请求广告，加载到广告后渲染
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load leaves the container empty, and nothing retries.
                LogUtil.i("==--", "load error : " + code + ", " + message);
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is ignored.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is kept, matching setAdCount(1); binding before render()
                // ensures the render callbacks are received.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    /**
     * 绑定广告事件
     *
     * @param ad 广告
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                mExpressContainer.setVisibility(View.VISIBLE);
                // Removing first keeps at most one ad view even if render success is reported
                // again.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad);
        // Only app-download ads get a download listener; any other ad returns here after the
        // dislike callback is set.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }
        });
    }


    /**
     * 设置广告的不喜欢
     *
     * @param ad 广告
     */
    private void bindDislike(TTNativeExpressAd ad) {
        // Cancelling or refusing leaves the ad showing; only choosing a reason removes it.
        ad.setDislikeCallback(DoubleAwardActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {

            }
        });
    }

    /**
     * Measured pixel width of double_layout, written in the posted runnable just before
     * loadExpressAd reads it; 0 until then.
     */
    int layout = 0;

    private void getAdvertising(int adPlaceId) {
        {
            // Asks the server which ad platform serves the given place for this user; the reply
            // decides which SDK is used.
            Map<String, Object> params = new HashMap<>();
            params.put("adPlaceId", adPlaceId);
            params.put("userId", SharedPreferenceHelper.getUerID(this));
            HttpData.getInstance().getAdvertising(ParamUtil.getParam(params), new Observer<AdvertisingBean>() {
                @Override
                public void onCompleted() {
                }

                // On error nothing is shown; for place 5 that means no video plays and no doubling
                // request is sent.
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(AdvertisingBean bean) {

                    // 广告位4为横幅，5为激励视频；平台1为穿山甲，2为广点通
                    if (adPlaceId == 4) {
                        // Platform 1 needs the container width, so its request waits until
                        // double_layout has been laid out; platform 2 builds its banner straight
                        // into mExpressContainer. Any other platform value shows nothing.
                        if (bean.getAdPlatform() == 1) {
                            double_layout.post(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.i("高度" + double_layout.getMeasuredWidth());
                                    layout = double_layout.getMeasuredWidth();
                                    loadExpressAd("945551576");
                                }
                            });
                        } else if (bean.getAdPlatform() == 2) {
                            qqBanner = new QQBanner(DoubleAwardActivity.this, mExpressContainer, "4051630755058523");
                            qqBanner.starte();
                        }
                    } else if (adPlaceId == 5) {
                        // Place 5 is requested only from draw_gold after codeId allowed doubling,
                        // which is exactly when initData created both video helpers.
                        if (bean.getAdPlatform() == 1) {
                            pangolinIncentiveVideo.starte();
                        } else if (bean.getAdPlatform() == 2) {
                            qqIncentiveVideo.start();
                        }
                    }
                }
            });
        }
    }

    @OnClick({R.id.abandon, R.id.draw_gold, R.id.close
    })
    void OnClick(View view) {
        // close and abandon both just finish, giving up the doubling.
        switch (view.getId()) {
            case R.id.close:
            case R.id.abandon:
                finish();
                break;
            case R.id.draw_gold:
                // Draw starts the video flow only when the step switch is 1 and codeId is set and
                // not "0"; in every other case it closes the screen.
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    if (codeId == null || codeId.equals("0")) {
                        finish();
                    } else {
                        getAdvertising(5);
                    }
                } else {
                    finish();
                }
                break;
        }
    }
}
