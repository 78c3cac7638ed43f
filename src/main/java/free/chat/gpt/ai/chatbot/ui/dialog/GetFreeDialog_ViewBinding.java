/*
 * Looks up GetFreeDialog's six views by id in the inflated layout and assigns them to its fields,
 * and it throws on any view that is missing or of the wrong type. unbind nulls the same six
 * fields. The base onDestroyView calls unbind. Because target is cleared first, a second call
 * throws IllegalStateException, which that caller catches.
 */
package free.chat.gpt.ai.chatbot.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class GetFreeDialog_ViewBinding implements Unbinder {
  public GetFreeDialog target;

  @UiThread
  public GetFreeDialog_ViewBinding(GetFreeDialog target, View source) {
    this.target = target;

    // The field description passed with each lookup is used in the exception message when the view
    // cannot be found.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.fl_get_free = Utils.findRequiredViewAsType(source, R.id.fl_get_free, "field 'fl_get_free'", FrameLayout.class);
    target.but_ad_free = Utils.findRequiredViewAsType(source, R.id.but_ad_free, "field 'but_ad_free'", LinearLayout.class);
    target.but_get_free = Utils.findRequiredViewAsType(source, R.id.but_get_free, "field 'but_get_free'", Button.class);
    target.tv_ad_get_num = Utils.findRequiredViewAsType(source, R.id.tv_ad_get_num, "field 'tv_ad_get_num'", TextView.class);
    target.tv_free_tip = Utils.findRequiredViewAsType(source, R.id.tv_free_tip, "field 'tv_free_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetFreeDialog target = this.target;
    // This check is what makes a repeated unbind fail instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.fl_get_free = null;
    target.but_ad_free = null;
    target.but_get_free = null;
    target.tv_ad_get_num = null;
    target.tv_free_tip = null;
  }
}
