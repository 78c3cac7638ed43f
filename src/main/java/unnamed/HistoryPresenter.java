/*
 * Reads every saved chat from the database and gives the list to the view.
 */
package unnamed;

import com.lizao.mymvp.base.BaseApplication;

import free.chat.gpt.ai.chatbot.Dataase.ChatHistoryDatabase;

/** Loads the saved chats for HistoryActivity. */
public class HistoryPresenter extends BasePresenter<HistoryView> {

    public HistoryPresenter(HistoryView view) {
        super(view);
    }

    /**
     * The query runs only when subscribeConsumer subscribes. The view gets the whole list, which
     * may be empty.
     */
    public void loadData() {
        subscribeConsumer(
                ChatHistoryDatabase.getInstance(BaseApplication.getContext()).chatHistoryDao().getAll(),
                chatHistoryBeans -> {
                    if (view != null) view.onHistoryLoaded(chatHistoryBeans);
                }
        );
    }
}
