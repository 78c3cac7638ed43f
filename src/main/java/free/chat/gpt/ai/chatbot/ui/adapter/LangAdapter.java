/*
 * Lists languages as a name plus its code in parentheses, so a code of en is shown as (en), with a
 * check image on the selected entry. Selection changes can be pushed as a payload refresh that
 * only toggles the check.
 */
package free.chat.gpt.ai.chatbot.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.LangBean;

import java.util.List;

public class LangAdapter extends BaseQuickAdapter<LangBean, BaseViewHolder> {

    public LangAdapter(Context context, int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LangBean langBean) {
        // The two setText calls chain because each returns the holder.
        holder.setText(R.id.tv_lang_code, "(" + langBean.getLangCode() + ")").setText(R.id.tv_lang_name, langBean.getLangText());
        if (langBean.isSelect()) {
            holder.getView(R.id.iv_gou).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_gou).setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LangBean item, @NonNull List<?> payloads) {
        // Non-empty payloads toggle iv_gou from isSelect alone; the text views keep their bound
        // values.
        if (payloads.size() > 0) {
            if (item.isSelect()) {
                helper.getView(R.id.iv_gou).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_gou).setVisibility(View.GONE);
            }
        } else {
            super.convert(helper, item, payloads);
        }
    }
}
