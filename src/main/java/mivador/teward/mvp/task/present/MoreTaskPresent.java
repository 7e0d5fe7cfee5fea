/*
 * Presenter for the more-tasks screen. index, getMoreTaskDetail and getUpdateTask show progress
 * and send through a MoreTaskModel, with this presenter as the callback. Replies come back on
 * newDatas, onSuccess or onSuccess1, and errors on showLoadFailMsg. Each forwards to the
 * MoreTaskView method of the same name and then hides progress.
 */
package mivador.teward.mvp.task.present;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.MoreTaskBean;
import mivador.teward.mvp.task.model.MoreTaskModel;
import mivador.teward.mvp.task.view.MoreTaskView;

public class MoreTaskPresent implements IMoreTaskpRresentImpl {

    MoreTaskView moreTaskView;
    MoreTaskModel moreTaskModel;

    public MoreTaskPresent(MoreTaskView moreTaskView) {

        this.moreTaskView = moreTaskView;
        moreTaskModel = new MoreTaskModel();
    }

    @Override
    public void newDatas(MoreTaskBean bean) {

        moreTaskView.newDatas(bean);
        moreTaskView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean bean) {

        moreTaskView.onSuccess(bean);
        moreTaskView.hideProgress();
    }

    @Override
    public void onSuccess1(BaseBean bean) {
        // onSuccess1 takes the same BaseBean type as onSuccess; only the method name separates the
        // two replies.
        moreTaskView.onSuccess1(bean);
        moreTaskView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {

        moreTaskView.showLoadFailMsg(e);
        moreTaskView.hideProgress();
    }

    /**
     * 首页
     *
     * @param srt
     */
    public void index(String srt) {

        // index is the entry point for the main data and calls the model's getMoreTask.
        moreTaskView.showProgress();
        moreTaskModel.getMoreTask(srt, MoreTaskPresent.this);
    }

    /**
     * 任务详情
     *
     * @param srt
     */
    public void getMoreTaskDetail(String srt) {

        moreTaskView.showProgress();
        moreTaskModel.getMoreTaskDetail(srt, MoreTaskPresent.this);
    }

    /**
     * 更新任务
     *
     * @param srt
     */
    public void getUpdateTask(String srt) {

        moreTaskView.showProgress();
        moreTaskModel.getUpdateTask(srt, MoreTaskPresent.this);
    }
}
