/*
 * Draws a row of type labels where the clicked entry gets a filled background with white text and
 * the others a second background with type_df text. The full bind sets the title and styling; the
 * payload overload lets a caller change only the highlight through notifyItemChanged with a
 * payload, without rebinding the text.
 */
package free.chat.gpt.ai.chatbot.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.HomeTypeBean;

import java.util.List;

public class HomeTypeAdapter extends BaseQuickAdapter<HomeTypeBean, BaseViewHolder> {

    /**
     * Needed to resolve color resources through ContextCompat.
     */
    public Context context;
    public HomeTypeAdapter(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HomeTypeBean homeTypeBean) {
        holder.setText(R.id.tv_type, homeTypeBean.getTitle());
        if(homeTypeBean.isClick()){
            holder.setBackgroundResource(R.id.tv_type, R.drawable.bg_filling_blue_type);
            holder.setTextColor(R.id.tv_type, ContextCompat.getColor(context,R.color.white));
        }else{
            holder.setBackgroundResource(R.id.tv_type, R.drawable.bg_filling_blue_type02);
            holder.setTextColor(R.id.tv_type, ContextCompat.getColor(context,R.color.type_df));
        }
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeTypeBean item, @NonNull List<?> payloads) {
        // A non-empty payload signals a partial refresh: only background and text color are
        // reapplied from isClick, and the title stays as bound. An empty list goes to the base
        // class.
        if(payloads.size()>0){
            if(item.isClick()){
                helper.setBackgroundResource(R.id.tv_type, R.drawable.bg_filling_blue_type);
                helper.setTextColor(R.id.tv_type, ContextCompat.getColor(context,R.color.white));
            }else{
                helper.setBackgroundResource(R.id.tv_type, R.drawable.bg_filling_blue_type02);
                helper.setTextColor(R.id.tv_type, ContextCompat.getColor(context,R.color.type_df));
            }
        }else{
            super.convert(helper, item, payloads);
        }
    }
}
