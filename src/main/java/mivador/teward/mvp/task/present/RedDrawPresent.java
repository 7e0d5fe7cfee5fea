/*
 * Presenter for the red-packet draw screen, connecting a RedDrawView to a RedDrawModel.
 * getRedDraw, getRedDrawJoin and getRedDetail each show progress and pass this presenter to the
 * model. Results arrive as RedDrawBean on newDatas, BaseBean on onSuccess or RedDrawDetailBean on
 * onSuccess1, and errors on showLoadFailMsg. Each is forwarded to the view's same-named method,
 * and then progress is hidden.
 */
package mivador.teward.mvp.task.present;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.RedDrawBean;
import mivador.teward.bean.RedDrawDetailBean;
import mivador.teward.mvp.task.model.RedDrawModel;
import mivador.teward.mvp.task.view.RedDrawView;

public class RedDrawPresent implements IReaDrawPresentImpl {

    RedDrawView redDrawView;
    RedDrawModel redDrawModel;

    public RedDrawPresent(RedDrawView redDrawView) {

        this.redDrawView = redDrawView;
        // A fresh RedDrawModel per presenter; MyDrawPresent builds its own separate one.
        redDrawModel = new RedDrawModel();
    }

    @Override
    public void newDatas(RedDrawBean bean) {

        redDrawView.newDatas(bean);
        redDrawView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean bean) {

        redDrawView.onSuccess(bean);
        redDrawView.hideProgress();
    }

    @Override
    public void onSuccess1(RedDrawDetailBean bean) {

        redDrawView.onSuccess1(bean);
        redDrawView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {

        redDrawView.showLoadFailMsg(e);
        redDrawView.hideProgress();
    }

    /**
     * 抽奖页面
     *
     * @param srt
     */
    public void getRedDraw(String srt) {

        redDrawView.showProgress();
        redDrawModel.getRedDraw(srt, RedDrawPresent.this);
    }

    /**
     * 参与抽奖
     *
     * @param srt
     */
    public void getRedDrawJoin(String srt) {

        redDrawView.showProgress();
        redDrawModel.getRedDrawJoin(srt, RedDrawPresent.this);
    }

    /**
     * 红包详情
     *
     * @param srt
     */
    public void getRedDetail(String srt) {

        redDrawView.showProgress();
        redDrawModel.getRedDetail(srt, RedDrawPresent.this);
    }
}
