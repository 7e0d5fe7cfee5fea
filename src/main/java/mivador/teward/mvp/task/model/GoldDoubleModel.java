/*
 * Requests gold doubling and sign-in doubling through HttpData and reports to a generic
 * OnLoadDataListListener: the GoldBean goes to onSuccess and any error goes to onFailure.
 */
package mivador.teward.mvp.task.model;

import mivador.teward.base.OnLoadDataListListener;
import mivador.teward.bean.GoldBean;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 金币翻倍接口model
 */

public class GoldDoubleModel {


    /**
     * The listener is raw, so onSuccess receives the GoldBean as an Object, and the listener has
     * to cast it back to use it.
     */
    public void getGoldDouble(String params, final OnLoadDataListListener listener) {
        HttpData.getInstance().getGoldDouble(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(GoldBean goldBean) {
                listener.onSuccess(goldBean);
            }
        });
    }

    /**
     * Uses the same onSuccess and onFailure as getGoldDouble, so a listener shared by both calls
     * cannot tell which one answered.
     */
    public void getSigninDouble(String params, final OnLoadDataListListener listener) {
        HttpData.getInstance().getSigninDouble(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(GoldBean goldBean) {
                listener.onSuccess(goldBean);
            }
        });

    }
}
