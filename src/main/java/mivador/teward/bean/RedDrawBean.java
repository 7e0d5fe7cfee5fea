package mivador.teward.bean;

import java.util.List;

/**
 * Welfare red-packet draw list.
 */
public class RedDrawBean {
    /**
     * Draw count as sent.
     */
    private int drawTimes;
    private String title;
    /**
     * Notices are plain strings, shown as they are.
     */
    private List<String> winNoticeList;
    private List<RedEnvelopeListBean> redEnvelopeList;
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;

    public int getDrawTimes() {
        return drawTimes;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getWinNoticeList() {
        return winNoticeList;
    }

    public List<RedEnvelopeListBean> getRedEnvelopeList() {
        return redEnvelopeList;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public static class RedEnvelopeListBean {
        private String icon;
        private String prize;
        private int number;
        /**
         * Start and end times stay strings as sent.
         */
        private String startTime;
        private String endTime;
        private int status;
        /**
         * An int with no unit fixed here.
         */
        private int time;
        private int redEnvelopeId;

        public String getIcon() {
            return icon;
        }

        public String getPrize() {
            return prize;
        }

        public int getNumber() {
            return number;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only settable field of a packet, so one packet can be changed in place.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getTime() {
            return time;
        }

        public int getRedEnvelopeId() {
            return redEnvelopeId;
        }
    }
}
