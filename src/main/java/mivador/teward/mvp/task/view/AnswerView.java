/*
 * Callbacks a screen implements for the answer feature: progress toggles and one result method per
 * response bean, or a Throwable on failure. The beans match in type the data of api/getAnswer,
 * getAnswerData, getAnswerResult, getAnswerReward and getAnswerPhysical.
 */
package mivador.teward.mvp.task.view;

import mivador.teward.bean.AnswerBean;
import mivador.teward.bean.AnswerResultBean;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.QuestionsBean;

public interface AnswerView {
    /**
     * 显示进度条
     * */
    void showProgress();

    /**
     * 隐藏进度条
     * */
    void hideProgress();

    void newDatas(AnswerBean newsList);

    void onSuccess(QuestionsBean questionsBean);
    void onSuccess1(AnswerResultBean resultBean);
    void onSuccess2(GoldBean goldBean);

    void onSuccess3(BaseBean baseBean);

    /**
     * 数据加载失败
     * */
    void showLoadFailMsg(Throwable e);
}
