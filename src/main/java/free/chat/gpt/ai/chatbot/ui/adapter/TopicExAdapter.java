/*
 * Shows each string item as the text of tv_topic_ex in the row layout passed to the constructor.
 */
package free.chat.gpt.ai.chatbot.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.chat.gpt.ai.chatbot.R;

public class TopicExAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TopicExAdapter(Context context, int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_topic_ex,item);
    }
}
