/*
 * Fills ExitDialog's three view fields from the inflated view and clears them again. The
 * constructor looks up each id and casts the view, and it throws if a view is missing or of the
 * wrong type. unbind nulls all three fields and drops the target. The base class reaches this
 * through ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package free.chat.gpt.ai.chatbot.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.admob.adcustomview.MyAdmobNativeAdView04;

public class ExitDialog_ViewBinding implements Unbinder {
  public ExitDialog target;

  @UiThread
  public ExitDialog_ViewBinding(ExitDialog target, View source) {
    this.target = target;

    target.bom_native = Utils.findRequiredViewAsType(source, R.id.bom_native, "field 'bom_native'", MyAdmobNativeAdView04.class);
    target.tv_exit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tv_exit'", TextView.class);
    target.fl_banner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'fl_banner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitDialog target = this.target;
    // target is cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bom_native = null;
    target.tv_exit = null;
    target.fl_banner = null;
  }
}
