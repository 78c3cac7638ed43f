/*
 * Shows one past chat per row: its formatted time, plus the last user message and the last AI
 * reply, taken from the item's stored JSON list of ChatListBean.
 */
package free.chat.gpt.ai.chatbot.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.ChatHistoryBean;
import free.chat.gpt.ai.chatbot.bean.ChatListBean;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.TimeUtils;

public class ChatHistoryAdapter extends BaseQuickAdapter<ChatHistoryBean, BaseViewHolder> {
    public ChatHistoryAdapter(Context context, int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatHistoryBean item) {

        helper.setText(R.id.tv_time, TimeUtils.formatTime(item.getChatTime()));
        // Cleared first, so a parse failure leaves empty texts, not the recycled row's.
        helper.setText(R.id.tv_my_msg, "");
        helper.setText(R.id.tv_ai_msg, "");
        try {
            // Gson parses the stored list on each bind. The TypeToken keeps the element type, so
            // each entry becomes a ChatListBean.
            List<ChatListBean> chatListBeans = new Gson().fromJson(item.getMsgJson(), new TypeToken<List<ChatListBean>>() {
            }.getType());
            if (!CollectionUtils.isEmpty(chatListBeans)) {
                // The second-to-last entry is taken as the user text and the last entry as the
                // reply; for example, five entries give indexes 3 and 4. A one-entry list throws
                // here and is caught below, which leaves both texts empty.
                helper.setText(R.id.tv_my_msg, chatListBeans.get(chatListBeans.size() - 2).getChatMsg());
                helper.setText(R.id.tv_ai_msg, chatListBeans.get(chatListBeans.size() - 1).getChatMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
