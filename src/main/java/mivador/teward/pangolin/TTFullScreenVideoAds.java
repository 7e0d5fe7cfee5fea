package mivador.teward.pangolin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import mivador.teward.constant.TTAdManagerHolder;
import mivador.teward.util.LogUtil;

/**
 *@description：穿山甲全屏视频广告
 */

public class TTFullScreenVideoAds {

    private GiftRainListener mGiftRainListener;

    private TTAdNative mTTAdNative;
    private TTFullScreenVideoAd mttFullVideoAd;
    Context mContext;

    /**
     * Starts loading at once. The context must be an Activity, because starte casts it for showing
     * the ad.
     */
    public TTFullScreenVideoAds(Context context, String codeId, int orientation, GiftRainListener giftRainListener) {
        // The SDK is asked for its permissions with this context before any ad is requested.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
        mContext = context;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        mGiftRainListener = giftRainListener;
        loadAd(codeId, orientation);
    }

    /**
     * 广告请求
     * @param codeId
     * @param orientation
     */
    private void loadAd(String codeId, int orientation) {
        // The express view asks for a size of 500 by 500. The orientation is the caller's value.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setOrientation(orientation)
                .build();

        // A loaded ad is only stored in mttFullVideoAd. GiftRainListener hears of errors,
        // completion and close, but never of a successful load.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("==--", "Callback --> onError: " + code + ", " + message);
                mGiftRainListener.onVideoError();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                mttFullVideoAd = ttFullScreenVideoAd;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtil.i("onAdShow");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.i("视频播放完成");
                        // Completion and close come as separate calls, so a listener can tell a
                        // finished video from one that was only closed.
                        mGiftRainListener.onVideoComplete();
                    }

                    @Override
                    public void onAdClose() {
                        LogUtil.i("关闭了");
                        mGiftRainListener.onAdClose();
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    /**
     * Call only after the ad has loaded; until then mttFullVideoAd is null and this throws.
     */
    public void starte() {
        //在获取到广告后展示
        mttFullVideoAd.showFullScreenVideoAd((Activity) mContext, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
    }

    /**
     * onVideoError covers a failed load. The other two report playback of a loaded ad.
     */
    public interface GiftRainListener {
        void onVideoError();
        void onVideoComplete();
        void onAdClose();
    }
}
