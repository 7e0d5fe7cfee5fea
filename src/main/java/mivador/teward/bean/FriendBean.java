package mivador.teward.bean;

import java.util.List;

/**
 * One page of invited friends.
 */
public class FriendBean {
    private List<InviteFriendsListBean> inviteFriendsList;
    /**
     * An int flag, not a boolean, telling whether another page follows.
     */
    private int isNextPage;

    public List<InviteFriendsListBean> getInviteFriendsList() {
        return inviteFriendsList;
    }

    public int getIsNextPage() {
        return isNextPage;
    }

    public static class InviteFriendsListBean {
        private String avatar;
        private String nickName;
        /**
         * Kept as sent, not parsed.
         */
        private String createTime;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
