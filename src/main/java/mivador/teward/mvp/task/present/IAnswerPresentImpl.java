/*
 * Result callbacks that AnswerPresentImpl implements. Each carries the bean type of one reply, and
 * showLoadFailMsg carries any error.
 */
package mivador.teward.mvp.task.present;

import mivador.teward.bean.AnswerBean;
import mivador.teward.bean.AnswerResultBean;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.QuestionsBean;

public interface IAnswerPresentImpl {
    void newDatas(AnswerBean bean);

    void onSuccess(QuestionsBean bean);

    void onSuccess1(AnswerResultBean bean);

    void onSuccess2(GoldBean bean);

    void onSuccess3(BaseBean bean);

    void showLoadFailMsg(Throwable e);
}
