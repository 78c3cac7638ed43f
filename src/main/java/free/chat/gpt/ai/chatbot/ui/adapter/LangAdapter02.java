/*
 * Shows language names as selectable tiles: the selected one uses the lang_ripple01 background
 * with white text, the others bg_filling_gray_ripple02 with black text. The payload overload
 * repeats the same styling without touching the name, so a payload refresh restyles a tile without
 * resetting its text.
 */
package free.chat.gpt.ai.chatbot.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.LangBean;

import java.util.List;

public class LangAdapter02 extends BaseQuickAdapter<LangBean, BaseViewHolder> {

    /**
     * Used only to resolve text colors through ContextCompat.
     */
    public Context context;
    public LangAdapter02(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LangBean langBean) {
        holder.setText(R.id.tv_lang_name, langBean.getLangText());
        // The background goes on the row root ll_lang_root and the text color on the name view.
        if(langBean.isSelect()){
            holder.setBackgroundResource(R.id.ll_lang_root,R.drawable.lang_ripple01);
            holder.setTextColor(R.id.tv_lang_name, ContextCompat.getColor(context,R.color.white));
        }else{
            holder.setBackgroundResource(R.id.ll_lang_root,R.drawable.bg_filling_gray_ripple02);
            holder.setTextColor(R.id.tv_lang_name, ContextCompat.getColor(context,R.color.black));
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LangBean item, @NonNull List<?> payloads) {
        // Non-empty payloads mean a partial refresh of the styling only; an empty list is passed
        // to the base class.
        if(payloads.size()>0){
            if(item.isSelect()){
                helper.setBackgroundResource(R.id.ll_lang_root,R.drawable.lang_ripple01);
                helper.setTextColor(R.id.tv_lang_name, ContextCompat.getColor(context,R.color.white));
            }else{
                helper.setBackgroundResource(R.id.ll_lang_root,R.drawable.bg_filling_gray_ripple02);
                helper.setTextColor(R.id.tv_lang_name, ContextCompat.getColor(context,R.color.black));
            }
        }else{
            super.convert(helper, item, payloads);
        }
    }
}
