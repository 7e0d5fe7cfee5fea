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

    /**
     * Receives BaseBean results directly, since the listener here is typed and needs no cast.
     */
    BaseView<BaseBean> splashView;
    AlipayAccountModel alipayAccountModel;
    Context context;

    public IAlipayAccountPresentImpl(BaseView<BaseBean> splashView, Context context) {
        this.splashView = splashView;
        alipayAccountModel = new AlipayAccountModel();
        this.context = context;
    }

    /**
     * The phone value goes to the model unchanged; progress stays up until a callback arrives.
     */
    public void getBindAli(String phone) {
        splashView.showProgress();
        alipayAccountModel.getBindAli(phone, this);
    }

    @Override
    public void onSuccess(BaseBean info) {
        // The listener is typed to BaseBean, so no cast is needed, unlike the raw presenters.
        splashView.newDatas(info);
        splashView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        // Error first, then progress hidden; every request ends in one of these two calls.
        splashView.showLoadFailMsg(t);
        splashView.hideProgress();
    }
}
