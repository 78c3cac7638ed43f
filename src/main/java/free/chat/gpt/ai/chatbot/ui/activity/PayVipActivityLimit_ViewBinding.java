/*
 * Binds the six views that PayVipActivityLimit reads onto its fields, and routes taps on the close
 * icon and the pay button to its onViewClicked through debouncing listeners. The two clickable
 * views are kept in viewSource and viewSource0 so unbind can detach their listeners; unbind may
 * run only once, because a second call throws.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import free.chat.gpt.ai.chatbot.R;

public class PayVipActivityLimit_ViewBinding implements Unbinder {
  public PayVipActivityLimit target;

  public View viewSource;

  public View viewSource0;

  /**
   * Each lookup throws if its id is missing from source or the view has another class, so the
   * layout must contain all six ids.
   */
  @UiThread
  public PayVipActivityLimit_ViewBinding(final PayVipActivityLimit target, View source) {
    this.target = target;

    View viewSource = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(viewSource, R.id.iv_close, "field 'iv_close'", ImageView.class);
    this.viewSource = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View viewSource0 = Utils.findRequiredView(source, R.id.but_pay, "field 'but_pay' and method 'onViewClicked'");
    target.but_pay = Utils.castView(viewSource0, R.id.but_pay, "field 'but_pay'", Button.class);
    this.viewSource0 = viewSource0;
    viewSource0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_pay_price = Utils.findRequiredViewAsType(source, R.id.ll_pay_price, "field 'll_pay_price'", LinearLayout.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", CountdownView.class);
  }

  /**
   * Nulls the activity's view fields and removes both click listeners, which hold the activity, so
   * the views no longer reach it.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayVipActivityLimit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.but_pay = null;
    target.ll_pay_price = null;
    target.tv_old_price = null;
    target.tv_price = null;
    target.textView5 = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource0.setOnClickListener(null);
    viewSource0 = null;
  }
}
