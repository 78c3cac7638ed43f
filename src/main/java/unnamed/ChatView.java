package unnamed;

import free.chat.gpt.ai.chatbot.bean.ChatHistoryBean;
import free.chat.gpt.ai.chatbot.bean.TopicBean;

import java.util.List;

/**
 * Every chat callback of ChatPresenter and ChatPresenter2 (text chat, topic chat, the chat tabs);
 * each screen overrides the ones it uses.
 */
public interface ChatView extends ChatView3 {

    /** Saved chats: the one asked for by id (loadHistory), or all of them (loadData). */
    default void onHistoryLoaded(List<ChatHistoryBean> data) {
    }

    /** A new chat was saved under this id. */
    default void onHistoryCreated(long id) {
    }

    default void onHistoryDeleted() {
    }

    default void onTopicsLoaded(List<TopicBean> topics) {
    }

    default void onTopicsError(String msg) {
    }

    /** The body of the server's answer to requestCompletion. */
    default void onCompletion(String body) {
    }

    /** requestCompletion failed. */
    default void onError(ApiException e) {
    }
}
