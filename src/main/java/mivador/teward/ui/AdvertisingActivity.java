/*
 * Shows a list of service entries that open other activities and, when the user's step switch is
 * 1, one banner ad from the ad SDK above them. initData waits for double_layout to be laid out,
 * stores its width in layout, and calls loadExpressAd, which requests a single ad sized from that
 * width. The load callback keeps the ad in mTTAd, binds its interaction, dislike and download
 * listeners, then renders it; a successful render puts the ad view into mExpressContainer. Each
 * entry click starts its target activity and finishes this one, and onDestroy releases mTTAd.
 */
package mivador.teward.ui;

import android.content.Intent;
import android.os.Build;
import android.transition.Slide;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.qqunion.QQNativeBanner;
import mivador.teward.ui.service.FarmActivity;
import mivador.teward.ui.service.InterestingAnswerActivity;
import mivador.teward.ui.service.LuckyDrawActivity;
import mivador.teward.ui.service.WelfareRedPackageActivity;
import mivador.teward.util.LogUtil;
import mivador.teward.util.Utils;

import java.util.List;

public class AdvertisingActivity extends BaseActivity {

    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    /**
     * Created in initData before the posted runnable can run, so it exists by the time
     * loadExpressAd uses it.
     */
    private TTAdNative mTTAdNative;
    /**
     * Holds the last loaded ad; it stays null until a load returns a non-empty list, which is why
     * onDestroy checks it.
     */
    private TTNativeExpressAd mTTAd;
    QQNativeBanner qqNativeBanner;
    @BindView(R.id.double_layout)
    LinearLayout double_layout;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    private String title;

    private boolean mHasShowDownloadActive = false;
    /**
     * Subtracted from the current time in the render log lines to report elapsed milliseconds.
     */
    private long startTime = 0;

    /**
     * API 21 is required because Slide and Window.setEnterTransition/setExitTransition exist only
     * from Lollipop on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initData() {
        getWindow().setEnterTransition(new Slide().setDuration(2000));//设置进场动画
        getWindow().setExitTransition(new Slide().setDuration(2000));//设置退出动画
        // The title comes from the launching intent's "title" extra; without it getStringExtra
        // returns null and the TextView shows no text.
        title_tv_title.setText(getIntent().getStringExtra("title"));
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        // The ad area is shown only when the step switch is 1; any other value hides double_layout
        // and no ad is requested.
        if (MyApplication.userBean.getStepSwitch() == 1) {
            // Posting defers the read until after layout, because before that getMeasuredWidth is
            // still 0 and the ad width would be derived from 0.
            double_layout.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i(double_layout.getMeasuredWidth() + "");
                    layout = double_layout.getMeasuredWidth();
                    loadExpressAd("945551576");
                }
            });
        } else {
            double_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertising;
    }

    /**
     * 加载express广告
     *
     * @param adCodeId 广告位id
     */
    private void loadExpressAd(String adCodeId) {
        // Clears any earlier ad before requesting, so a reload never stacks views. The accepted
        // width is px2dip of the measured pixel width minus 5: if px2dip returns 360, the ad is
        // requested at 355 dp, with height passed as 0 and only one ad asked for.
        mExpressContainer.removeAllViews();
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(px2dip(AdvertisingActivity.this, layout) - 5, 0) //期望模板广告view的size,单位dp
                .build();
        //请求广告，加载到广告后渲染
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // A failed load leaves the container empty, and nothing retries.
            @Override
            public void onError(int code, String message) {
                LogUtil.i("==--", "load error : " + code + ", " + message);
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is ignored, leaving the container as it was cleared at
                // the start of the load.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, matching setAdCount(1); listeners are bound before
                // render() so the render callbacks reach them.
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
        // Only a successful render changes the UI; click and show events are ignored and a render
        // failure is only logged.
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
                // Removing first keeps exactly one ad view in the container, even if render
                // success is reported again.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad);
        // Download callbacks are attached only to ads whose interaction type is app download; any
        // other ad stops here after the dislike callback is set.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Records that a download has started; the flag only ever moves from false to
                // true.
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
        // The dislike dialog is tied to this activity; cancelling or refusing leaves the ad where
        // it is.
        ad.setDislikeCallback(AdvertisingActivity.this, new TTAdDislike.DislikeInteractionCallback() {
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

    @OnClick({R.id.service_red_envelope_farm_layout, R.id.service_lucky_draw_layout,
            R.id.service_answer_layout, R.id.service_open_red_envelope_layout, R.id.title_layout_back
    })
    void OnClick(View view) {
        // One Intent is built per click and given its target class inside each case; the back case
        // never uses it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.service_red_envelope_farm_layout:
                // Utils.isFastClick gates every navigation case: when it returns false the click
                // is dropped and nothing starts.
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(this, FarmActivity.class);
                startActivity(intent);
                // Finishing after startActivity replaces this screen with the target, so pressing
                // back there does not come back here.
                finish();
                break;
            case R.id.service_lucky_draw_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(this, LuckyDrawActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.service_answer_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(this, InterestingAnswerActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.service_open_red_envelope_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(this, WelfareRedPackageActivity.class);
                startActivity(intent);
                finish();
                break;

        }

    }

    /**
     * Measured width of double_layout in pixels, written by the posted runnable; it stays 0 when
     * the step switch is off.
     */
    int layout = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTTAd is null when no ad was loaded, for example with the step switch off or after a
        // load error; otherwise its resources are released here.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
