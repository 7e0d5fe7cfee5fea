package mivador.teward.mvp.me.model;

import mivador.teward.base.OnLoadDataListListener;
import mivador.teward.bean.BaseBean;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 绑定支付宝接口model
 */

public class AlipayAccountModel {


    /**
     * The bind reply goes to onSuccess and any request error goes to onFailure. onCompleted is
     * ignored, so only those two reach the listener.
     */
    public void getBindAli(String params, final OnLoadDataListListener<BaseBean> listener) {
        HttpData.getInstance().getBindAli(params, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean info) {
                listener.onSuccess(info);
            }
        });
    }
}
