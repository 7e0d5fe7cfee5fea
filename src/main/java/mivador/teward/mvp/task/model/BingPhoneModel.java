/*
 * Sends the two phone-binding requests through HttpData and reports each reply to an
 * IBingPhonePresentImpl; a failure in either request goes to showLoadFailMsg.
 */
package mivador.teward.mvp.task.model;

import mivador.teward.bean.BaseBean;
import mivador.teward.mvp.task.present.IBingPhonePresentImpl;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 绑定手机号接口model
 */

public class BingPhoneModel {


    /**
     * The BaseBean reply from getCode goes to onSuccess.
     */
    public void getCode(String params, final IBingPhonePresentImpl listener) {
        HttpData.getInstance().getCode(params, new Observer<BaseBean>() {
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
     * Calls HttpData.getBingPhone, not a method named getData. Its reply is also a BaseBean, so
     * newDatas versus onSuccess is the only way the listener tells the two replies apart.
     */
    public void getData(String params, final IBingPhonePresentImpl listener) {
        HttpData.getInstance().getBingPhone(params, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean info) {
                listener.newDatas(info);
            }

        });
    }
}
