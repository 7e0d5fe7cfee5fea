/*
 * Carries a boolean flag, isLand, together with an answer result. Both are set by the constructor
 * and can be replaced through the setters.
 */
package mivador.teward.event;

import mivador.teward.bean.AnswerResultBean;

public class AnswerFinishEvent {

    public AnswerFinishEvent(boolean isLand,AnswerResultBean trueNums){
        this.isLand=isLand;
        this.trueNum=trueNums;
    }
    private AnswerResultBean trueNum;

    public AnswerResultBean getTrueNum() {
        return trueNum;
    }

    public void setTrueNum(AnswerResultBean trueNum) {
        this.trueNum = trueNum;
    }

    private boolean isLand;

    public boolean isLand() {
        return isLand;
    }

    public void setLand(boolean land) {
        isLand = land;
    }

}
