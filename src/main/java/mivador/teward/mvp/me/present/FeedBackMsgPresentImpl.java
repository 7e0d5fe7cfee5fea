/*
 * Loads feedback messages for a view. index shows progress and passes its string and this
 * presenter to FeedBackMsgMode; onSuccess or onFailure then hands the FeedBackMsgBean or the error
 * to the view before clearing progress.
 */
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

    BaseView<FeedBackMsgBean> feedBackMsgView;
    FeedBackMsgMode feedBackMsgModel;
    Context context;

    public FeedBackMsgPresentImpl(BaseView<FeedBackMsgBean> feedBackMsgView, Context context) {
        this.feedBackMsgView = feedBackMsgView;
        feedBackMsgModel = new FeedBackMsgMode();
        this.context = context;
    }


    /**
     * With the raw listener type, info is an Object, and a result that is not a FeedBackMsgBean
     * fails this cast with a ClassCastException.
     */
    @Override
    public void onSuccess(Object info) {
        feedBackMsgView.newDatas((FeedBackMsgBean) info);
        feedBackMsgView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        feedBackMsgView.showLoadFailMsg(t);
        feedBackMsgView.hideProgress();
    }

    public void index(String code) {
        feedBackMsgView.showProgress();
        feedBackMsgModel.getFeedBackMsg(code, this);
    }
}
