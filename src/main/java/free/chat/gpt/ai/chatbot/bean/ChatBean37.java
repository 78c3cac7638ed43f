package free.chat.gpt.ai.chatbot.bean;

import java.util.List;

/**
 * Chat answer wrapped by the server: {"error_code":..,"data":{"result":{"choices":[{"message":
 * {"content":..}}]}}}, parsed by Gson.
 */
public class ChatBean37 {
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
                private MessageBean message;

                public MessageBean getMessage() {
                    return message;
                }

                public static class MessageBean {
                    private String content;

                    public String getContent() {
                        return content;
                    }
                }
            }
        }
    }
}
