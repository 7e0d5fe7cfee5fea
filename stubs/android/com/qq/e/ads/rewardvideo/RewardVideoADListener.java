// Stand-in for the GDT ad SDK (com.qq.e.ads): events of a reward video.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onADShow();

    void onReward();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
