/*
 * Holds a page of image results as a list of items, each carrying only an image URL, plus an int
 * cursor for the next page. The list stays null until setItems is called.
 */
package free.chat.gpt.ai.chatbot.bean;

import java.util.List;

public class ChatArtImgBean {
    private List<ItemsBean> items;
    /**
     * nextCursor is an int and defaults to 0 until set.
     */
    private int nextCursor;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getNextCursor() {
        return nextCursor;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setNextCursor(int nextCursor) {
        this.nextCursor = nextCursor;
    }

    public static class ItemsBean {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
