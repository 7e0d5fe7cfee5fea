package mivador.teward.bean;

/**
 * WeChat sns/userinfo reply.
 */
public class WeChatInfo {
    private String nickname;
    /**
     * The field names match the reply's keys exactly, all lowercase.
     */
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
