/*
 * Passes a string to FeedBackMode and mirrors the result on a BaseView. index raises progress and
 * gives this presenter to the model; onSuccess or onFailure forwards the BaseBean or the error and
 * lowers progress again.
 */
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

    BaseView<BaseBean> feedBackView;
    FeedBackMode feedBackModel;
    Context context;

    public FeedBackPresentImpl(BaseView<BaseBean> feedBackView, Context context) {
        this.feedBackView = feedBackView;
        feedBackModel = new FeedBackMode();
        this.context = context;
    }


    @Override
    public void onSuccess(Object info) {
        feedBackView.newDatas((BaseBean) info);
        feedBackView.hideProgress();
    }

    /**
     * Progress is hidden on failure too, so a failed request does not leave the indicator showing.
     */
    @Override
    public void onFailure(Throwable t) {
        feedBackView.showLoadFailMsg(t);
        feedBackView.hideProgress();
    }

    public void index(String code) {
        feedBackView.showProgress();
        feedBackModel.getIndex(code, this);
    }
}
