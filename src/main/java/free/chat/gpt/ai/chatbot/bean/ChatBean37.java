package free.chat.gpt.ai.chatbot.bean;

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

        /** The same choices as a plain ChatBean answer. */
        public static class ResultBean extends ChatBean {
        }
    }
}
