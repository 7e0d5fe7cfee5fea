package mivador.teward.bean;

import java.util.List;

/**
 * Lucky-draw page: the panel prizes, winner notices, free draws and share texts.
 */
public class LuckyBean {
    private List<DialListBean> dialList;
    private List<NoticeListBean> noticeList;
    /**
     * Free draws as sent.
     */
    private int times;
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;

    public List<DialListBean> getDialList() {
        return dialList;
    }

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public int getTimes() {
        return times;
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

    public static class DialListBean {
        private String title;
        private String img;
        private int dialId;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getDialId() {
            return dialId;
        }
    }

    public static class NoticeListBean {
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }

    public static class DialInviteBean {
        public static class InviteListBean {
        }
    }
}
