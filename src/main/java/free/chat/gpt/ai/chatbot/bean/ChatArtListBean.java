/*
 * Holds one message row for an image-capable chat: a role code, text, timestamp, display flags and
 * an optional list of image strings. The three constructors build on each other's fields. The
 * shortest leaves isComplete false and imgList null, the four-argument one adds isComplete, and
 * the five-argument one also sets imgList. The mute, animation and history flags are never set by
 * a constructor and start false.
 */
package free.chat.gpt.ai.chatbot.bean;

import java.util.List;

public class ChatArtListBean {
    private int role;
    private String chatMsg;
    private long chatTime;
    /**
     * isMute, isAnimFinish and isFormHistory default to false and change only through their
     * setters.
     */
    private boolean isMute;
    private boolean isAnimFinish;
    private boolean isFormHistory;
    /**
     * The explicit false matches the boolean default, so only the four- and five-argument
     * constructors or setComplete make it true.
     */
    private boolean isComplete = false;
    /**
     * Null unless the five-argument constructor or setImgList supplies it, so callers that iterate
     * it must handle null. The list is stored as passed and is not copied.
     */
    private List<String> imgList;

    public ChatArtListBean(int role, String chatMsg, long chatTime) {
        this.role = role;
        this.chatMsg = chatMsg;
        this.chatTime = chatTime;
    }

    public String getChatMsg() {
        return chatMsg;
    }

    public long getChatTime() {
        return chatTime;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public int getRole() {
        return role;
    }

    public boolean isAnimFinish() {
        return isAnimFinish;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isFormHistory() {
        return isFormHistory;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setAnimFinish(boolean animFinish) {
        isAnimFinish = animFinish;
    }

    public void setChatMsg(String chatMsg) {
        this.chatMsg = chatMsg;
    }

    public void setChatTime(long chatTime) {
        this.chatTime = chatTime;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setFormHistory(boolean formHistory) {
        isFormHistory = formHistory;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public ChatArtListBean(int role, String chatMsg, long chatTime, boolean isComplete) {
        this.role = role;
        this.chatMsg = chatMsg;
        this.chatTime = chatTime;
        this.isComplete = isComplete;
    }

    public ChatArtListBean(int role, String chatMsg, long chatTime, boolean isComplete, List<String> imgList) {
        this.role = role;
        this.chatMsg = chatMsg;
        this.chatTime = chatTime;
        this.isComplete = isComplete;
        this.imgList = imgList;
    }
}
