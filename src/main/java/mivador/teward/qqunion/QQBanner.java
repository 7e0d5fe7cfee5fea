package mivador.teward.qqunion;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import mivador.teward.util.LogUtil;

/**
 *@description：广点通 Banner 广告
 * starte loads one banner into the container, replacing whatever it showed.
 */
public class QQBanner {

    private Activity mActivity;
    private ViewGroup mExpressContainer;
    private String mPosId;
    private UnifiedBannerView mBannerView;

    /**
     * @param activity
     * @param expressContainer 父布局
     * @param posId 广告位ID
     */
    public QQBanner(Activity activity, ViewGroup expressContainer, String posId) {
        mActivity = activity;
        mExpressContainer = expressContainer;
        mPosId = posId;
    }

    /**
     * The container is emptied before each new banner, so repeated calls leave one banner in it.
     * onDestroy releases only the latest mBannerView.
     */
    public void starte() {
        mExpressContainer.removeAllViews();
        mBannerView = new UnifiedBannerView(mActivity, mPosId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtil.i("==--", "load error : " + adError.getErrorCode() + ", " + adError.getErrorMsg());
                // When no ad comes, the banner view is taken out, so the container holds nothing.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onADReceive() {
                LogUtil.i("onADReceive");
            }
        });
        // The view is placed in the container before loadAD. onReceive does no layout work, so the
        // ad shows where the view already sits.
        mExpressContainer.addView(mBannerView);
        mBannerView.loadAD();
    }

    /**
     * Releases the banner. It is a no-op if starte was never called.
     */
    public void onDestroy() {
        if (mBannerView != null) {
            mBannerView.destroy();
        }
    }
}
