package mivador.teward.mvp.me.model;

import mivador.teward.base.OnLoadDataListListener;
import mivador.teward.bean.MeBean;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 我的页面接口model
 */

public class MeModel {


    /**
     * The MeBean goes to onSuccess and any request error goes to onFailure. onCompleted is
     * ignored, so the listener hears only those two.
     */
    public void getMeIndex(String params, final OnLoadDataListListener listener) {
        HttpData.getInstance().getMeIndex(params, new Observer<MeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(MeBean info) {
                listener.onSuccess(info);
            }
        });
    }
}
