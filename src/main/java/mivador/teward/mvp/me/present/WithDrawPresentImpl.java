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

    /**
     * Uses WithDrawView rather than BaseView because two result types, WithdrawBean and GoldBean,
     * need their own callbacks.
     */
    WithDrawView splashView;
    Context context;
    WithDrawModel homeModel;

    public WithDrawPresentImpl(WithDrawView splashView, Context context) {
        this.splashView = splashView;
        this.context = context;
        homeModel = new WithDrawModel();
    }

    /**
     * Page data arrives through newDatas.
     */
    public void index(String code) {
        splashView.showProgress();
        homeModel.getWithdraw(code, this);
    }

    /**
     * Its result is expected through onSuccess with a GoldBean.
     */
    public void getUserWithDraw(String code) {
        splashView.showProgress();
        homeModel.getUserWithDraw(code, this);
    }

    @Override
    public void newDatas(WithdrawBean info) {
        // Each callback forwards first and then hides progress, so both requests leave the view
        // idle.
        splashView.newDatas(info);
        splashView.hideProgress();
    }

    @Override
    public void onSuccess(GoldBean info) {
        splashView.onSuccess(info);
        splashView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable t) {
        // Shared failure path for both requests.
        splashView.showLoadFailMsg(t);
        splashView.hideProgress();
    }
}
