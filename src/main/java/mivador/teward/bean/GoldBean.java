package mivador.teward.bean;

/**
 * Coins credited by a task: getCoin is the amount won, coin the new total.
 */
public class GoldBean {
    /**
     * The field is named getCoin, hence the getter getGetCoin.
     */
    private int getCoin;
    private int coin;
    /**
     * A string as sent, not computed from coin here.
     */
    private String coinToBalance;

    public int getGetCoin() {
        return getCoin;
    }

    public int getCoin() {
        return coin;
    }

    public String getCoinToBalance() {
        return coinToBalance;
    }
}
