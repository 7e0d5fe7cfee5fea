// Stand-in for the GDT ad SDK (com.qq.e.ads): a banner ad, a view that shows a plain ad once loaded.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.StandIn;

public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener mListener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        mListener = listener;
    }

    /**
     * Always answers onADReceive; the SDK calls onNoAD when it has no ad to give.
     */
    public void loadAD() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                addView(StandIn.adView(getContext()));
                mListener.onADReceive();
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
