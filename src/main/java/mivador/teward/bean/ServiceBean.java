package mivador.teward.bean;

import java.util.List;

/**
 * Task tab: check-in, task lists, coins and the WeChat app keys.
 */
public class ServiceBean {
    /**
     * This class is read-only, like most beans here. Until a parser fills them, the ints read 0
     * and the lists and Strings read null, so callers iterating a list must check for null.
     */
    private SignClockDataBean signClockData;
    private List<MoreTaskListBean> moreTaskList;
    private List<NewTaskListBean> newTaskList;
    private List<TaskListBean> taskList;
    private int coin;
    private String coinToBalance;
    private String appID;
    private String appSecret;
    private int taskNum;
    private int taskTotalNum;
    private int isJoinMoreTask;
    private int time;
    private int isExtraAward;

    public SignClockDataBean getSignClockData() {
        return signClockData;
    }

    public List<MoreTaskListBean> getMoreTaskList() {
        return moreTaskList;
    }

    public List<NewTaskListBean> getNewTaskList() {
        return newTaskList;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public int getCoin() {
        return coin;
    }

    public String getCoinToBalance() {
        return coinToBalance;
    }

    public String getAppID() {
        return appID;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public int getTaskTotalNum() {
        return taskTotalNum;
    }

    public int getIsJoinMoreTask() {
        return isJoinMoreTask;
    }

    public int getTime() {
        return time;
    }

    public int getIsExtraAward() {
        return isExtraAward;
    }

    /**
     * The nested beans are static so they can be created without a ServiceBean instance. A
     * non-static inner class would need one, and a parser could not build it alone.
     */
    public static class SignClockDataBean {
        private int days;
        private int tomoCoin;
        private List<DayListBean> dayList;

        public int getDays() {
            return days;
        }

        public int getTomoCoin() {
            return tomoCoin;
        }

        public List<DayListBean> getDayList() {
            return dayList;
        }

        /**
         * One entry per day of the check-in row. isToday and isClock are ints, not booleans.
         */
        public static class DayListBean {
            private int isToday;
            private int isClock;
            private int coin;
            private int day;

            public int getIsToday() {
                return isToday;
            }

            public int getIsClock() {
                return isClock;
            }

            public int getCoin() {
                return coin;
            }

            public int getDay() {
                return day;
            }
        }
    }

    /**
     * Apart from its type, this differs from NewTaskListBean only in having desc. The two lists
     * map to separate types.
     */
    public static class TaskListBean {
        private String icon;
        private String title;
        private String desc;
        private int coin;
        private int type;
        private int status;
        private int taskId;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public int getCoin() {
            return coin;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getTaskId() {
            return taskId;
        }
    }

    public static class NewTaskListBean {
        private String icon;
        private String title;
        private int coin;
        private int status;
        private int type;
        private int taskId;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public int getCoin() {
            return coin;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getTaskId() {
            return taskId;
        }
    }

    /**
     * Also the task detail reply; passed between screens as fastjson text.
     */
    public static class MoreTaskListBean {
        /**
         * Unlike the other nested beans, this one has setters. fastjson fills private fields
         * through setters and writes them through getters, so dropping a pair loses that field
         * when the bean crosses screens as text.
         */
        private int taskMoreId;
        private String icon;
        private String title;
        private String reason;
        private String flow;
        private String exampleImgs;
        private String url;
        private int status;
        private int coin;
        private int time;

        public int getTaskMoreId() {
            return taskMoreId;
        }

        public void setTaskMoreId(int taskMoreId) {
            this.taskMoreId = taskMoreId;
        }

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

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public String getExampleImgs() {
            return exampleImgs;
        }

        public void setExampleImgs(String exampleImgs) {
            this.exampleImgs = exampleImgs;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
