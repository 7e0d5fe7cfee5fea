package mivador.teward;

import android.app.Application;

import com.qq.e.comm.managers.GDTADManager;

import mivador.teward.bean.ActivateBean;
import mivador.teward.constant.TTAdManagerHolder;
import mivador.teward.util.SpUtil;

/**
 * The app: holds the logged-in user and what the screens share.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static MyApplication instance;

    /** The device login's answer; set by SplashActivity. */
    public static ActivateBean userBean;
    /** WeChat app id and secret handed out by the server. */
    public static String WX_BINGD_ID;
    public static String APP__BINGD_SERECET;
    public static String mQQNumber;

    /** Where a WeChat share came from: 0 none, 1 main page, 2 red packet. */
    private int mIsMainPageShareQun;
    /** The WeChat account choice for binding; -1 none. */
    private int weChatAccount = -1;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the inits below, so anything they trigger can already use getInstance().
        instance = this;
        SpUtil.getInstance().init(this);
        TTAdManagerHolder.init(this);
        GDTADManager.getInstance().initWith(this, "YOUR_GDT_APP_ID");
    }

    public int getmIsMainPageShareQun() {
        return mIsMainPageShareQun;
    }

    public void setmIsMainPageShareQun(int mIsMainPageShareQun) {
        this.mIsMainPageShareQun = mIsMainPageShareQun;
    }

    public int getWeChatAccount() {
        return weChatAccount;
    }

    public void setWeChatAccount(int weChatAccount) {
        this.weChatAccount = weChatAccount;
    }
}
