/*
 * Adapter for cards built from FamousBean: a background resource, a cover image, a name and a
 * handle text. ll_start is registered so the host's child-click listener receives taps on it.
 */
package free.chat.gpt.ai.chatbot.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.FamousBean;

public class FamousAdapter extends BaseQuickAdapter<FamousBean, BaseViewHolder> {

    public FamousAdapter(Context context, int layoutId) {
        super(layoutId);
        addChildClickViewIds(R.id.ll_start);
    }

    @Override
    public void convert(BaseViewHolder helper, FamousBean item) {
        helper.setBackgroundResource(R.id.iv_bg,item.getRightBg());
        helper.setImageResource(R.id.iv_cover,item.getImg());
        helper.setText(R.id.tv_name,item.getName());
        // The handle wraps the doc text, so a doc of "x" is shown as "@x_Ai".
        helper.setText(R.id.tv_doc,"@"+item.getDoc()+"_Ai");
    }
}
