package mivador.teward.bean;

import java.util.List;

/**
 * One red-packet draw in detail.
 */
public class RedDrawDetailBean {
    /**
     * There are no setters or constructor, so until filled by reflection every int reads 0 and
     * every String and the list read null.
     */
    private int joinNum;
    private String prize;
    private int number;
    private String endTime;
    private List<String> couponsList;
    private int status;
    private int time;
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;

    public int getJoinNum() {
        return joinNum;
    }

    public String getPrize() {
        return prize;
    }

    public int getNumber() {
        return number;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<String> getCouponsList() {
        return couponsList;
    }

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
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
}
