package mivador.teward.mvp.home.present;

import android.content.Context;

import mivador.teward.base.BaseView;
import mivador.teward.bean.ActivateBean;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 启动页接口实现: the device login.
 */
public class SplashPresentImpl {

    BaseView<ActivateBean> splashView;
    Context context;

    public SplashPresentImpl(BaseView<ActivateBean> splashView, Context context) {
        this.splashView = splashView;
        this.context = context;
    }

    /**
     * The view is told to show progress before the request starts. Only onError or onNext hides it
     * again, because onCompleted is left empty.
     */
    public void login(String param) {
        splashView.showProgress();
        HttpData.getInstance().getSplash(param, new Observer<ActivateBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                splashView.showLoadFailMsg(e);
                splashView.hideProgress();
            }

            @Override
            public void onNext(ActivateBean activateBean) {
                // The result goes to newDatas while the progress is still shown. hideProgress
                // follows it.
                splashView.newDatas(activateBean);
                splashView.hideProgress();
            }
        });
    }
}
