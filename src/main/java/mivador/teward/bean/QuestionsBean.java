package mivador.teward.bean;

import java.util.List;

/**
 * Quiz questions.
 */
public class QuestionsBean {
    private List<QuestionsListBean> questionsList;

    public List<QuestionsListBean> getQuestionsList() {
        return questionsList;
    }

    public static class QuestionsListBean {
        private String title;
        private int questionsId;
        private List<QuestionsAnswerListBean> questionsAnswerList;

        public String getTitle() {
            return title;
        }

        public int getQuestionsId() {
            return questionsId;
        }

        public List<QuestionsAnswerListBean> getQuestionsAnswerList() {
            return questionsAnswerList;
        }

        public static class QuestionsAnswerListBean {
            /**
             * Names an option. AnswerResultBean.ident uses the same names to point at the right
             * one.
             */
            private String ident;
            private String answer;

            public String getIdent() {
                return ident;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
