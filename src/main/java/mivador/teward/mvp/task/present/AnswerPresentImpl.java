/*
 * Presenter for the answer screens. Each public request method shows the view's progress
 * indicator, then asks an AnswerModel to fetch and passes itself as the callback target. The
 * replies arrive on the IAnswerPresentImpl methods. Each one forwards its bean to the view method
 * of the same name and then hides the progress indicator, and the failure path does the same. The
 * view and the indicator are shared by all five requests.
 */
package mivador.teward.mvp.task.present;

import android.content.Context;

import mivador.teward.bean.AnswerBean;
import mivador.teward.bean.AnswerResultBean;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.QuestionsBean;
import mivador.teward.mvp.task.model.AnswerModel;
import mivador.teward.mvp.task.view.AnswerView;

public class AnswerPresentImpl implements IAnswerPresentImpl {

    /**
     * The view receives every result and owns the progress indicator that each request shows and
     * each reply hides.
     */
    AnswerView taskView;
    AnswerModel taskMode;
    Context context;

    public AnswerPresentImpl(AnswerView taskView, Context context) {

        this.taskView = taskView;
        // The model is created here, so every presenter has its own AnswerModel instance.
        taskMode = new AnswerModel();
        this.context = context;
    }

    @Override
    public void newDatas(AnswerBean bean) {

        // The view gets the data before hideProgress runs, so its content is already updated when
        // the indicator goes away.
        taskView.newDatas(bean);
        taskView.hideProgress();
    }

    @Override
    public void onSuccess(QuestionsBean bean) {

        taskView.onSuccess(bean);
        taskView.hideProgress();
    }

    @Override
    public void onSuccess1(AnswerResultBean bean) {

        taskView.onSuccess1(bean);
        taskView.hideProgress();
    }

    @Override
    public void onSuccess2(GoldBean bean) {

        taskView.onSuccess2(bean);
        taskView.hideProgress();
    }

    @Override
    public void onSuccess3(BaseBean bean) {
        taskView.onSuccess3(bean);
        taskView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {

        taskView.showLoadFailMsg(e);
        taskView.hideProgress();
    }

    /**
     * 签到答题
     *
     * @param srt
     */
    public void getAnswer(String srt) {

        taskView.showProgress();
        // Passing AnswerPresentImpl.this, which is the same object as plain this here, lets the
        // model call back into the result methods above.
        taskMode.getAnswer(srt, AnswerPresentImpl.this);
    }

    /**
     * 获取题目
     *
     * @param srt
     */
    public void getAnswerData(String srt) {

        taskView.showProgress();
        taskMode.getAnswerData(srt, AnswerPresentImpl.this);
    }

    /**
     * 获取答题结果
     *
     * @param srt
     */
    public void getAnswerResult(String srt) {

        taskView.showProgress();
        taskMode.getAnswerResult(srt, AnswerPresentImpl.this);
    }

    /**
     * 答题领取的奖励
     *
     * @param srt
     */
    public void getAnswerReward(String srt) {

        taskView.showProgress();
        taskMode.getAnswerReward(srt, AnswerPresentImpl.this);
    }

    /**
     * 领取健身奖励
     *
     * @param srt
     */
    public void getAnswerPhysical(String srt) {
        taskView.showProgress();
        taskMode.getAnswerPhysical(srt, AnswerPresentImpl.this);
    }

}
