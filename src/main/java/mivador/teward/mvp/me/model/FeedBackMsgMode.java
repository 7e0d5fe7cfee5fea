package mivador.teward.mvp.me.model;

import mivador.teward.base.OnLoadDataListListener;
import mivador.teward.bean.FeedBackMsgBean;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 反馈消息接口model
 */

public class FeedBackMsgMode {


    /**
     * The FeedBackMsgBean goes to onSuccess and any request error goes to onFailure. onCompleted
     * is ignored, so the listener hears only those two.
     */
    public void getFeedBackMsg(String params, final OnLoadDataListListener listener) {
        HttpData.getInstance().getFeedBackMsg(params, new Observer<FeedBackMsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(FeedBackMsgBean info) {
                listener.onSuccess(info);
            }
        });
    }
}
