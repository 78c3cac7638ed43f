package unnamed;

import com.blankj.utilcode.util.AppUtils;
import com.lizao.mymvp.base.BaseApplication;

import free.chat.gpt.ai.chatbot.Dataase.ChatHistoryDatabase;

import java.util.HashMap;

/**
 * ChatPresenter2 plus what the text chat and the chat tabs ask for: a question to the server, and
 * the tabs' saved chats and topics.
 */
public class ChatPresenter extends ChatPresenter2 {

    public ChatPresenter(ChatView chatView) {
        super(chatView);
    }

    /**
     * The answer (or the server's limit, error_code 100) reaches onChatResult; a failed request
     * reaches onChatError.
     */
    public void sendMessage(String msg) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("act", "chat");
        hashMap.put("prompt", msg);
        hashMap.put("phoneId", DeviceIds.getPhoneId());
        hashMap.put("version", String.valueOf(AppUtils.getAppVersionCode()));
        subscribeObserver(
                ApiClient.Companion.getInstance(AppContextHolder.context).chat(hashMap),
                new ApiObserver(view) {
                    @Override
                    public void onSuccess(String body) {
                        if (view != null) view.onChatResult(new ApiException(body));
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) view.onChatError(e.getMessage());
                    }
                }
        );
    }

    /** The chat tabs' data: every saved chat (onHistoryLoaded) and the topics (onTopicsLoaded). */
    public void loadData() {
        subscribeConsumer(
                ChatHistoryDatabase.getInstance(BaseApplication.getContext()).chatHistoryDao().getAll(),
                chatHistoryBeans -> {
                    if (view != null) view.onHistoryLoaded(chatHistoryBeans);
                }
        );
        loadTopics();
    }
}
