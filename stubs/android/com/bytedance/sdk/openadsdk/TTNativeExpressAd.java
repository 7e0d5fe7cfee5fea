// Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk): a template (express) ad, here a
// plain view that renders at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qq.e.comm.util.StandIn;

public class TTNativeExpressAd {

    private final View mExpressAdView;
    private final AdSlot mAdSlot;
    private ExpressAdInteractionListener mListener;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        mExpressAdView = StandIn.adView(context);
        mAdSlot = adSlot;
    }

    public View getExpressAdView() {
        return mExpressAdView;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    /** Not a download ad, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** Nobody dislikes the stand-in's ad, so the callback is never called. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /** A banner shows one ad here, so there is nothing to rotate. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    /** Reports success with the view and the size asked for in dp, then that the ad was shown. */
    public void render() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                mListener.onRenderSuccess(mExpressAdView, mAdSlot.mExpressViewWidth, mAdSlot.mExpressViewHeight);
                mListener.onAdShow(mExpressAdView, getInteractionType());
            }
        });
    }

    public void destroy() {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
