package mivador.teward.bean;

import java.util.List;

/**
 * Home tab figures and its more-task list.
 */
public class HomeBean {
    private int guardDay;
    private int coin;
    private int time;
    private String title;
    private int lastRedPacketTime;
    /**
     * Null when the reply lacks the list.
     */
    private List<MoreTaskListBean> moreTaskList;
    /**
     * isJoinMoreTask and isSpeedAward are int flags as sent, not booleans.
     */
    private int isJoinMoreTask;
    private int taskId;
    private int isSpeedAward;

    public int getGuardDay() {
        return guardDay;
    }

    public int getCoin() {
        return coin;
    }

    public int getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getLastRedPacketTime() {
        return lastRedPacketTime;
    }

    public List<MoreTaskListBean> getMoreTaskList() {
        return moreTaskList;
    }

    public int getIsJoinMoreTask() {
        return isJoinMoreTask;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getIsSpeedAward() {
        return isSpeedAward;
    }

    /**
     * Written with fastjson and read back as ServiceBean.MoreTaskListBean by the detail screen.
     */
    public static class MoreTaskListBean {
        /**
         * Every field has a getter and a setter because fastjson writes through getters and reads
         * through setters. Field names must match ServiceBean.MoreTaskListBean, or values are lost
         * in the round trip.
         */
        private String icon;
        private String title;
        private int coin;
        private int status;
        /**
         * Stays a string through the round trip.
         */
        private String applyTime;
        private int taskMoreId;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public int getTaskMoreId() {
            return taskMoreId;
        }

        public void setTaskMoreId(int taskMoreId) {
            this.taskMoreId = taskMoreId;
        }
    }
}
