/*
 * Chat adapter for conversations whose replies may carry images. Roles 1 to 3 render as the AI
 * reply labelled "Chat AI"; any other role renders as the user's message labelled "You". An AI row
 * shows a spinner until its item is complete. After that it shows the text, a but_go_r_ad button
 * for role 3 only and, when images exist, a ViewPager2 with a page counter. A bind with payloads
 * only updates the text, and only once the item's animation is marked finished.
 */
package free.chat.gpt.ai.chatbot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.ybq.android.spinkit.SpinKitView;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.ChatArtListBean;

import java.util.List;

import unnamed.CollectionUtils;

public class ChatArtListAdapter extends BaseQuickAdapter<ChatArtListBean, BaseViewHolder> {
    public Context context;

    /**
     * These are overwritten on every bind, so they hold the views of the most recently bound row,
     * not of any one item.
     */
    public TextView messageView;
    public SpinKitView progressView;

    public ViewPager2 answerImagesPager;

    public ChatArtListAdapter(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
        // Registering but_go_r_ad lets the host's child-click listener receive taps on it.
        addChildClickViewIds(R.id.but_go_r_ad);

    }


    @Override
    public void convert(BaseViewHolder helper, ChatArtListBean item) {
        messageView = helper.getView(R.id.ftv_msg);
        progressView = helper.getView(R.id.progress);
        answerImagesPager = helper.getView(R.id.vp_answer_image);

        if (item.getRole() == 1 || item.getRole() == 2 || item.getRole() == 3) {

            // Role 1 hides the image area at once. For roles 2 and 3 the completion check below
            // decides.
            if (item.getRole()==1){
                helper.getView(R.id.layout_answer_images).setVisibility(View.GONE);
            }


            // Both header variants are set on every bind, because rows are recycled between AI and
            // user items.
            helper.getView(R.id.ll_top_head).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_top_head02).setVisibility(View.GONE);


            helper.setBackgroundResource(R.id.ll_root, R.drawable.bg_filling_chat_ai);
            helper.setImageResource(R.id.iv_chat_hand, R.mipmap.home_ai_hand);
            helper.setText(R.id.tv_chat_name, "Chat AI");
            if (item.isComplete()) {
                messageView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                helper.getView(R.id.layout_answer_images).setVisibility(View.VISIBLE);
                // Set for every complete reply, so a recycled row keeps nothing of its last item.
                messageView.setText(item.getChatMsg());
                helper.getView(R.id.iv_stop_fade).setVisibility(View.GONE);

                if (item.getRole()==3){
                    helper.getView(R.id.but_go_r_ad).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.but_go_r_ad).setVisibility(View.GONE);
                }

                if (!CollectionUtils.isEmpty(item.getImgList())) {
                    helper.getView(R.id.layout_answer_images).setVisibility(View.VISIBLE);
                    // A new ViewPagerAdapter is built on each bind, so the pager always shows this
                    // item's own list.
                    ViewPagerAdapter adapter=new ViewPagerAdapter(context,item.getImgList());
                    answerImagesPager.setAdapter(adapter);
                    // The counter starts from the pager's current index: for example, index 0 with
                    // four images gives "1/4".
                    helper.setText(R.id.number,(answerImagesPager.getCurrentItem()+1)+"/"+item.getImgList().size());
                    // A recycled pager drops the callback of its last item before it gets this one.
                    ViewPager2.OnPageChangeCallback oldCallback = (ViewPager2.OnPageChangeCallback) answerImagesPager.getTag(R.id.vp_answer_image);
                    if (oldCallback != null) {
                        answerImagesPager.unregisterOnPageChangeCallback(oldCallback);
                    }
                    ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            // Page index 0 shows "1/n" and index 2 shows "3/n", n being the
                            // number of images in the pager.
                            helper.setText(R.id.number,(position+1)+"/"+item.getImgList().size());
                        }
                    };
                    // The callback is stored as a tag under the pager's own id, so the next bind
                    // of this row can find it and unregister it.
                    answerImagesPager.setTag(R.id.vp_answer_image, callback);
                    answerImagesPager.registerOnPageChangeCallback(callback);
                } else {
                    helper.getView(R.id.layout_answer_images).setVisibility(View.GONE);
                }

            } else {
                // An incomplete AI item shows the spinner only, with text and images hidden until
                // a later bind sees the item complete.
                messageView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                helper.getView(R.id.layout_answer_images).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.ll_top_head).setVisibility(View.GONE);
            helper.getView(R.id.ll_top_head02).setVisibility(View.VISIBLE);

            messageView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            helper.getView(R.id.layout_answer_images).setVisibility(View.GONE);

            helper.setBackgroundResource(R.id.ll_root, R.drawable.bg_filling_chat_my);
            helper.setImageResource(R.id.iv_chat_hand, R.mipmap.hoem_my_hand);
            helper.setText(R.id.tv_chat_name, "You");
            messageView.setText(item.getChatMsg());
        }
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatArtListBean item, @NonNull List<?> payloads) {
        // A non-empty payload list takes the light path: only the message text and the stop button
        // are touched. Nothing changes unless the animation is finished.
        if (payloads.size() > 0) {
            messageView = helper.getView(R.id.ftv_msg);
            if (item.isAnimFinish()) {
                messageView.setText(item.getChatMsg());
                helper.getView(R.id.iv_stop_fade).setVisibility(View.GONE);
            }
        } else {
            super.convert(helper, item, payloads);
        }
    }

}
