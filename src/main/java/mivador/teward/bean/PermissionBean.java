package mivador.teward.bean;

import java.util.List;

/**
 * Permission tasks and the coins won by them.
 */
public class PermissionBean {
    private List<TaskListBean> taskList;
    /**
     * The coins of the whole page, apart from each task's own coin.
     */
    private int coin;

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public int getCoin() {
        return coin;
    }

    public static class TaskListBean {
        private int type;
        private int taskId;
        /**
         * status has a setter, so a task can be changed in place without reloading the list.
         */
        private int status;
        private String title;
        private String desc;
        private int coin;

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

        public int getTaskId() {
            return taskId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
