package mivador.teward.bean;

/**
 * Me tab summary.
 */
public class MeBean {
    private String nickName;
    private String inviteCode;
    private int coin;
    /**
     * The balance is a string as sent, while coin and todayCoin are ints.
     */
    private String withdrawBalance;
    private int todayCoin;
    private String fromInviteCode;
    private String qq;
    private String avatar;
    /**
     * An int flag, not a boolean.
     */
    private int isRead;
    private String businessContacts;

    public String getNickName() {
        return nickName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getCoin() {
        return coin;
    }

    public String getWithdrawBalance() {
        return withdrawBalance;
    }

    public int getTodayCoin() {
        return todayCoin;
    }

    public String getFromInviteCode() {
        return fromInviteCode;
    }

    public String getQq() {
        return qq;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getBusinessContacts() {
        return businessContacts;
    }
}
