package mivador.teward.mvp.me.model;

import mivador.teward.adapter.WithdrawBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.mvp.me.present.IWithDrawPresentImpl;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 提现接口model: page data goes to newDatas, a withdrawal to onSuccess.
 */

public class WithDrawModel {


    /**
     * Loads the withdrawal page. Its WithdrawBean goes to the presenter's newDatas.
     */
    public void getWithdraw(String params, final IWithDrawPresentImpl listener) {
        HttpData.getInstance().getWithdraw(params, new Observer<WithdrawBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(WithdrawBean info) {
                listener.newDatas(info);
            }
        });
    }

    /**
     * Submits a withdrawal. The GoldBean reply goes to onSuccess rather than newDatas, which keeps
     * it apart from the page data. Both methods report failures through showLoadFailMsg, so an
     * error alone does not say which request failed.
     */
    public void getUserWithDraw(String params, final IWithDrawPresentImpl listener) {
        HttpData.getInstance().getUserWithDraw(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean info) {
                listener.onSuccess(info);
            }
        });
    }
}
