package mivador.teward.mvp.me.model;

import mivador.teward.base.OnLoadDataListListener;
import mivador.teward.bean.WithDrawRecordBean;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 提现记录接口model
 */

public class WithDrawRecordModel {


    /**
     * The record list goes to onSuccess and any request error goes to onFailure. onCompleted is
     * ignored, so the listener hears only those two.
     */
    public void getWithDrawRecord(String params, final OnLoadDataListListener<WithDrawRecordBean> listener) {
        HttpData.getInstance().getWithDrawRecord(params, new Observer<WithDrawRecordBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(WithDrawRecordBean info) {
                listener.onSuccess(info);
            }
        });
    }
}
