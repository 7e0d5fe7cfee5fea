/*
 * Runs the lucky-dial requests through HttpData and routes each reply to its own
 * ILuckyDrawPresentImpl callback. Each method wraps its call in an rx Observer with an empty
 * onCompleted and sends errors to showLoadFailMsg.
 */
package mivador.teward.mvp.task.model;

import mivador.teward.bean.DialBeginBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.LuckyBean;
import mivador.teward.mvp.task.present.ILuckyDrawPresentImpl;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 幸运大转盘接口model
 */

public class LuckyDrawModel {


    /**
     * A LuckyBean reply goes to newDatas, the only callback in this class that takes a LuckyBean.
     */
    public void getLucky(String params, final ILuckyDrawPresentImpl listener) {
        HttpData.getInstance().getLucky(params, new Observer<LuckyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(LuckyBean info) {
                listener.newDatas(info);
            }

        });
    }

    /**
     * A DialBeginBean reply goes to onSuccess; listener is final so the anonymous Observer can
     * capture it.
     */
    public void getLuckyData(String params, final ILuckyDrawPresentImpl listener) {
        HttpData.getInstance().getLuckyData(params, new Observer<DialBeginBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(DialBeginBean info) {
                listener.onSuccess(info);
            }

        });
    }

    /**
     * A GoldBean reply goes to onSuccess1. All three calls share showLoadFailMsg, so an error does
     * not say which request failed.
     */
    public void getLuckyExtra(String params, final ILuckyDrawPresentImpl listener) {
        HttpData.getInstance().getLuckyExtra(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean goldBean) {
                listener.onSuccess1(goldBean);
            }

        });
    }

}
