/*
 * Binds topic entries to a name, a description and a left icon taken from each MessageBean.
 */
package free.chat.gpt.ai.chatbot.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.TopicBean;

public class TopicAdapter extends BaseQuickAdapter<TopicBean.MessageBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, TopicBean.MessageBean item) {
        helper.setText(R.id.tv_topic,item.getTopicName());
        helper.setText(R.id.tv_doc,item.getTopicDoc());
        helper.setImageResource(R.id.iv_left,item.getLeftIcon());
    }

    protected TopicAdapter() {
        // Passes layout id 0 to the base class; being protected, it can be called only from
        // subclasses or this package.
        super(0);
    }
}
