/*
 * Loads one express banner ad into a FrameLayout, sized to the container's measured width. The
 * constructor posts advertising so it runs after layout. advertising converts the width to dp,
 * requests one ad and, once it loads, sets its slide interval, binds the listeners and renders it.
 * bindAdListener swaps the rendered view into the container, and bindDislike clears the container
 * when the user dismisses the ad. mTTAd holds the loaded ad until onDestroy releases it.
 */
package mivador.teward.pangolin;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import mivador.teward.constant.TTAdManagerHolder;
import mivador.teward.util.LogUtil;

import java.util.List;

public class PangolinBanner {

    Context mContent;
    private TTAdNative mTTAdNative;
    /**
     * Container width in pixels. The width argument is replaced by the measured width once the
     * posted runnable runs.
     */
    int layout = 0;
    private FrameLayout mExpressContainer;
    private TTNativeExpressAd mTTAd;
    private boolean mHasShowDownloadActive = false;

    /**
     * Pangolin Banner 广告
     * @param context
     * @param width 广告 宽
     * @param expressContainer 父布局
     * @param codeId 广告位ID
     */
    public PangolinBanner(Context context, int width, View expressContainer, String codeId) {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        // The container must be a FrameLayout, or this cast throws ClassCastException.
        mExpressContainer = (FrameLayout) expressContainer;
        mContent = context;
        layout = width;
        mExpressContainer.post(new Runnable() {
            @Override
            public void run() {
                //在view 初始化后才能获取到宽高
                LogUtil.i(""+mExpressContainer.getMeasuredWidth());
                layout = mExpressContainer.getMeasuredWidth();
                advertising(codeId);
            }
        });
    }


    /**
     * The width is converted from pixels to dp by dividing by the screen density. For example, a
     * 1080 px container at density 3.0 requests a 360 dp wide ad, with 0 passed as the height.
     */
    private void advertising(String codeId) {
        // Clears any earlier ad view before the new request.
        mExpressContainer.removeAllViews();
        //创建adslot,设置ad尺寸等信息,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(layout / mContent.getResources().getDisplayMetrics().density, 0f) //期望模板广告view的size,单位dp
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.i("==--","load error : " + code + ", " + message);
                // After a failed load the container is left empty.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // One ad was requested, so only the first entry is used and kept for onDestroy.
                mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    /**
     * Attaches the render and dislike callbacks to the ad. The download listener is added only for
     * download-type ads.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Removing the old views first keeps at most one ad view in the container.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 只有下载类广告才设置下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Ads that are not download-type return here without a download listener.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * The dislike dialog needs mContent as an Activity, so a non-Activity context throws
     * ClassCastException here.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        ad.setDislikeCallback((Activity) mContent, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {

            }
        });
    }

    /**
     * Converts dp to pixels and adds 0.5 so the int cast rounds to the nearest value. For example,
     * 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Does nothing if no ad has loaded yet.
     */
    public void onDestroy(){
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
