package mivador.teward.mvp.me.present;

import android.content.Context;

import mivador.teward.base.BaseView;
import mivador.teward.base.OnLoadDataListListener;
import mivador.teward.bean.BaseBean;
import mivador.teward.mvp.me.model.FeedBackMode;

/**
 * 我的反馈接口实现
 */

public class FeedBackPresentImpl implements OnLoadDataListListener {

    /**
     * View typed to BaseBean; the result is only cast, never inspected.
     */
    BaseView<BaseBean> splashView;
    FeedBackMode meModel;
    Context context;

    public FeedBackPresentImpl(BaseView<BaseBean> splashView, Context context) {
        this.splashView = splashView;
        meModel = new FeedBackMode();
        this.context = context;
    }


    @Override
    public void onSuccess(Object info) {
        // Unchecked cast from the raw listener type; a result of another type throws here.
        splashView.newDatas((BaseBean) info);
        splashView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        // The view gets the error first, then progress is hidden, matching onSuccess.
        splashView.showLoadFailMsg(t);
        splashView.hideProgress();
    }

    /**
     * Shows progress, then hands this presenter to the model as the callback.
     */
    public void index(String code) {
        splashView.showProgress();
        meModel.getIndex(code, this);
    }
}
