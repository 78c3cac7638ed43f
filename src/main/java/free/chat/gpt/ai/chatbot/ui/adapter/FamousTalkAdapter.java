/*
 * Binds chat rows for a RecyclerView, choosing per item between an AI-side layout (avatar, name,
 * message or loading spinner, plus a share or ad button) and a plain own-message text. The avatar
 * image and name come from the constructor and are the same for every AI-side row. Once an AI-side
 * row is complete with non-empty text, the registered listener gets its position; this happens on
 * every such bind, including rebinds after scrolling.
 */
package free.chat.gpt.ai.chatbot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.ybq.android.spinkit.SpinKitView;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.ChatListBean;
import free.chat.gpt.ai.chatbot.ui.widget.FadeInTextView;

public class FamousTalkAdapter extends BaseQuickAdapter<ChatListBean, BaseViewHolder> {

    /**
     * Drawable resource for the avatar; 0 selects the bundled home_ai_hand image instead.
     */
    public int handRes;
    public String userName;
    public TalkCompleteListener completeListener;
    /**
     * msgView and progressView are overwritten on each convert call, so they point at the views of
     * whichever row was bound last.
     */
    public FadeInTextView msgView;
    public SpinKitView progressView;

    public interface TalkCompleteListener{
        void onComplete(int position);
    }

    public void setCompleteListener(TalkCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public FamousTalkAdapter(Context context, int layoutId, int handRes, String userName) {
        super(layoutId);
        this.handRes = handRes;
        this.userName = userName;
        // Registers these child views so taps on them go to the adapter's item-child click
        // listener rather than the row click.
        addChildClickViewIds(R.id.iv_share,R.id.but_go_r_ad);
    }

    @Override
    public void convert(BaseViewHolder holder, ChatListBean bean) {
        msgView = holder.getView(R.id.ftv_msg);
        progressView = holder.getView(R.id.progress);

        // Roles 1 and 3 take the AI-side layout; every other role value falls to the else branch
        // and shows only tv_my_talk.
        if(bean.getRole()==1||bean.getRole()==3){
            if(handRes!=0) {
                holder.setImageResource(R.id.div_hand,handRes);
            }else {
                holder.setImageResource(R.id.div_hand,R.mipmap.home_ai_hand);
            }
            holder.setText(R.id.tv_name,userName);
            holder.getView(R.id.tv_my_talk).setVisibility(View.GONE);
            holder.getView(R.id.ll_ai).setVisibility(View.VISIBLE);
            if (bean.isComplete()) {
                msgView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                // Role 1 shows the share icon, role 3 shows but_go_r_ad in its place.
                if(bean.getRole()==1) {
                    holder.getView(R.id.iv_share).setVisibility(View.VISIBLE);
                    holder.getView(R.id.but_go_r_ad).setVisibility(View.GONE);
                }
                else{
                    holder.getView(R.id.iv_share).setVisibility(View.GONE);
                    holder.getView(R.id.but_go_r_ad).setVisibility(View.VISIBLE);
                }
                // Null or empty text leaves msgView's text as it was and skips the listener.
                if(!TextUtils.isEmpty(bean.getChatMsg())){
                    msgView.setText(bean.getChatMsg());
                    if(completeListener!=null) {
                        completeListener.onComplete(holder.getAdapterPosition());
                    }
                }
            } else {
                // While incomplete, the spinner takes the message's place and the share icon is
                // hidden.
                msgView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_share).setVisibility(View.GONE);
            }
        }else{
            holder.getView(R.id.tv_my_talk).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_ai).setVisibility(View.GONE);
            holder.setText(R.id.tv_my_talk,bean.getChatMsg());
            holder.getView(R.id.iv_share).setVisibility(View.GONE);
        }
    }
}
