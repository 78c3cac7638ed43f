/*
 * Binds the views of ChatFragment for ButterKnife: the constructor looks up each required view in
 * the inflated layout and assigns it to the matching public field, and unbind clears those fields.
 */
package free.chat.gpt.ai.chatbot.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class ChatFragment_ViewBinding implements Unbinder {
    public ChatFragment fragment;

    /**
     * Each lookup fails if its id is missing or its view has another type; the quoted field name
     * goes into that failure message.
     */
    @UiThread
    public ChatFragment_ViewBinding(ChatFragment fragment, View view) {
        this.fragment = fragment;
        fragment.rv_type = Utils.findRequiredViewAsType(view, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
        fragment.ll_start_chat = Utils.findRequiredViewAsType(view, R.id.ll_start_chat, "field 'll_start_chat'", LinearLayout.class);
        fragment.tv_more = Utils.findRequiredViewAsType(view, R.id.tv_more, "field 'tv_more'", TextView.class);
        fragment.rv_history = Utils.findRequiredViewAsType(view, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
        fragment.rv_talk = Utils.findRequiredViewAsType(view, R.id.rv_talk, "field 'rv_talk'", RecyclerView.class);
        fragment.fl_top = Utils.findRequiredViewAsType(view, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
        fragment.ll_history = Utils.findRequiredViewAsType(view, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    }
    @CallSuper
    @Override
    public void unbind() {
        ChatFragment fragment = this.fragment;
        // Unbinding twice throws, because the first call nulls the fragment reference.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        // After unbind every bound view field is null, so any code that runs later must not rely
        // on these views.
        fragment.rv_type = null;
        fragment.ll_start_chat = null;
        fragment.tv_more = null;
        fragment.rv_history = null;
        fragment.rv_talk = null;
        fragment.fl_top = null;
        fragment.ll_history = null;
    }
}
