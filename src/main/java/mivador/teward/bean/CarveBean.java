package mivador.teward.bean;

import java.util.List;

/**
 * Carve-gold page: the avatars to tap and the user's coins.
 */
public class CarveBean {
    /**
     * Has no default, so it is null when the reply lacks the field. Check before iterating.
     */
    private List<CarveUserBean> carveUserList;
    private int coin;

    public List<CarveUserBean> getCarveUserList() {
        return carveUserList;
    }

    public int getCoin() {
        return coin;
    }

    public static class CarveUserBean {
        private String avatar;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public int getUid() {
            return uid;
        }
    }
}
