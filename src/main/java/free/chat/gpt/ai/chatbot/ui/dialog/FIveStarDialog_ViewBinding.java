/*
 * Finds FIveStarDialog's rating bar and next-time row in the inflated view and throws if either id
 * is missing or of the wrong type. unbind nulls both fields and forgets the target.
 */
package free.chat.gpt.ai.chatbot.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.ui.widget.RatingBar;

public class FIveStarDialog_ViewBinding implements Unbinder {
  public FIveStarDialog target;

  @UiThread
  public FIveStarDialog_ViewBinding(FIveStarDialog target, View source) {
    this.target = target;

    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
    target.ll_next_time = Utils.findRequiredViewAsType(source, R.id.ll_next_time, "field 'll_next_time'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FIveStarDialog target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb = null;
    target.ll_next_time = null;
  }
}
