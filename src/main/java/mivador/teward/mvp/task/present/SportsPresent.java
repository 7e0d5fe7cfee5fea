/*
 * Presenter for the sports screen and the counterpart of SportsModel. Its four request methods
 * show progress and call the matching SportsModel method with this presenter. SportsModel routes
 * home data to newDatas, the sex update to onSuccess, the apply reply to onSuccess1, the gathered
 * GoldBean to onSuccess2 and any error to showLoadFailMsg. Each of those forwards to the
 * SportsView method of the same name and then hides progress.
 */
package mivador.teward.mvp.task.present;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.SportsBean;
import mivador.teward.mvp.task.model.SportsModel;
import mivador.teward.mvp.task.view.SportsView;

/**
 * It implements SportsPresentImpl, which is the type SportsModel accepts as its callback.
 */
public class SportsPresent implements SportsPresentImpl {

    SportsView sportsView;
    SportsModel sportsModel;

    public SportsPresent(SportsView sportsView) {

        this.sportsView = sportsView;
        sportsModel = new SportsModel();
    }

    @Override
    public void newDatas(SportsBean bean) {

        sportsView.newDatas(bean);
        sportsView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean bean) {

        sportsView.onSuccess(bean);
        sportsView.hideProgress();
    }

    @Override
    public void onSuccess1(BaseBean bean) {

        sportsView.onSuccess1(bean);
        sportsView.hideProgress();
    }

    @Override
    public void onSuccess2(GoldBean bean) {

        sportsView.onSuccess2(bean);
        sportsView.hideProgress();
    }


    @Override
    public void showLoadFailMsg(Throwable e) {

        sportsView.showLoadFailMsg(e);
        sportsView.hideProgress();
    }


    /**
     * 运动首页
     *
     * @param srt
     */
    public void getSports(String srt) {

        sportsView.showProgress();
        sportsModel.getSports(srt, SportsPresent.this);
    }

    /**
     * 提交性别
     *
     * @param srt
     */
    public void getUpdateSex(String srt) {
        // The reply to this request arrives on onSuccess, as SportsModel.getUpdateSex routes it.
        sportsView.showProgress();
        sportsModel.getUpdateSex(srt, SportsPresent.this);
    }

    /**
     * 运动申请
     *
     * @param srt
     */
    public void getSportsApply(String srt) {
        sportsView.showProgress();
        sportsModel.getSportsApply(srt, SportsPresent.this);
    }

    /**
     * 运动领取
     *
     * @param srt
     */
    public void getSportsGather(String srt) {
        sportsView.showProgress();
        sportsModel.getSportsGather(srt, SportsPresent.this);
    }

}
