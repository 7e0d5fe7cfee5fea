// Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk): a reward video that "plays" at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.qq.e.comm.util.StandIn;

public class TTRewardVideoAd {

    private final AdSlot mAdSlot;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(AdSlot adSlot) {
        mAdSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    /** Not a download ad, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The video is shown, plays to its end, earns the slot's reward and is closed. */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                mListener.onAdShow();
                mListener.onVideoComplete();
                mListener.onRewardVerify(true, mAdSlot.mRewardAmount, mAdSlot.mRewardName);
                mListener.onAdClose();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
