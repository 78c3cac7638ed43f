package free.chat.gpt.ai.chatbot.bean;

/**
 * One chat message, {"content":..,"role":..}, as an element of SendBodyData.messages.
 */
public class SendMessage {
    private String content;
    private String role;

    public SendMessage(String content, String role) {
        this.content = content;
        this.role = role;
    }
}
