package mivador.teward.bean;

import java.util.List;

/**
 * Replies to the user's feedback.
 */
public class FeedBackMsgBean {
    private List<FeedbackListBean> feedbackList;

    public List<FeedbackListBean> getFeedbackList() {
        return feedbackList;
    }

    public static class FeedbackListBean {
        private String content;
        private String reply;
        /**
         * Kept as the string sent and shown without parsing.
         */
        private String time;

        public String getContent() {
            return content;
        }

        public String getReply() {
            return reply;
        }

        public String getTime() {
            return time;
        }
    }
}
