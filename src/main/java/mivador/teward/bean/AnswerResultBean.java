package mivador.teward.bean;

/**
 * Result of one quiz answer: isTrue 1 when right, ident of the right option.
 */
public class AnswerResultBean {
    /**
     * Only 1 means right. A 0 or a missing field reads as wrong.
     */
    private int isTrue;
    private String ident;

    public int getIsTrue() {
        return isTrue;
    }

    public String getIdent() {
        return ident;
    }
}
