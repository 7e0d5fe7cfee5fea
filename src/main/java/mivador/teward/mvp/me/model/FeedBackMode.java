package mivador.teward.mvp.me.model;

import mivador.teward.base.OnLoadDataListListener;
import mivador.teward.bean.BaseBean;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 意见反馈接口model
 */

public class FeedBackMode {


    /**
     * The feedback reply goes to onSuccess and any request error goes to onFailure. onCompleted is
     * ignored, so the listener hears only those two.
     */
    public void getIndex(String params, final OnLoadDataListListener listener) {
        HttpData.getInstance().getFeedBack(params, new Observer<BaseBean>() {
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
