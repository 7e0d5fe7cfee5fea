package mivador.teward.bean;

import java.util.List;

/**
 * The user's red-packet draws.
 */
public class MyDrawBean {
    private List<DrawListBean> drawList;

    public List<DrawListBean> getDrawList() {
        return drawList;
    }

    public static class DrawListBean {
        private String title;
        /**
         * code and prize stay strings as sent.
         */
        private String code;
        private String prize;

        public String getTitle() {
            return title;
        }

        public String getCode() {
            return code;
        }

        public String getPrize() {
            return prize;
        }
    }
}
