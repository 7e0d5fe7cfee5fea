// Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk): a splash ad, a plain view whose
// countdown ends at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.qq.e.comm.util.StandIn;

public class TTSplashAd {

    private final View mSplashView;

    TTSplashAd(Context context) {
        mSplashView = StandIn.adView(context);
    }

    public View getSplashView() {
        return mSplashView;
    }

    /** The ad is shown and its time is over at once. */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(mSplashView, TTAdConstant.INTERACTION_TYPE_LANDING_PAGE);
                listener.onAdTimeOver();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
