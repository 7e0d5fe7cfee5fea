package mivador.teward.bean;

/**
 * Result of one lucky-panel spin.
 */
public class DialBeginBean {
    private int dialId;
    private int times;
    private int type;
    /**
     * The field is named getCoin, hence the getter getGetCoin.
     */
    private int getCoin;

    public int getDialId() {
        return dialId;
    }

    public int getTimes() {
        return times;
    }

    public int getType() {
        return type;
    }

    public int getGetCoin() {
        return getCoin;
    }
}
