package mivador.teward.bean;

import java.util.List;

/**
 * One page of withdrawal records and the total withdrawn.
 */
public class WithDrawRecordBean {
    private List<WithdRawRecordListBean> withdrawRecordList;
    private int isNextPage;
    /**
     * The total is a double, but each record's money is a String. Summing records means parsing
     * each one first.
     */
    private double money;

    public List<WithdRawRecordListBean> getWithdrawRecordList() {
        return withdrawRecordList;
    }

    public int getIsNextPage() {
        return isNextPage;
    }

    public double getMoney() {
        return money;
    }

    public static class WithdRawRecordListBean {
        private String time;
        private int status;
        private String money;

        public String getTime() {
            return time;
        }

        public int getStatus() {
            return status;
        }

        public String getMoney() {
            return money;
        }
    }
}
