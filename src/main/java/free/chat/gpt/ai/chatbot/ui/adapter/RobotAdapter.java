/*
 * Shows robot images, each drawn as the background of iv_robot, with iv_robot_bg visible only on
 * the selected item. A payload refresh toggles that marker without reapplying the image.
 */
package free.chat.gpt.ai.chatbot.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.RobotBean;

import java.util.List;

public class RobotAdapter extends BaseQuickAdapter<RobotBean, BaseViewHolder> {

    public RobotAdapter(Context context, int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RobotBean robotBean) {
        // getImg must return a drawable resource id, since it is set as a background resource.
        holder.setBackgroundResource(R.id.iv_robot,robotBean.getImg());
        if(robotBean.isSelect()){
            holder.getView(R.id.iv_robot_bg).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_robot_bg).setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RobotBean item, @NonNull List<?> payloads) {
        // Non-empty payloads update only the selection marker; an empty list goes to the base
        // class.
        if(payloads.size()>0){
            if(item.isSelect()){
                helper.getView(R.id.iv_robot_bg).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.iv_robot_bg).setVisibility(View.GONE);
            }
        }else{
            super.convert(helper, item, payloads);
        }
    }
}
