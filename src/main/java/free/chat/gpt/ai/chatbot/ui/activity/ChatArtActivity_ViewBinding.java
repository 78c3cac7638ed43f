/*
 * Connects ChatArtActivity's widget fields to the views of an inflated layout and routes six
 * clickable views to the activity's single onViewClicked handler. The constructor looks up each
 * view by id in source, checks its type, and stores it on the activity. For each clickable view it
 * also keeps the view in a field of this class, so that unbind can later detach its listener.
 * unbind reverses all of this exactly once: it nulls every activity field and listener, and a
 * second call throws. Construct it on the UI thread after the layout exists in source, and call
 * unbind before the activity's views go away.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import free.chat.gpt.ai.chatbot.R;

public class ChatArtActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mean the bindings are already
   * cleared.
   */
  public ChatArtActivity activity;

  /**
   * Kept only so unbind can remove the click listener; the five View fields below serve the same
   * purpose for their views.
   */
  public View llGetRemaingView;

  public View tvEx01View;

  public View tvEx02View;

  public View ivMacView;

  public View ivSendView;

  public View llGoVipView;

  @UiThread
  public ChatArtActivity_ViewBinding(ChatArtActivity activity, View source) {
    this.activity = activity;
    View view;
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_get_remaing, "field 'll_get_remaing' and method 'onViewClicked'");
    activity.ll_get_remaing = Utils.castView(view, R.id.ll_get_remaing, "field 'll_get_remaing'", LinearLayout.class);
    llGetRemaingView = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks
    // after the previous one, so a rapid double tap calls onViewClicked once. The anonymous class
    // captures the constructor parameter rather than this.activity, so it keeps the activity
    // reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call the same method with the clicked view, so the activity has
        // to tell them apart from v.
        activity.onViewClicked(v);
      }
    });
    activity.tv_remaing_num = Utils.findRequiredViewAsType(source, R.id.tv_remaing_num, "field 'tv_remaing_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ex01, "field 'tv_ex01' and method 'onViewClicked'");
    activity.tv_ex01 = Utils.castView(view, R.id.tv_ex01, "field 'tv_ex01'", TextView.class);
    tvEx01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ex02, "field 'tv_ex02' and method 'onViewClicked'");
    activity.tv_ex02 = Utils.castView(view, R.id.tv_ex02, "field 'tv_ex02'", TextView.class);
    tvEx02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.rv_chat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rv_chat'", RecyclerView.class);
    activity.ll_ex = Utils.findRequiredViewAsType(source, R.id.ll_ex, "field 'll_ex'", LinearLayout.class);
    activity.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_mac, "field 'iv_mac' and method 'onViewClicked'");
    activity.iv_mac = Utils.castView(view, R.id.iv_mac, "field 'iv_mac'", ImageView.class);
    ivMacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'iv_send' and method 'onViewClicked'");
    activity.iv_send = Utils.castView(view, R.id.iv_send, "field 'iv_send'", ImageView.class);
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
    activity.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    activity.rv_example = Utils.findRequiredViewAsType(source, R.id.rv_example, "field 'rv_example'", RecyclerView.class);
    activity.tv_top_name = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tv_top_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_vip, "field 'll_go_vip' and method 'onViewClicked'");
    activity.ll_go_vip = Utils.castView(view, R.id.ll_go_vip, "field 'll_go_vip'", LinearLayout.class);
    llGoVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tv_free_num = Utils.findRequiredViewAsType(source, R.id.tv_free_num, "field 'tv_free_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because this.activity is cleared before the activity's fields are.
    ChatArtActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so a repeated call hits the check above and throws.
    this.activity = null;
    activity.toolbar = null;
    activity.ll_get_remaing = null;
    activity.tv_remaing_num = null;
    activity.tv_ex01 = null;
    activity.tv_ex02 = null;
    activity.rv_chat = null;
    activity.ll_ex = null;
    activity.et_msg = null;
    activity.iv_mac = null;
    activity.iv_send = null;
    activity.progress = null;
    activity.fl_top = null;
    activity.rv_example = null;
    activity.tv_top_name = null;
    activity.ll_go_vip = null;
    activity.tv_free_num = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the activity,
    // from views that may outlive it.
    llGetRemaingView.setOnClickListener(null);
    llGetRemaingView = null;
    tvEx01View.setOnClickListener(null);
    tvEx01View = null;
    tvEx02View.setOnClickListener(null);
    tvEx02View = null;
    ivMacView.setOnClickListener(null);
    ivMacView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
    llGoVipView.setOnClickListener(null);
    llGoVipView = null;
  }
}
