/*
 * Presenter for the two doubling requests, built on the generic OnLoadDataListListener and
 * BaseView for GoldBean. getGoldDouble and getSigninDouble both show progress and send through a
 * GoldDoubleModel. Both replies return to the same onSuccess, so both end up at the view's
 * newDatas.
 */
package mivador.teward.mvp.task.present;

import mivador.teward.base.BaseView;
import mivador.teward.base.OnLoadDataListListener;
import mivador.teward.bean.GoldBean;
import mivador.teward.mvp.task.model.GoldDoubleModel;

public class GoldDoublePresentImpl implements OnLoadDataListListener<GoldBean> {

    BaseView<GoldBean> goldDoubleView;
    GoldDoubleModel goldDoubleModel;

    public GoldDoublePresentImpl(BaseView<GoldBean> goldDoubleView) {

        this.goldDoubleView = goldDoubleView;
        goldDoubleModel = new GoldDoubleModel();
    }

    @Override
    public void onSuccess(GoldBean bean) {

        // Here progress is hidden before the data is delivered, the reverse of the order used by
        // the task presenters.
        goldDoubleView.hideProgress();
        goldDoubleView.newDatas(bean);
    }

    @Override
    public void onFailure(Throwable e) {

        goldDoubleView.hideProgress();
        // Failure follows the same order: hide first, then report the error.
        goldDoubleView.showLoadFailMsg(e);
    }


    /**
     * 金币翻倍
     *
     * @param srt
     */
    public void getGoldDouble(String srt) {

        goldDoubleView.showProgress();
        goldDoubleModel.getGoldDouble(srt, GoldDoublePresentImpl.this);
    }

    /**
     * 签到翻倍
     *
     * @param srt
     */
    public void getSigninDouble(String srt) {
        goldDoubleView.showProgress();
        goldDoubleModel.getSigninDouble(srt, GoldDoublePresentImpl.this);
    }
}
