/*
 * Sends the task page, clock-in and task-gather requests through HttpData and hands each result
 * back to an ITaskPresentImpl listener. Each request gets its own anonymous Observer, whose onNext
 * picks the listener callback by request. The two GoldBean replies therefore land on separate
 * methods: onSuccess for clock-in and onSuccess2 for gather. Every error goes to showLoadFailMsg,
 * and completion is ignored.
 */
package mivador.teward.mvp.task.model;

import mivador.teward.bean.GoldBean;
import mivador.teward.bean.ServiceBean;
import mivador.teward.mvp.task.present.ITaskPresentImpl;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

public class TaskMode {

    /**
     * 首页
     *
     * @param srt
     * @param listener
     */
    public void getHomeData(String srt, final ITaskPresentImpl listener) {
        HttpData.getInstance().getTask(srt, new Observer<ServiceBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // onCompleted is empty, so the listener hears only onNext or onError from each
                // request.
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(ServiceBean bean) {
                listener.newDatas(bean);
            }
        });
    }

    /**
     * 打卡领取
     *
     * @param srt
     * @param listener
     */
    public void getClock(String srt, final ITaskPresentImpl listener) {
        // getClock and getTaskGather both produce a GoldBean. Only the callback they invoke tells
        // them apart at the listener.
        HttpData.getInstance().getClock(srt, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean bean) {
                listener.onSuccess(bean);
            }
        });
    }

    /**
     * 任务领取
     *
     * @param srt
     * @param listener
     */
    public void getTaskGather(String srt, final ITaskPresentImpl listener) {
        HttpData.getInstance().getTaskGather(srt, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean bean) {
                listener.onSuccess2(bean);
            }
        });
    }
}
