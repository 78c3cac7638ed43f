/*
 * Binds an ImageFragment to its layout. The constructor finds each view by id and stores it in the
 * fragment's field. It also routes clicks on the search button and the tip link to onViewClicked,
 * keeping those two views so unbind can detach their listeners. unbind clears the fields and the
 * listeners, and it must run only once, after construction.
 */
package free.chat.gpt.ai.chatbot.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.ui.widget.ClearEditText;

public class ImageFragment_ViewBinding implements Unbinder {
  public ImageFragment target;

  public View rlSsView;

  public View llGoSsView;

  @UiThread
  public ImageFragment_ViewBinding(final ImageFragment target, View source) {
    this.target = target;

    View view;
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    target.cet_content = Utils.findRequiredViewAsType(source, R.id.cet_content, "field 'cet_content'", ClearEditText.class);
    // A required lookup fails with an exception naming the field when the id is absent, and
    // castView fails when the view is not the declared type.
    view = Utils.findRequiredView(source, R.id.rl_ss, "field 'rl_ss' and method 'onViewClicked'");
    target.rl_ss = Utils.castView(view, R.id.rl_ss, "field 'rl_ss'", RelativeLayout.class);
    rlSsView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap cannot send twice and charge two coins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_go_ss, "field 'll_go_ss' and method 'onViewClicked'");
    target.ll_go_ss = Utils.castView(view, R.id.ll_go_ss, "field 'll_go_ss'", LinearLayout.class);
    llGoSsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_image = null;
    target.cet_content = null;
    target.rl_ss = null;
    target.rv_img = null;
    target.ll_tip = null;
    target.ll_go_ss = null;
    target.fl_top = null;

    // Listeners are removed through the kept views rather than the fields, since the fields on
    // target were just nulled.
    rlSsView.setOnClickListener(null);
    rlSsView = null;
    llGoSsView.setOnClickListener(null);
    llGoSsView = null;
  }
}
