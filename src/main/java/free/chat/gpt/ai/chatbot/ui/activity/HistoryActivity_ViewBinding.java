/*
 * Assigns HistoryActivity's toolbar, history list and native ad view from a view tree and nulls
 * them on unbind.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.admob.adcustomview.MyAdmobNativeAdView;

public class HistoryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared. Null marks bindings that were already
   * released.
   */
  public HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's type differs, so the layout must
    // contain all three views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_chat_history = Utils.findRequiredViewAsType(source, R.id.rv_chat_history, "field 'rv_chat_history'", RecyclerView.class);
    target.top_native = Utils.findRequiredViewAsType(source, R.id.top_native, "field 'top_native'", MyAdmobNativeAdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_chat_history = null;
    target.top_native = null;
  }
}
