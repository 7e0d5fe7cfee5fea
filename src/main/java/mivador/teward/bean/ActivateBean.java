package mivador.teward.bean;

/**
 * Device login reply; kept as MyApplication.userBean for the whole session.
 */
public class ActivateBean {
    private int userId;
    private int stepSwitch;
    private String baseurl;
    private String shareUrl;
    private String avatar;
    private String nickName;

    public int getUserId() {
        return userId;
    }

    public int getStepSwitch() {
        return stepSwitch;
    }

    public String getBaseurl() {
        return baseurl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Avatar and nick name are the only settable fields, so the session copy can follow profile
     * edits without a new login. The other fields stay as the login reply gave them.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
