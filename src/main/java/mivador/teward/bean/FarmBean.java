package mivador.teward.bean;

import java.util.List;

/**
 * Farm page: the plots, the user's name and coins.
 */
public class FarmBean {
    private List<FarmListBean> farmList;
    private String nickName;
    private int coin;

    public List<FarmListBean> getFarmList() {
        return farmList;
    }

    public String getNickName() {
        return nickName;
    }

    public int getCoin() {
        return coin;
    }

    public static class FarmListBean {
        private int farmId;
        /**
         * The only settable field of a plot, so a plot can be changed in place without reloading
         * the page.
         */
        private int status;
        private int time;
        private int isGrowth;
        private int num;
        private int sowTimes;

        public int getFarmId() {
            return farmId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTime() {
            return time;
        }

        public int getIsGrowth() {
            return isGrowth;
        }

        public int getNum() {
            return num;
        }

        public int getSowTimes() {
            return sowTimes;
        }
    }
}
