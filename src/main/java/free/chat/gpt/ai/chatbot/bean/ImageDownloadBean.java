/*
 * Pairs a remote image URL with a local path string, both set at construction and replaceable
 * through setters.
 */
package free.chat.gpt.ai.chatbot.bean;

public class ImageDownloadBean {
    private String netUrl;
    private String locUrl;

    public ImageDownloadBean(String netUrl, String locUrl) {
        this.netUrl = netUrl;
        this.locUrl = locUrl;
    }

    public String getLocUrl() {
        return locUrl;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setLocUrl(String locUrl) {
        this.locUrl = locUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }
}
