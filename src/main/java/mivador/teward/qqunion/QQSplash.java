package mivador.teward.qqunion;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import mivador.teward.ui.MainActivity;
import mivador.teward.util.LogUtil;

/**
 *@description：广点通开屏广告
 * starte shows a splash ad in the container and opens MainActivity when it is dismissed or fails.
 */
public class QQSplash {

    private Activity mActivity;
    private ViewGroup mSplashContainer;

    public QQSplash(Activity activity, ViewGroup splashContainer) {
        mActivity = activity;
        mSplashContainer = splashContainer;
    }

    /**
     * Unlike PangolinSplash, nothing loads until starte is called.
     */
    public void starte() {
        SplashAD splashAD = new SplashAD(mActivity, "YOUR_QQ_SPLASH_POS_ID", new SplashADListener() {
            @Override
            public void onADPresent() {
                LogUtil.i("onADPresent");
            }

            @Override
            public void onADDismissed() {
                goToMainActivity();
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.i("==--", "load error : " + adError.getErrorCode() + ", " + adError.getErrorMsg());
                goToMainActivity();
            }
        }, 0);
        // This both loads and shows the ad. The activity stays until the SDK calls onADDismissed
        // or onNoAD.
        splashAD.fetchAndShowIn(mSplashContainer);
    }

    /**
     * Finishing keeps the splash activity off the back stack.
     */
    private void goToMainActivity() {
        mActivity.startActivity(new Intent(mActivity, MainActivity.class));
        mActivity.finish();
    }
}
