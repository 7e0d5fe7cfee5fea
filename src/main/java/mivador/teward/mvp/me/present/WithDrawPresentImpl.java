/*
 * Drives the withdrawal screen through WithDrawModel. index and getUserWithDraw each show progress
 * and pass this presenter to the model; the three callbacks forward a WithdrawBean, a GoldBean or
 * an error to WithDrawView and then hide progress.
 */
package mivador.teward.mvp.me.present;

import android.content.Context;

import mivador.teward.adapter.WithdrawBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.mvp.me.model.WithDrawModel;
import mivador.teward.mvp.me.view.WithDrawView;

/**
 * WithdrawActivity WithDrawModel 通讯接口
 */

public class WithDrawPresentImpl implements IWithDrawPresentImpl {

    WithDrawView withDrawView;
    Context context;
    WithDrawModel withDrawModel;

    public WithDrawPresentImpl(WithDrawView withDrawView, Context context) {
        this.withDrawView = withDrawView;
        this.context = context;
        withDrawModel = new WithDrawModel();
    }

    public void index(String code) {
        withDrawView.showProgress();
        withDrawModel.getWithdraw(code, this);
    }

    /**
     * Shares the single progress indicator with index: if both requests are pending, the first
     * callback to arrive hides it while the other request is still outstanding.
     */
    public void getUserWithDraw(String code) {
        withDrawView.showProgress();
        withDrawModel.getUserWithDraw(code, this);
    }

    @Override
    public void newDatas(WithdrawBean info) {
        withDrawView.newDatas(info);
        withDrawView.hideProgress();
    }

    @Override
    public void onSuccess(GoldBean info) {
        withDrawView.onSuccess(info);
        withDrawView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable t) {
        withDrawView.showLoadFailMsg(t);
        withDrawView.hideProgress();
    }
}
