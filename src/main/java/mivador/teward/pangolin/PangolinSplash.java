package mivador.teward.pangolin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import mivador.teward.constant.TTAdManagerHolder;
import mivador.teward.ui.MainActivity;
import mivador.teward.util.LogUtil;

/**
 *@description：穿山甲开屏广告
 * Loads a splash ad into the container at once and opens MainActivity when it ends, is skipped or
 * fails.
 */
public class PangolinSplash {

    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;

    private Activity mActivity;
    private FrameLayout mSplashContainer;
    private TTAdNative mTTAdNative;

    /**
     * Constructing this object starts the ad request. The activity is later finished by
     * goToMainActivity, so it must not be used after that.
     */
    public PangolinSplash(Activity activity, FrameLayout splashContainer) {
        mActivity = activity;
        mSplashContainer = splashContainer;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        loadSplashAd();
    }

    private void loadSplashAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_PANGOLIN_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .build();
        // AD_TIME_OUT (3000 ms) is passed as the load timeout. Past it, onTimeout goes straight to
        // MainActivity, as a load error does.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.i("==--", "load error : " + code + ", " + message);
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // The container is cleared first, so it holds only the ad's view.
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(ad.getSplashView());
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMainActivity();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    /**
     * Finishing takes the splash activity off the back stack, so Back from MainActivity does not
     * return to it.
     */
    private void goToMainActivity() {
        mActivity.startActivity(new Intent(mActivity, MainActivity.class));
        mActivity.finish();
    }
}
