/*
 * ChatBean37's ResultBean extends this class, so wrapped and plain chat answers are read through
 * the same choices list.
 */
package free.chat.gpt.ai.chatbot.bean;

import java.util.List;

/**
 * Chat answer as {"choices":[{"message":{"content":..}}]}, parsed by Gson.
 */
public class ChatBean {
    /**
     * Null when the JSON has no choices key, which is why callers check it before get(0).
     */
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
