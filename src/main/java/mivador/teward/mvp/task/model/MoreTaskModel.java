/*
 * Runs the task-list requests through HttpData and reports each reply to an IMoreTaskpRresentImpl.
 * Errors from all three calls go to showLoadFailMsg, and onCompleted is left empty.
 */
package mivador.teward.mvp.task.model;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.MoreTaskBean;
import mivador.teward.mvp.task.present.IMoreTaskpRresentImpl;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 更多任务接口model
 */

public class MoreTaskModel {


    /**
     * A MoreTaskBean reply goes to newDatas.
     */
    public void getMoreTask(String params, final IMoreTaskpRresentImpl listener) {
        HttpData.getInstance().getMoreTask(params, new Observer<MoreTaskBean>() {
            @Override
            public void onCompleted() {

            }

            // A failed list request reaches showLoadFailMsg without any marker of which call it
            // came from.
            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(MoreTaskBean info) {
                listener.newDatas(info);
            }

        });
    }

    /**
     * A BaseBean reply goes to onSuccess. getUpdateTask also returns a BaseBean, so the callback
     * name is what separates the two.
     */
    public void getMoreTaskDetail(String params, final IMoreTaskpRresentImpl listener) {
        HttpData.getInstance().getMoreTaskDetail(params, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean info) {
                listener.onSuccess(info);
            }

        });
    }

    /**
     * A BaseBean reply goes to onSuccess1, which keeps it apart from the onSuccess used by
     * getMoreTaskDetail.
     */
    public void getUpdateTask(String params, final IMoreTaskpRresentImpl listener) {
        HttpData.getInstance().getUpdateTask(params, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean info) {
                listener.onSuccess1(info);
            }

        });
    }
}
