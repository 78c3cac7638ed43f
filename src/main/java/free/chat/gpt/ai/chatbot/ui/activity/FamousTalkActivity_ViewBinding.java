/*
 * Binds FamousTalkActivity's views by resource id and connects the four clickable ones
 * (ll_get_remaing, iv_mac, iv_send, ll_go_vip) to the activity's onViewClicked through debouncing
 * listeners. Those four views are also kept in fields here, so unbind can detach their listeners
 * after the activity's own fields are set to null. The constructor must run before the activity
 * uses any field, and unbind may run only once afterwards.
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

public class FamousTalkActivity_ViewBinding implements Unbinder {
  public FamousTalkActivity target;

  /**
   * Kept only so unbind can remove the click listener. The activity's field for this view is
   * already null by that point.
   */
  public View getRemaingView;

  public View macView;

  public View sendView;

  public View goVipView;

  @UiThread
  public FamousTalkActivity_ViewBinding(final FamousTalkActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Uses an untyped lookup followed by a cast, rather than the single typed call, because the
    // plain view is needed to attach the listener. The description names both the field and the
    // method for the library's error message.
    view = Utils.findRequiredView(source, R.id.ll_get_remaing, "field 'll_get_remaing' and method 'onViewClicked'");
    target.ll_get_remaing = Utils.castView(view, R.id.ll_get_remaing, "field 'll_get_remaing'", LinearLayout.class);
    getRemaingView = view;
    // The debouncing listener ignores taps that come in quick succession, collapsing them into a
    // single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_remaing_num = Utils.findRequiredViewAsType(source, R.id.tv_remaing_num, "field 'tv_remaing_num'", TextView.class);
    target.rv_chat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rv_chat'", RecyclerView.class);
    target.ll_ex = Utils.findRequiredViewAsType(source, R.id.ll_ex, "field 'll_ex'", LinearLayout.class);
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_mac, "field 'iv_mac' and method 'onViewClicked'");
    target.iv_mac = Utils.castView(view, R.id.iv_mac, "field 'iv_mac'", ImageView.class);
    macView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'iv_send' and method 'onViewClicked'");
    target.iv_send = Utils.castView(view, R.id.iv_send, "field 'iv_send'", ImageView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
    target.tv_ai_name = Utils.findRequiredViewAsType(source, R.id.tv_ai_name, "field 'tv_ai_name'", TextView.class);
    target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_go_vip, "field 'll_go_vip' and method 'onViewClicked'");
    target.ll_go_vip = Utils.castView(view, R.id.ll_go_vip, "field 'll_go_vip'", LinearLayout.class);
    goVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_free_num = Utils.findRequiredViewAsType(source, R.id.tv_free_num, "field 'tv_free_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousTalkActivity target = this.target;
    // The first unbind sets target to null, so a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ll_get_remaing = null;
    target.tv_remaing_num = null;
    target.rv_chat = null;
    target.ll_ex = null;
    target.et_msg = null;
    target.iv_mac = null;
    target.iv_send = null;
    target.progress = null;
    target.tv_ai_name = null;
    target.fl_top = null;
    target.ll_go_vip = null;
    target.tv_free_num = null;

    // Each kept view drops its listener, so the view no longer holds a reference to the activity
    // through the click callback.
    getRemaingView.setOnClickListener(null);
    getRemaingView = null;
    macView.setOnClickListener(null);
    macView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    goVipView.setOnClickListener(null);
    goVipView = null;
  }
}
