package free.chat.gpt.ai.chatbot.bean;

import java.util.List;

/**
 * Completion answer wrapped by the server: {"error_code":..,"data":{"result":{"choices":
 * [{"text":..}]}}}, parsed by Gson.
 */
public class ChatTopicBean37 {
    private int error_code;
    private DataBean data;

    public int getError_code() {
        return error_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            private List<ChoicesBean> choices;

            public List<ChoicesBean> getChoices() {
                return choices;
            }

            public static class ChoicesBean {
                private String text;

                public String getText() {
                    return text;
                }
            }
        }
    }
}
