/*
 * Runs the RedDraw requests through HttpData. Three methods report to an IReaDrawPresentImpl, each
 * through its own success callback, with errors going to showLoadFailMsg. getMyDaw reports to a
 * typed OnLoadDataListListener<MyDrawBean> instead. Every Observer here leaves onCompleted empty.
 */
package mivador.teward.mvp.task.model;

import mivador.teward.base.OnLoadDataListListener;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.MyDrawBean;
import mivador.teward.bean.RedDrawBean;
import mivador.teward.bean.RedDrawDetailBean;
import mivador.teward.mvp.task.present.IReaDrawPresentImpl;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 红包抽奖接口model
 */

public class RedDrawModel {


    /**
     * A RedDrawBean reply goes to newDatas.
     */
    public void getRedDraw(String params, final IReaDrawPresentImpl listener) {
        HttpData.getInstance().getRedDraw(params, new Observer<RedDrawBean>() {
            @Override
            public void onCompleted() {

            }

            // Errors from getRedDraw, getRedDrawJoin and getRedDetail all reach the same
            // showLoadFailMsg.
            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(RedDrawBean info) {
                listener.newDatas(info);
            }

        });
    }

    /**
     * A BaseBean reply goes to onSuccess.
     */
    public void getRedDrawJoin(String params, final IReaDrawPresentImpl listener) {
        HttpData.getInstance().getRedDrawJoin(params, new Observer<BaseBean>() {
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
     * A RedDrawDetailBean reply goes to onSuccess1.
     */
    public void getRedDetail(String params, final IReaDrawPresentImpl listener) {
        HttpData.getInstance().getRedDetail(params, new Observer<RedDrawDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(RedDrawDetailBean info) {
                listener.onSuccess1(info);
            }

        });
    }

    /**
     * Takes a typed OnLoadDataListListener rather than IReaDrawPresentImpl, so a presenter that
     * lacks the draw callbacks can use it; the MyDrawBean reaches onSuccess without a cast.
     */
    public void getMyDaw(String params, final OnLoadDataListListener<MyDrawBean> listener) {
        HttpData.getInstance().getMyDaw(params, new Observer<MyDrawBean>() {
            @Override
            public void onCompleted() {

            }

            // Unlike the other three methods, errors here go to onFailure, matching the
            // OnLoadDataListListener contract.
            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(MyDrawBean info) {
                listener.onSuccess(info);
            }

        });
    }

}
