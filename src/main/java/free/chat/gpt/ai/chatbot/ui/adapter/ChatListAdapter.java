/*
 * Adapter for the plain chat list, where roles 1 to 3 draw as the AI reply and any other role
 * draws as the user's message. A complete AI reply with text is shown at once if it comes from
 * history or its animation has already finished. Otherwise FadeInTextView types it in, and the
 * ChatItemListener is told the row's adapter position at the start and at the finish. A payload
 * bind stops a running fade and shows the full text once the item is marked finished.
 */
package free.chat.gpt.ai.chatbot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.ybq.android.spinkit.SpinKitView;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.ChatListBean;
import free.chat.gpt.ai.chatbot.ui.widget.FadeInTextView;

import java.util.List;

public class ChatListAdapter extends BaseQuickAdapter<ChatListBean, BaseViewHolder> {

    /**
     * Reassigned on every bind, so these point at the views of the most recently bound row.
     */
    public FadeInTextView messageView;
    public SpinKitView progressView;

    public ChatItemListener listener;

    /**
     * Optional callbacks set through setListener; every call site checks for null first.
     */
    public interface ChatItemListener {
        void onTypingFinished(int position);

        void onTypingStarted(int position,String text);
    }

    public ChatListAdapter(Context context, int layoutId) {
        super(layoutId);
        // These four child views reach the host's child-click listener. Copy and share are shown
        // only for role 1 replies.
        addChildClickViewIds(R.id.iv_copy,R.id.iv_stop_fade, R.id.iv_share,R.id.but_go_r_ad);

    }


    @Override
    public void convert(BaseViewHolder helper, ChatListBean item) {
        messageView = helper.getView(R.id.ftv_msg);
        progressView = helper.getView(R.id.progress);

        if (item.getRole() == 1 || item.getRole() == 2 || item.getRole() == 3) {

            helper.setBackgroundResource(R.id.ll_root, R.drawable.bg_filling_chat_ai);
            helper.setImageResource(R.id.iv_chat_hand, R.mipmap.home_ai_hand);
            helper.setText(R.id.tv_chat_name, "Chat AI");

            if (item.isComplete()) {
                messageView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getChatMsg())) {

                    if (item.getRole()==1){
                        helper.getView(R.id.iv_copy).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_share).setVisibility(View.VISIBLE);
                    }else {
                        helper.getView(R.id.iv_copy).setVisibility(View.GONE);
                        helper.getView(R.id.iv_share).setVisibility(View.GONE);
                    }



                    // The checks run in order, so a history item skips the animation even when its
                    // isAnimFinish is false.
                    if (item.isFormHistory()) {
                        messageView.setText(item.getChatMsg());
                        helper.getView(R.id.iv_stop_fade).setVisibility(View.GONE);
                    } else if (!item.isAnimFinish()) {

                        if (listener != null) {
                            // Fires on every bind of an unfinished item, before the fade starts.
                            listener.onTypingStarted(helper.getAdapterPosition(),item.getChatMsg());
                        }

                        helper.getView(R.id.iv_stop_fade).setVisibility(View.VISIBLE);
                        // The stop button stays visible from here until this row's fade reports
                        // that it has finished.
                        messageView.setFadeText(item.getChatMsg()).startFadeIn().setOnFadeFinishListener(new FadeInTextView.OnFadeFinishListener() {
                            @Override
                            public void onFadeFinish() {
                                helper.getView(R.id.iv_stop_fade).setVisibility(View.GONE);

                                if (item.getRole()==3){
                                    helper.getView(R.id.but_go_r_ad).setVisibility(View.VISIBLE);
                                }else {
                                    helper.getView(R.id.but_go_r_ad).setVisibility(View.GONE);
                                }


                                if (listener != null) {
                                    // getAdapterPosition is read when the fade finishes, so it
                                    // gives the row's position at that moment, not when the fade
                                    // began.
                                    listener.onTypingFinished(helper.getAdapterPosition());
                                }
                            }
                        });
                    } else {
                        messageView.setText(item.getChatMsg());
                        helper.getView(R.id.iv_stop_fade).setVisibility(View.GONE);
                    }
                }
            } else {
                // An incomplete reply shows only the spinner.
                messageView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
            }

        } else {

            // User rows hide copy and share explicitly, because a recycled AI row may have shown
            // them.
            helper.getView(R.id.iv_copy).setVisibility(View.GONE);
            helper.getView(R.id.iv_share).setVisibility(View.GONE);

            messageView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            helper.setBackgroundResource(R.id.ll_root, R.drawable.bg_filling_chat_my);
            helper.setImageResource(R.id.iv_chat_hand, R.mipmap.hoem_my_hand);
            helper.setText(R.id.tv_chat_name, "You");
            messageView.setText(item.getChatMsg());
        }
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatListBean item, @NonNull List<?> payloads) {
        if (payloads.size() > 0) {
            messageView = helper.getView(R.id.ftv_msg);
            if (item.isAnimFinish()) {
                // A finished item ends any fade still running on this row and shows the whole
                // message at once.
                messageView.stopFadeIn();
                messageView.setText(item.getChatMsg());
                helper.getView(R.id.iv_stop_fade).setVisibility(View.GONE);
            }
        } else {
            super.convert(helper, item, payloads);
        }
    }

    public void setListener(ChatItemListener listener) {
        this.listener = listener;
    }
}
