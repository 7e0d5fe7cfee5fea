/*
 * Presenter for phone binding. It shows progress, sends the request through a BingPhoneModel with
 * itself as the callback, and forwards each BaseBean reply or error to the BingPhoneView before
 * hiding progress. index and getCode are the two entry points; the model decides which callback
 * each reply reaches.
 */
package mivador.teward.mvp.task.present;

import android.content.Context;

import mivador.teward.bean.BaseBean;
import mivador.teward.mvp.task.model.BingPhoneModel;
import mivador.teward.mvp.task.view.BingPhoneView;

public class BingPhonePresentImpl implements IBingPhonePresentImpl {

    BingPhoneView taskView;
    BingPhoneModel taskMode;
    Context context;

    public BingPhonePresentImpl(BingPhoneView taskView, Context context) {

        this.taskView = taskView;
        taskMode = new BingPhoneModel();
        this.context = context;
    }

    @Override
    public void newDatas(BaseBean bean) {

        taskView.newDatas(bean);
        taskView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean bean) {

        taskView.onSuccess(bean);
        taskView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {

        taskView.showLoadFailMsg(e);
        taskView.hideProgress();
    }

    /**
     * index fetches through the model's getData rather than through a method of the same name.
     */
    public void index(String srt) {

        taskView.showProgress();
        taskMode.getData(srt, BingPhonePresentImpl.this);
    }

    public void getCode(String srt) {

        taskView.showProgress();
        taskMode.getCode(srt, BingPhonePresentImpl.this);
    }

}
