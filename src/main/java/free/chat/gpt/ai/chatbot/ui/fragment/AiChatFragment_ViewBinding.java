/*
 * Binds AiChatFragment's annotated view fields from an inflated view and clears them again,
 * following ButterKnife's Unbinder contract. The constructor looks up each id in source and casts
 * the view to the field's type; it fails when a view is missing or of another type. unbind nulls
 * the same six fields and drops the stored fragment reference.
 */
package free.chat.gpt.ai.chatbot.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class AiChatFragment_ViewBinding implements Unbinder {
    public AiChatFragment fragment;

    @UiThread
    public AiChatFragment_ViewBinding(AiChatFragment fragment, View source) {
        this.fragment = fragment;

        fragment.rv_history = Utils.findRequiredViewAsType(source,R.id.rv_history,"field 'rv_history'",RecyclerView.class);
        fragment.tv_more = Utils.findRequiredViewAsType(source,R.id.tv_more,"field 'tv_more'",TextView.class);
        fragment.ll_start_chat = Utils.findRequiredViewAsType(source,R.id.ll_start_chat,"field 'll_start_chat'",LinearLayout.class);
        fragment.fl_top = Utils.findRequiredViewAsType(source,R.id.fl_top,"field 'fl_top'",FrameLayout.class);
        fragment.rl_go_vip = Utils.findRequiredViewAsType(source,R.id.rl_go_vip,"field 'rl_go_vip'",RelativeLayout.class);
        fragment.fl_banner = Utils.findRequiredViewAsType(source,R.id.fl_banner,"field 'fl_banner'",FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AiChatFragment target = this.fragment;
        // The stored fragment doubles as the bound flag, so a second unbind call throws instead of
        // clearing the fields twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            target.rv_history = null;
            target.tv_more = null;
            target.ll_start_chat = null;
            target.fl_top = null;
            target.rl_go_vip = null;
            target.fl_banner = null;
        }
    }
}
