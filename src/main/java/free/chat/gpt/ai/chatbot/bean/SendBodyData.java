/*
 * Carries a message list and a model name string for a request body. The no-argument constructor
 * leaves both null until their setters run, and the two-argument constructor stores the list as
 * passed, without copying it.
 */
package free.chat.gpt.ai.chatbot.bean;

import java.util.List;

public class SendBodyData {
    private List<SendMessage> messages;
    private String model;

    public SendBodyData() {
    }

    public List<SendMessage> getMessages() {
        return messages;
    }

    public String getModel() {
        return model;
    }

    public void setMessages(List<SendMessage> messages) {
        this.messages = messages;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public SendBodyData(List<SendMessage> messages, String model) {
        this.messages = messages;
        this.model = model;
    }
}
