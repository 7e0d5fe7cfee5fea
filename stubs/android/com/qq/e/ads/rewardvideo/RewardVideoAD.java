// Stand-in for the GDT ad SDK (com.qq.e.ads): a reward video that loads and "plays" at once.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.StandIn;

public class RewardVideoAD {

    private final RewardVideoADListener mListener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        mListener = listener;
    }

    /**
     * Never ends in onError, which the SDK calls when no video loads.
     */
    public void loadAD() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                mListener.onADLoad();
            }
        });
    }

    /** The video is shown, earns the reward, plays to its end and is closed. */
    public void showAD() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                mListener.onADShow();
                mListener.onReward();
                mListener.onVideoComplete();
                mListener.onADClose();
            }
        });
    }
}
