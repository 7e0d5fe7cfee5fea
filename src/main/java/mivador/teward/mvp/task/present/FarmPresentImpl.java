package mivador.teward.mvp.task.present;

import android.content.Context;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.FarmBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.mvp.task.model.FarmModel;
import mivador.teward.mvp.task.view.FarmView;

/**
 * Presenter for the farm screen; every request shows progress and every callback hides it after
 * forwarding to the view.
 */
public class FarmPresentImpl implements IFarmPresentImpl {

    FarmView luckyDrawView;
    FarmModel luckyDrawModel;
    Context context;

    public FarmPresentImpl(FarmView luckyDrawView, Context context) {

        this.luckyDrawView = luckyDrawView;
        luckyDrawModel = new FarmModel();
        this.context = context;
    }

    @Override
    public void newDatas(FarmBean bean) {

        luckyDrawView.newDatas(bean);
        luckyDrawView.hideProgress();
    }

    @Override
    public void onSuccess(GoldBean bean) {

        // onSuccess and onSuccess1 both carry GoldBean, and onSuccess2 and onSuccess3 both carry
        // BaseBean; the method name, not the type, identifies which request answered.
        luckyDrawView.onSuccess(bean);
        luckyDrawView.hideProgress();
    }

    @Override
    public void onSuccess1(GoldBean bean) {

        luckyDrawView.onSuccess1(bean);
        luckyDrawView.hideProgress();
    }

    @Override
    public void onSuccess2(BaseBean bean) {

        luckyDrawView.onSuccess2(bean);
        luckyDrawView.hideProgress();
    }

    @Override
    public void onSuccess3(BaseBean bean) {
        luckyDrawView.onSuccess3(bean);
        luckyDrawView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {

        luckyDrawView.showLoadFailMsg(e);
        // Hiding progress on failure keeps the indicator from hanging when any farm request
        // errors.
        luckyDrawView.hideProgress();
    }

    /**
     * 农场列表
     *
     * @param srt
     */
    public void getFarmList(String srt) {

        // Each request opens its own progress indicator; concurrent requests each hide it on their
        // first reply.
        luckyDrawView.showProgress();
        luckyDrawModel.getFarmList(srt, FarmPresentImpl.this);
    }

    /**
     * 播种
     *
     * @param srt
     */
    public void getFarmSow(String srt) {

        luckyDrawView.showProgress();
        luckyDrawModel.getFarmSow(srt, FarmPresentImpl.this);
    }

    /**
     * 成熟
     *
     * @param srt
     */
    public void getFarmMature(String srt) {

        luckyDrawView.showProgress();
        luckyDrawModel.getFarmMature(srt, FarmPresentImpl.this);
    }

    /**
     * 道具
     *
     * @param srt
     */
    public void getFarmProp(String srt) {
        luckyDrawView.showProgress();
        luckyDrawModel.getFarmProp(srt, FarmPresentImpl.this);
    }

    /**
     * 种子
     *
     * @param srt
     */
    public void getFarmSeed(String srt) {
        luckyDrawView.showProgress();
        luckyDrawModel.getFarmSeed(srt, FarmPresentImpl.this);
    }

    /**
     * 领取
     *
     * @param srt
     */
    public void getFarmGather(String srt) {
        luckyDrawView.showProgress();
        // The collect result arrives on whichever callback the farm model chooses for it.
        luckyDrawModel.getFarmGather(srt, FarmPresentImpl.this);
    }
}
