package free.chat.gpt.ai.chatbot.bean;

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

        /** The same choices as a plain ChatTopicBean answer. */
        public static class ResultBean extends ChatTopicBean {
        }
    }
}
