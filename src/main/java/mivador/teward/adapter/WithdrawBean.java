package mivador.teward.adapter;

import java.util.List;

/**
 * Withdraw page: bindings, coins and the amounts on offer.
 */
public class WithdrawBean {
    /**
     * Bindings come as int flags, not booleans.
     */
    private int isBindAli;
    private int isBindWx;
    private int coin;
    /**
     * Money values stay strings as sent, both this balance and each option's money. They are shown
     * without parsing.
     */
    private String withdrawBalance;
    private List<WithdrawListBean> withdrawList;
    private String appID;
    private String appSecret;

    public int getIsBindAli() {
        return isBindAli;
    }

    public int getIsBindWx() {
        return isBindWx;
    }

    public int getCoin() {
        return coin;
    }

    public String getWithdrawBalance() {
        return withdrawBalance;
    }

    public List<WithdrawListBean> getWithdrawList() {
        return withdrawList;
    }

    public String getAppID() {
        return appID;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public static class WithdrawListBean {
        private int coin;
        private int withdrawId;
        private String money;
        /**
         * Holds the withdraw adapter's selection. It is the only field of the option with a
         * setter.
         */
        private boolean selected;

        public String getMoney() {
            return money;
        }

        public int getCoin() {
            return coin;
        }

        public int getWithdrawId() {
            return withdrawId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
