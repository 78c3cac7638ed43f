/*
 * ChatTopicBean37's ResultBean extends this class, so both answer shapes read choices the same
 * way.
 */
package free.chat.gpt.ai.chatbot.bean;

import java.util.List;

/**
 * Completion answer as {"choices":[{"text":..}]}, parsed by Gson.
 */
public class ChatTopicBean {
    private List<ChoicesBean> choices;

    public List<ChoicesBean> getChoices() {
        return choices;
    }

    public static class ChoicesBean {
        /**
         * The only field read from each choice.
         */
        private String text;

        public String getText() {
            return text;
        }
    }
}
