package mivador.teward.qqunion;

import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import mivador.teward.util.LogUtil;

/**
 *@description：广点通激励视频广告
 */
public class QQIncentiveVideo {

    /**
     * Receives close and completion events from the reward video.
     */
    private GiftRainListener mGiftRainListener;

    private RewardVideoAD mRewardVideoAD;
    private boolean mAdLoaded;
    Context mContext;

    /**
     * Starts loading at once.
     */
    public QQIncentiveVideo(String posId, Context context, GiftRainListener giftRainListener) {
        mContext = context;
        mGiftRainListener = giftRainListener;
        loadAD(posId);
    }

    /**
     * 广告请求. Each call replaces the previous ad.
     * @param posId 广告位ID
     */
    public void loadAD(String posId) {
        // The flag is cleared before the new ad object is built, so start does not show an ad that
        // has not loaded yet.
        mAdLoaded = false;
        mRewardVideoAD = new RewardVideoAD(mContext, posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // Only this callback sets the flag. After an error it stays false, and start only
                // logs.
                mAdLoaded = true;
            }

            @Override
            public void onADShow() {
                LogUtil.i("onADShow");
            }

            // onReward is ignored. The listener hears only completion and close.
            @Override
            public void onReward() {
            }

            @Override
            public void onVideoComplete() {
                LogUtil.i("视频播放完成");
                mGiftRainListener.onVideoComplete();
            }

            @Override
            public void onADClose() {
                LogUtil.i("关闭了");
                mGiftRainListener.onAdClose();
            }

            @Override
            public void onError(AdError adError) {
                // Errors are only logged, because GiftRainListener has no error method.
                LogUtil.i("==--", "load error : " + adError.getErrorCode() + ", " + adError.getErrorMsg());
            }
        });
        mRewardVideoAD.loadAD();
    }

    /**
     * Shows the loaded video. Before the ad has loaded there is nothing to show and it does nothing.
     */
    public void start() {
        //在获取到广告后展示
        if (mAdLoaded) {
            mRewardVideoAD.showAD();
        } else {
            LogUtil.i("广告未加载");
        }
    }

    public interface GiftRainListener {
        void onAdClose();
        void onVideoComplete();
    }
}
