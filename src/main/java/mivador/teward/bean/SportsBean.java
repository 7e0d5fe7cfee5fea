package mivador.teward.bean;

import java.util.List;

/**
 * Sports list.
 */
public class SportsBean {
    /**
     * Nothing initialises the list. A reply without sportsList leaves it null, not empty.
     */
    private List<SportsListBean> sportsList;

    public List<SportsListBean> getSportsList() {
        return sportsList;
    }

    /**
     * Static, so it can be built without an outer SportsBean.
     */
    public static class SportsListBean {
        private String img;
        private String title;
        private String desc;
        private String intro;
        private int status;
        private int sportsId;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getIntro() {
            return intro;
        }

        public int getStatus() {
            return status;
        }

        public int getSportsId() {
            return sportsId;
        }
    }
}
