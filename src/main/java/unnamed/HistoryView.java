package unnamed;

import free.chat.gpt.ai.chatbot.bean.ChatHistoryBean;

import java.util.List;

public interface HistoryView extends MvpView {

    /** Every saved chat, in the store's order. */
    void onHistoryLoaded(List<ChatHistoryBean> data);
}
