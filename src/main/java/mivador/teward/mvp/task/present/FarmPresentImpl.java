/*
 * Presenter for the farm screen, linking a FarmView to a FarmModel. Each of the six request
 * methods shows progress and hands the srt string and this presenter to the matching model call.
 * Replies come back through the five IFarmPresentImpl result methods and showLoadFailMsg. Each
 * passes its bean or error to the view method of the same name and then hides progress.
 */
package mivador.teward.mvp.task.present;

import android.content.Context;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.FarmBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.mvp.task.model.FarmModel;
import mivador.teward.mvp.task.view.FarmView;

public class FarmPresentImpl implements IFarmPresentImpl {

    FarmView farmView;
    FarmModel farmModel;
    Context context;

    public FarmPresentImpl(FarmView farmView, Context context) {

        this.farmView = farmView;
        // The model is built here and kept for the presenter's lifetime.
        farmModel = new FarmModel();
        this.context = context;
    }

    @Override
    public void newDatas(FarmBean bean) {

        farmView.newDatas(bean);
        farmView.hideProgress();
    }

    @Override
    public void onSuccess(GoldBean bean) {

        // onSuccess and onSuccess1 both carry a GoldBean; the separate names keep the two kinds of
        // reply apart at the view.
        farmView.onSuccess(bean);
        farmView.hideProgress();
    }

    @Override
    public void onSuccess1(GoldBean bean) {

        farmView.onSuccess1(bean);
        farmView.hideProgress();
    }

    @Override
    public void onSuccess2(BaseBean bean) {

        // onSuccess2 and onSuccess3 likewise both carry a BaseBean and differ only by name.
        farmView.onSuccess2(bean);
        farmView.hideProgress();
    }

    @Override
    public void onSuccess3(BaseBean bean) {
        farmView.onSuccess3(bean);
        farmView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {

        // Failure also hides progress, so the indicator does not stay up after an error.
        farmView.showLoadFailMsg(e);
        farmView.hideProgress();
    }

    /**
     * 农场列表
     *
     * @param srt
     */
    public void getFarmList(String srt) {

        farmView.showProgress();
        farmModel.getFarmList(srt, FarmPresentImpl.this);
    }

    /**
     * 播种
     *
     * @param srt
     */
    public void getFarmSow(String srt) {

        farmView.showProgress();
        farmModel.getFarmSow(srt, FarmPresentImpl.this);
    }

    /**
     * 成熟
     *
     * @param srt
     */
    public void getFarmMature(String srt) {

        farmView.showProgress();
        farmModel.getFarmMature(srt, FarmPresentImpl.this);
    }

    /**
     * 道具
     *
     * @param srt
     */
    public void getFarmProp(String srt) {
        farmView.showProgress();
        farmModel.getFarmProp(srt, FarmPresentImpl.this);
    }

    /**
     * 种子
     *
     * @param srt
     */
    public void getFarmSeed(String srt) {
        farmView.showProgress();
        farmModel.getFarmSeed(srt, FarmPresentImpl.this);
    }

    /**
     * 领取
     *
     * @param srt
     */
    public void getFarmGather(String srt) {
        farmView.showProgress();
        farmModel.getFarmGather(srt, FarmPresentImpl.this);
    }
}
