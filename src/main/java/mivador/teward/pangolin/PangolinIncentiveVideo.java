/*
 * Loads a rewarded video ad when constructed and reports close, completion and playback errors to
 * a GiftRainListener. loadAd sends the request with fixed reward, size, user and extra values.
 * Once the ad arrives, the callback stores it in mttRewardVideoAd and attaches the interaction and
 * download listeners. starte can show the ad only after that callback has set the field. Download
 * progress is only logged.
 */
package mivador.teward.pangolin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import mivador.teward.constant.TTAdManagerHolder;
import mivador.teward.util.LogUtil;

/**
 *@description：穿山甲激励视频广告
 */

public class PangolinIncentiveVideo {

    /**
     * Called without null checks from the ad callbacks and from starte, so it must be non-null.
     */
    private GiftRainListener mGiftRainListener;

    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Used as the Activity that shows the video, so it must be an Activity.
     */
    Context mContext;

    /**
     * The load starts at once, so the ad can be ready before the caller invokes starte.
     */
    public PangolinIncentiveVideo(Context context, String codeId, int orientation, GiftRainListener giftRainListener) {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
        mContext = context;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        mGiftRainListener = giftRainListener;
        loadAd(codeId,orientation);
    }

    /**
     * 广告请求
     * @param codeId
     * @param orientation
     */
    public void loadAd(String codeId, int orientation) {
        //创建广告请求参数AdSlot,具体参数含义参考文档

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId( codeId )
                .setSupportDeepLink(true)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setExpressViewAcceptedSize(500,500)
                .setUserID("user456")
                .setMediaExtra("media_extra")
                .setOrientation(orientation)
                .build();

        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // A failed load is only logged and leaves mttRewardVideoAd as it was. If nothing had
            // loaded before, starte still reports onVideoError.
            @Override
            public void onError(int code, String message) {
                Log.e("==--", "Callback --> onError: " + code + ", " + message);
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Each successful load replaces the stored ad. Its listeners are attached here,
                // before starte can show it.
                mttRewardVideoAd = ttRewardVideoAd;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtil.i("onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Closing the ad is forwarded to the listener separately from
                        // onVideoComplete.
                        LogUtil.i("关闭了");
                        mGiftRainListener.onAdClose();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.i("视频播放完成");
                        mGiftRainListener.onVideoComplete();
                    }

                    @Override
                    public void onVideoError() {
                        LogUtil.i("错误");
                        mGiftRainListener.onVideoError();
                    }

                    // Reward verification is not passed on: the listener learns of a finished
                    // video only through onVideoComplete.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // Download events for download-type ads are only logged, with their byte counts,
                // file name and app name.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);

                    }
                });
            }
        });
    }

    /**
     * Shows the loaded ad. Without one (the request failed or has not come back yet) the listener
     * gets onVideoError instead.
     */
    public void starte(){
        if (mttRewardVideoAd == null) {
            mGiftRainListener.onVideoError();
            return;
        }
        //在获取到广告后展示
        mttRewardVideoAd.showRewardVideoAd( (Activity)mContext, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
    }

    /**
     * Callbacks the caller implements to react when the video ad closes, finishes playing or
     * fails.
     */
    public interface GiftRainListener{
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
    }
}
