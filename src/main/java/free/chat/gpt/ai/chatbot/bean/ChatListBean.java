/*
 * Holds one plain chat message row: an int role code, message text, a long timestamp and four
 * boolean display flags. Only isComplete can be set through a constructor. The three-argument
 * constructor leaves it false, and the four-argument one sets it. The mute, animation and history
 * flags stay false until their setters are called.
 */
package free.chat.gpt.ai.chatbot.bean;

public class ChatListBean {
    private int role;
    private String chatMsg;
    private long chatTime;
    /**
     * Default to false and are changed only by setters. Neither constructor touches them.
     */
    private boolean isMute;
    private boolean isAnimFinish;
    private boolean isFormHistory;
    /**
     * The explicit false equals the Java default, so only the four-argument constructor or
     * setComplete turn it on.
     */
    private boolean isComplete = false;

    /**
     * Leaves isComplete false, for example for a message still being produced. Callers that need a
     * finished message use the four-argument form or call setComplete(true).
     */
    public ChatListBean(int role, String chatMsg, long chatTime) {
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

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public ChatListBean(int role, String chatMsg, long chatTime, boolean isComplete) {
        this.role = role;
        this.chatMsg = chatMsg;
        this.chatTime = chatTime;
        this.isComplete = isComplete;
    }
}
