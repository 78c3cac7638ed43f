/*
 * Binds the views of a subscription payment layout to fields of a PayVipActivity02 and sends
 * clicks from thirteen views to its single onViewClicked method. The constructor looks up each
 * required view by id inside the given source view. Where the activity has a field, it casts the
 * view to that field's widget type. For each clickable view, it also keeps a reference in this
 * binder and attaches a debouncing click listener. unbind reverses this: it clears the activity's
 * fields, then removes and forgets every listener, and may be called only once per binder.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class PayVipActivity02_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind detects a second call.
   */
  public PayVipActivity02 target;

  /**
   * This and the following view fields exist only so unbind can detach the listeners. Five of them
   * (pay week, month, year, privacy and terms) have no matching field on the activity, so this
   * binder holds the only reference to them.
   */
  public View termsAndConditionsView;

  public View manageSubscriptionsView;

  public View closeView;

  public View continueView;

  public View payButtonView;

  public View subFreeView;

  public View subYearView;

  public View appCompatPayButtonView;

  public View payWeekView;

  public View payMonthView;

  public View payYearView;

  public View privacyView;

  public View termsView;

  @UiThread
  public PayVipActivity02_ViewBinding(PayVipActivity02 target, View source) {
    this.target = target;

    View view;
    // ButterKnife's Utils throws IllegalStateException if the id is absent from source or the view
    // is not a TextView. The quoted description is what appears in that error message.
    target.tv_week_price = Utils.findRequiredViewAsType(source, R.id.tv_week_price, "field 'tv_week_price'", TextView.class);
    target.tv_month_price = Utils.findRequiredViewAsType(source, R.id.tv_month_price, "field 'tv_month_price'", TextView.class);
    target.tv_year_price = Utils.findRequiredViewAsType(source, R.id.tv_year_price, "field 'tv_year_price'", TextView.class);
    // The view is looked up once and then cast separately, so the same object serves as both the
    // activity's field and the listener holder.
    view = Utils.findRequiredView(source, R.id.tv_terms_and_conditions, "field 'tv_terms_and_conditions' and method 'onViewClicked'");
    target.tv_terms_and_conditions = Utils.castView(view, R.id.tv_terms_and_conditions, "field 'tv_terms_and_conditions'", TextView.class);
    termsAndConditionsView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before the first one
    // has been handled, so a fast double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, so the view keeps the activity reachable until unbind
        // removes the listener. Because all thirteen listeners call the same method, onViewClicked
        // has to tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage_subscriptions, "field 'tv_manage_subscriptions' and method 'onViewClicked'");
    target.tv_manage_subscriptions = Utils.castView(view, R.id.tv_manage_subscriptions, "field 'tv_manage_subscriptions'", TextView.class);
    manageSubscriptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tv_continue' and method 'onViewClicked'");
    target.tv_continue = Utils.castView(view, R.id.tv_continue, "field 'tv_continue'", TextView.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is looked up for display only; no click handling is attached to it.
    target.tv_try_tip = Utils.findRequiredViewAsType(source, R.id.tv_try_tip, "field 'tv_try_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_pay, "field 'but_pay' and method 'onViewClicked'");
    target.but_pay = Utils.castView(view, R.id.but_pay, "field 'but_pay'", Button.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The week/month row and the year frame are bound as plain containers without listeners.
    target.ll_week_month = Utils.findRequiredViewAsType(source, R.id.ll_week_month, "field 'll_week_month'", LinearLayout.class);
    target.fl_year = Utils.findRequiredViewAsType(source, R.id.fl_year, "field 'fl_year'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sub_free, "field 'll_sub_free' and method 'onViewClicked'");
    target.ll_sub_free = Utils.castView(view, R.id.ll_sub_free, "field 'll_sub_free'", LinearLayout.class);
    subFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_sub_free_price = Utils.findRequiredViewAsType(source, R.id.tv_sub_free_price, "field 'tv_sub_free_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sub_year, "field 'll_sub_year' and method 'onViewClicked'");
    target.ll_sub_year = Utils.castView(view, R.id.ll_sub_year, "field 'll_sub_year'", LinearLayout.class);
    subYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_sub_year_price = Utils.findRequiredViewAsType(source, R.id.tv_sub_year_price, "field 'tv_sub_year_price'", TextView.class);
    // This is a second pay button, separate from but_pay, and it is an AppCompatButton; both route
    // to the same handler.
    view = Utils.findRequiredView(source, R.id.abut_pay, "field 'abut_pay' and method 'onViewClicked'");
    target.abut_pay = Utils.castView(view, R.id.abut_pay, "field 'abut_pay'", AppCompatButton.class);
    appCompatPayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method because the activity has no field for this view; the
    // view is kept solely through payWeekView.
    view = Utils.findRequiredView(source, R.id.ll_pay_week, "method 'onViewClicked'");
    payWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_month, "method 'onViewClicked'");
    payMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_year, "method 'onViewClicked'");
    payYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup, and the constructor fails here if the layout lacks tv_terms. Any
    // listeners already attached stay in place, because no binder is returned that could unbind
    // them.
    view = Utils.findRequiredView(source, R.id.tv_terms, "method 'onViewClicked'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any cleanup, so a repeated
    // call fails at once instead of clearing fields twice.
    PayVipActivity02 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's widget fields lets the view hierarchy be collected even while the
    // activity instance lives on.
    target.tv_week_price = null;
    target.tv_month_price = null;
    target.tv_year_price = null;
    target.tv_terms_and_conditions = null;
    target.tv_manage_subscriptions = null;
    target.iv_close = null;
    target.tv_continue = null;
    target.tv_try_tip = null;
    target.but_pay = null;
    target.ll_week_month = null;
    target.fl_year = null;
    target.ll_sub_free = null;
    target.tv_sub_free_price = null;
    target.ll_sub_year = null;
    target.tv_sub_year_price = null;
    target.abut_pay = null;

    // Each listener is removed before the reference is dropped, because the listener holds the
    // activity. Skipping this step would leave the activity reachable from any view that outlives
    // the binding.
    termsAndConditionsView.setOnClickListener(null);
    termsAndConditionsView = null;
    manageSubscriptionsView.setOnClickListener(null);
    manageSubscriptionsView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    subFreeView.setOnClickListener(null);
    subFreeView = null;
    subYearView.setOnClickListener(null);
    subYearView = null;
    appCompatPayButtonView.setOnClickListener(null);
    appCompatPayButtonView = null;
    payWeekView.setOnClickListener(null);
    payWeekView = null;
    payMonthView.setOnClickListener(null);
    payMonthView = null;
    payYearView.setOnClickListener(null);
    payYearView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    termsView.setOnClickListener(null);
    termsView = null;
  }
}
