/*
 * Pairs an int image value with a mutable selection flag, both set at construction.
 */
package free.chat.gpt.ai.chatbot.bean;

public class RobotBean {
    private int img;
    private boolean isSelect;

    public RobotBean(int img, boolean isSelect) {
        this.img = img;
        this.isSelect = isSelect;
    }

    public int getImg() {
        return img;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
