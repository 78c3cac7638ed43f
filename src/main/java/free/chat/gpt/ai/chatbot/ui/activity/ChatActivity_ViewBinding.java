/*
 * Connects ChatActivity's views to its fields and sends clicks on six of those views to its
 * onViewClicked method, for the Butterknife Unbinder contract. The constructor looks up each view
 * by id under the given root view and assigns it to the matching activity field. For clickable
 * views it also keeps its own reference so that unbind can detach the listener later. unbind
 * reverses all of this once; a second call throws.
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

public class ChatActivity_ViewBinding implements Unbinder {
  public ChatActivity activity;

  /**
   * These six fields are held only so that unbind can clear their click listeners. The activity's
   * own fields are nulled separately.
   */
  public View llGetRemaining;

  public View tvEx01;

  public View tvEx02;

  public View ivMac;

  public View ivSend;

  public View llGoVip;

  /**
   * Each lookup either returns a view of the named type or fails with the quoted description, so a
   * layout missing any of these ids fails here rather than at first use. It must run on the UI
   * thread, and only after the activity's content view has been set.
   */
  @UiThread
  public ChatActivity_ViewBinding(ChatActivity activity, View view) {
    this.activity = activity;
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the click method, so an error for this id points at
    // both bindings.
    View view1 = Utils.findRequiredView(view, R.id.ll_get_remaing, "field 'll_get_remaing' and method 'onViewClicked'");
    activity.ll_get_remaing = Utils.castView(view1, R.id.ll_get_remaing, "field 'll_get_remaing'", LinearLayout.class);
    this.llGetRemaining = view1;
    // Every clickable view gets the same debouncing wrapper, which forwards to the single
    // onViewClicked handler. That handler tells the views apart by id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tv_remaing_num = Utils.findRequiredViewAsType(view, R.id.tv_remaing_num, "field 'tv_remaing_num'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.tv_ex01, "field 'tv_ex01' and method 'onViewClicked'");
    activity.tv_ex01 = Utils.castView(view1, R.id.tv_ex01, "field 'tv_ex01'", TextView.class);
    this.tvEx01 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_ex02, "field 'tv_ex02' and method 'onViewClicked'");
    activity.tv_ex02 = Utils.castView(view1, R.id.tv_ex02, "field 'tv_ex02'", TextView.class);
    this.tvEx02 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.rv_chat = Utils.findRequiredViewAsType(view, R.id.rv_chat, "field 'rv_chat'", RecyclerView.class);
    activity.ll_ex = Utils.findRequiredViewAsType(view, R.id.ll_ex, "field 'll_ex'", LinearLayout.class);
    activity.et_msg = Utils.findRequiredViewAsType(view, R.id.et_msg, "field 'et_msg'", AppCompatEditText.class);
    view1 = Utils.findRequiredView(view, R.id.iv_mac, "field 'iv_mac' and method 'onViewClicked'");
    activity.iv_mac = Utils.castView(view1, R.id.iv_mac, "field 'iv_mac'", ImageView.class);
    this.ivMac = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.iv_send, "field 'iv_send' and method 'onViewClicked'");
    activity.iv_send = Utils.castView(view1, R.id.iv_send, "field 'iv_send'", ImageView.class);
    this.ivSend = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.progress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progress'", SpinKitView.class);
    activity.fl_top = Utils.findRequiredViewAsType(view, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    view1 = Utils.findRequiredView(view, R.id.ll_go_vip, "field 'll_go_vip' and method 'onViewClicked'");
    activity.ll_go_vip = Utils.castView(view1, R.id.ll_go_vip, "field 'll_go_vip'", LinearLayout.class);
    this.llGoVip = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tv_free_num = Utils.findRequiredViewAsType(view, R.id.tv_free_num, "field 'tv_free_num'", TextView.class);
  }

  /**
   * unbind may be called only once per binding. A subclass that overrides it must call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatActivity chatActivity = this.activity;
    if (chatActivity != null) {
      // The activity reference is cleared before anything else, so a repeated call finds it null
      // and reaches the exception below.
      this.activity = null;
      chatActivity.toolbar = null;
      chatActivity.ll_get_remaing = null;
      chatActivity.tv_remaing_num = null;
      chatActivity.tv_ex01 = null;
      chatActivity.tv_ex02 = null;
      chatActivity.rv_chat = null;
      chatActivity.ll_ex = null;
      chatActivity.et_msg = null;
      chatActivity.iv_mac = null;
      chatActivity.iv_send = null;
      chatActivity.progress = null;
      chatActivity.fl_top = null;
      chatActivity.ll_go_vip = null;
      chatActivity.tv_free_num = null;
      // Each listener is removed before its view reference is dropped. Otherwise the view would
      // keep the anonymous listener, and through it the activity, reachable.
      this.llGetRemaining.setOnClickListener(null);
      this.llGetRemaining = null;
      this.tvEx01.setOnClickListener(null);
      this.tvEx01 = null;
      this.tvEx02.setOnClickListener(null);
      this.tvEx02 = null;
      this.ivMac.setOnClickListener(null);
      this.ivMac = null;
      this.ivSend.setOnClickListener(null);
      this.ivSend = null;
      this.llGoVip.setOnClickListener(null);
      this.llGoVip = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
