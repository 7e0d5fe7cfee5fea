/*
 * Carries a question number and that question's answer result; getMessage and setMessage read and
 * write the number. AnswerFragment posts it with the 1-based number of the answered question.
 */
package mivador.teward.event;

import mivador.teward.bean.AnswerResultBean;

public class AnswerEvent {

    public AnswerEvent(int question, AnswerResultBean trueNum){
        this.postion=question;
        this.trueNum=trueNum;
    }

    int postion;

    AnswerResultBean trueNum;

    public AnswerResultBean getTrueNum() {
        return trueNum;
    }

    public void setTrueNum(AnswerResultBean trueNum) {
        this.trueNum = trueNum;
    }

    public int getMessage() {
        return postion;
    }

    public void setMessage(int message) {
        this.postion = message;
    }

}
