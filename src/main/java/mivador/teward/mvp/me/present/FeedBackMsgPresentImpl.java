package mivador.teward.mvp.me.present;

import android.content.Context;

import mivador.teward.base.BaseView;
import mivador.teward.base.OnLoadDataListListener;
import mivador.teward.bean.FeedBackMsgBean;
import mivador.teward.mvp.me.model.FeedBackMsgMode;

/**
 * 反馈中心接口实现
 */

public class FeedBackMsgPresentImpl implements OnLoadDataListListener {

    /**
     * View typed to FeedBackMsgBean; onSuccess casts to this type.
     */
    BaseView<FeedBackMsgBean> splashView;
    FeedBackMsgMode meModel;
    Context context;

    public FeedBackMsgPresentImpl(BaseView<FeedBackMsgBean> splashView, Context context) {
        this.splashView = splashView;
        meModel = new FeedBackMsgMode();
        this.context = context;
    }


    @Override
    public void onSuccess(Object info) {
        // Raw listener type: the model must pass a FeedBackMsgBean or this cast throws
        // ClassCastException.
        splashView.newDatas((FeedBackMsgBean) info);
        splashView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        // Failure reaches the view before progress is hidden, the same order as success.
        splashView.showLoadFailMsg(t);
        splashView.hideProgress();
    }

    /**
     * Progress is shown first; onSuccess or onFailure hides it when the model answers.
     */
    public void index(String code) {
        splashView.showProgress();
        meModel.getFeedBackMsg(code, this);
    }
}
