/*
 * Runs the farm requests through HttpData and routes each reply to an IFarmPresentImpl callback.
 * Every method wraps its call in an rx Observer with an empty onCompleted and an onError that goes
 * to showLoadFailMsg. Replies map by callback name: list to newDatas, sow and mature to onSuccess,
 * prop to onSuccess1, gather to onSuccess2 and seed to onSuccess3.
 */
package mivador.teward.mvp.task.model;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.FarmBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.mvp.task.present.IFarmPresentImpl;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 开心农场接口model
 */

public class FarmModel {


    /**
     * A FarmBean reply goes to newDatas, the only callback in this class that carries a FarmBean.
     */
    public void getFarmList(String params, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmList(params, new Observer<FarmBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(FarmBean info) {
                listener.newDatas(info);
            }

        });
    }

    /**
     * A GoldBean reply goes to onSuccess, the same callback getFarmMature uses, so the listener
     * cannot tell these two replies apart by callback.
     */
    public void getFarmSow(String params, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmSow(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean info) {
                listener.onSuccess(info);
            }
        });
    }

    /**
     * Shares onSuccess with getFarmSow; a caller that needs to know which of the two answered has
     * to keep track of which request it sent.
     */
    public void getFarmMature(String params, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmMature(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean info) {
                listener.onSuccess(info);
            }
        });
    }

    /**
     * Also returns a GoldBean but routes it to onSuccess1, which keeps it apart from the sow and
     * mature replies.
     */
    public void getFarmProp(String params, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmProp(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean info) {
                listener.onSuccess1(info);
            }

        });
    }

    /**
     * A BaseBean reply goes to onSuccess2.
     */
    public void getFarmGather(String params, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmGather(params, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean info) {
                listener.onSuccess2(info);
            }

        });
    }

    /**
     * A BaseBean reply goes to onSuccess3, separate from gather's onSuccess2 even though the bean
     * type is the same.
     */
    public void getFarmSeed(String params, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmSeed(params, new Observer<BaseBean>() {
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
