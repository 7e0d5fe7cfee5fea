package mivador.teward.bean;

import java.util.List;

/**
 * A group of apps in the app-lock list.
 */
public class LockListBean {
    private String type;
    /**
     * Holds the passed list itself, so changes to it show here too.
     */
    private List<CommLockInfo> lockInfos;

    public LockListBean(String type, List<CommLockInfo> lockInfos) {
        this.type = type;
        this.lockInfos = lockInfos;
    }

    public String getType() {
        return type;
    }

    public List<CommLockInfo> getLockInfos() {
        return lockInfos;
    }
}
