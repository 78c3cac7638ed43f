package free.chat.gpt.ai.chatbot.bean;

/**
 * A type chip on the home tab: its title and whether it is the selected one.
 */
public class HomeTypeBean {
    private String title;
    private boolean click;

    public HomeTypeBean(String title, boolean click) {
        this.title = title;
        this.click = click;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
