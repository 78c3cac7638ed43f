/*
 * Holds one url per generated image, taken from the answer's data list.
 */
package free.chat.gpt.ai.chatbot.bean;

import java.util.List;

/**
 * Image answer as {"data":[{"url":..}]}, parsed by Gson.
 */
public class ImageBean {
    /**
     * Null when the answer has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
