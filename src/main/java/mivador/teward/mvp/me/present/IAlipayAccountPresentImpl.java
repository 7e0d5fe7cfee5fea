/*
 * Passes an account string to AlipayAccountModel and reports to a BaseView. getBindAli shows
 * progress and hands this presenter to the model; the typed onSuccess or onFailure callback
 * forwards the result or error and then hides progress.
 */
package mivador.teward.mvp.me.present;

import android.content.Context;

import mivador.teward.base.BaseView;
import mivador.teward.base.OnLoadDataListListener;
import mivador.teward.bean.BaseBean;
import mivador.teward.mvp.me.model.AlipayAccountModel;

/**
 * 切换支付宝账户接口实现
 */

public class IAlipayAccountPresentImpl implements OnLoadDataListListener<BaseBean> {

    BaseView<BaseBean> alipayAccountView;
    AlipayAccountModel alipayAccountModel;
    Context context;

    public IAlipayAccountPresentImpl(BaseView<BaseBean> alipayAccountView, Context context) {
        this.alipayAccountView = alipayAccountView;
        alipayAccountModel = new AlipayAccountModel();
        this.context = context;
    }

    /**
     * The parameter string goes to the model unchanged; progress stays up until a callback arrives.
     */
    public void getBindAli(String code) {
        alipayAccountView.showProgress();
        alipayAccountModel.getBindAli(code, this);
    }

    /**
     * The listener is declared with BaseBean as its type argument, so the result needs no cast
     * before it reaches the view; newDatas runs before hideProgress.
     */
    @Override
    public void onSuccess(BaseBean info) {
        alipayAccountView.newDatas(info);
        alipayAccountView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        alipayAccountView.showLoadFailMsg(t);
        alipayAccountView.hideProgress();
    }
}
