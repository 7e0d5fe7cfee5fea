package mivador.teward.mvp.home.model;

import android.content.Context;

import mivador.teward.base.BaseView;
import mivador.teward.bean.CommLockInfo;

import java.util.List;

/**
 * The app-lock list screen and its presenter.
 */
public interface LockMainContract {

    interface View extends BaseView<Presenter> {
        /**
         * LockMainPresenter calls this on the main thread, with the apps sorted by package name.
         */
        void loadAppInfoSuccess(List<CommLockInfo> list);
    }

    interface Presenter {
        void loadAppInfo(Context context);
    }
}
