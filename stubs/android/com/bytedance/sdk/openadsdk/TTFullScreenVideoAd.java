// Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk): a full-screen video that "plays" at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.qq.e.comm.util.StandIn;

public class TTFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener mListener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    /** The video is shown, plays to its end and is closed. */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                mListener.onAdShow();
                mListener.onVideoComplete();
                mListener.onAdClose();
            }
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onVideoComplete();

        void onAdClose();
    }
}
