/*
 * Issues the answer requests through HttpData and routes each reply to its own IAnswerPresentImpl
 * callback. Every method wraps its call in an rx Observer whose onNext forwards the typed bean,
 * whose onError goes to showLoadFailMsg and whose onCompleted does nothing. One presenter can tell
 * the five replies apart by the callback name as well as by the bean type.
 */
package mivador.teward.mvp.task.model;

import mivador.teward.bean.AnswerBean;
import mivador.teward.bean.AnswerResultBean;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.QuestionsBean;
import mivador.teward.mvp.task.present.IAnswerPresentImpl;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 答题接口model
 */

public class AnswerModel {


    /**
     * An AnswerBean reply goes to newDatas; listener is final so the anonymous Observer can
     * capture it.
     */
    public void getAnswer(String params, final IAnswerPresentImpl listener) {
        HttpData.getInstance().getAnswer(params, new Observer<AnswerBean>() {
            // Completion carries no data, so nothing happens here: any reply has already arrived
            // through onNext, and under the Rx contract a failed call ends in onError instead.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(AnswerBean info) {
                listener.newDatas(info);
            }

        });
    }

    /**
     * A QuestionsBean reply goes to onSuccess.
     */
    public void getAnswerData(String params, final IAnswerPresentImpl listener) {
        HttpData.getInstance().getAnswerData(params, new Observer<QuestionsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(QuestionsBean data) {
                listener.onSuccess(data);
            }
        });
    }

    /**
     * An AnswerResultBean reply goes to onSuccess1.
     */
    public void getAnswerResult(String params, final IAnswerPresentImpl listener) {
        HttpData.getInstance().getAnswerResult(params, new Observer<AnswerResultBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(AnswerResultBean info) {
                listener.onSuccess1(info);
            }

        });
    }

    /**
     * A GoldBean reply goes to onSuccess2.
     */
    public void getAnswerReward(String params, final IAnswerPresentImpl listener) {
        HttpData.getInstance().getAnswerReward(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean info) {
                listener.onSuccess2(info);
            }

        });
    }

    /**
     * A BaseBean reply goes to onSuccess3. Errors from all five calls reach the same
     * showLoadFailMsg, so the presenter cannot tell from that callback alone which request failed.
     */
    public void getAnswerPhysical(String params, final IAnswerPresentImpl listener) {
        HttpData.getInstance().getAnswerPhysical(params, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean info) {
                listener.onSuccess3(info);
            }

        });
    }

}
