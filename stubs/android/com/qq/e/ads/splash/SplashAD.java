// Stand-in for the GDT ad SDK (com.qq.e.ads): a splash ad, a plain view whose countdown ends at once.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.StandIn;

public class SplashAD {

    private final Activity mActivity;
    private final SplashADListener mListener;

    /**
     * fetchDelay is ignored here; the SDK uses it as the time to wait for an ad.
     */
    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        mActivity = activity;
        mListener = listener;
    }

    /** Shows the ad in the container, then dismisses it at once. */
    public void fetchAndShowIn(ViewGroup container) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                View adView = StandIn.adView(mActivity);
                container.addView(adView);
                mListener.onADPresent();
                mListener.onADDismissed();
            }
        });
    }
}
