/*
 * Connects a PayVipActivity03 to its inflated layout through ButterKnife: the constructor looks up
 * each required view by id, stores it in the matching activity field, and gives each clickable
 * view a debouncing listener that forwards the click to target.onViewClicked. Every clickable view
 * is also kept in one of the viewSource fields so unbind can later detach its listener. Thirteen
 * views take clicks, and five of them (the week, month and year rows, privacy and terms) are held
 * only here, with no activity field. The constructor runs once on the UI thread, and unbind may
 * run only once afterwards.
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

public class PayVipActivity03_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  public PayVipActivity03 target;

  /**
   * Clicked views kept only so unbind can clear their listeners; the field numbers do not follow
   * the local variable numbers, so viewSource10 holds the manage-subscriptions view and
   * viewSource20 the close icon.
   */
  public View viewSource;

  public View viewSource10;

  public View viewSource20;

  public View viewSource3;

  public View viewSource4;

  public View viewSource5;

  public View viewSource6;

  public View viewSource7;

  public View viewSource8;

  public View viewSource9;

  public View viewSource11;

  public View viewSource12;

  public View viewSource13;

  /**
   * Each findRequiredView call throws IllegalStateException naming the quoted field or method when
   * the id is absent from source, and castView or findRequiredViewAsType throws when the view has
   * another class, so a layout missing any of these ids fails here instead of leaving a null
   * field.
   */
  @UiThread
  public PayVipActivity03_ViewBinding(final PayVipActivity03 target, View source) {
    this.target = target;

    target.tv_week_price = Utils.findRequiredViewAsType(source, R.id.tv_week_price, "field 'tv_week_price'", TextView.class);
    target.tv_month_price = Utils.findRequiredViewAsType(source, R.id.tv_month_price, "field 'tv_month_price'", TextView.class);
    target.tv_year_price = Utils.findRequiredViewAsType(source, R.id.tv_year_price, "field 'tv_year_price'", TextView.class);
    // The local viewSource shadows the field of the same name, so the assignment through this is
    // what stores it for unbind.
    View viewSource = Utils.findRequiredView(source, R.id.tv_terms_and_conditions, "field 'tv_terms_and_conditions' and method 'onViewClicked'");
    target.tv_terms_and_conditions = Utils.castView(viewSource, R.id.tv_terms_and_conditions, "field 'tv_terms_and_conditions'", TextView.class);
    this.viewSource = viewSource;
    // All listeners call the same onViewClicked, so the activity must tell the views apart by
    // getId(); the debouncing base ignores clicks on any debounced view until the main thread has
    // run the re-enable step posted by the previous click.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View viewSource1 = Utils.findRequiredView(source, R.id.tv_manage_subscriptions, "field 'tv_manage_subscriptions' and method 'onViewClicked'");
    target.tv_manage_subscriptions = Utils.castView(viewSource1, R.id.tv_manage_subscriptions, "field 'tv_manage_subscriptions'", TextView.class);
    this.viewSource10 = viewSource1;
    viewSource1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View viewSource2 = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(viewSource2, R.id.iv_close, "field 'iv_close'", ImageView.class);
    this.viewSource20 = viewSource2;
    viewSource2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View viewSource3 = Utils.findRequiredView(source, R.id.tv_continue, "field 'tv_continue' and method 'onViewClicked'");
    target.tv_continue = Utils.castView(viewSource3, R.id.tv_continue, "field 'tv_continue'", TextView.class);
    this.viewSource3 = viewSource3;
    viewSource3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_try_tip is bound for display only and gets no listener.
    target.tv_try_tip = Utils.findRequiredViewAsType(source, R.id.tv_try_tip, "field 'tv_try_tip'", TextView.class);
    View viewSource4 = Utils.findRequiredView(source, R.id.but_pay, "field 'but_pay' and method 'onViewClicked'");
    target.but_pay = Utils.castView(viewSource4, R.id.but_pay, "field 'but_pay'", Button.class);
    this.viewSource4 = viewSource4;
    viewSource4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_week_month = Utils.findRequiredViewAsType(source, R.id.ll_week_month, "field 'll_week_month'", LinearLayout.class);
    target.fl_year = Utils.findRequiredViewAsType(source, R.id.fl_year, "field 'fl_year'", FrameLayout.class);
    View viewSource5 = Utils.findRequiredView(source, R.id.ll_sub_free, "field 'll_sub_free' and method 'onViewClicked'");
    target.ll_sub_free = Utils.castView(viewSource5, R.id.ll_sub_free, "field 'll_sub_free'", LinearLayout.class);
    this.viewSource5 = viewSource5;
    viewSource5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sub_free_price = Utils.findRequiredViewAsType(source, R.id.tv_sub_free_price, "field 'tv_sub_free_price'", TextView.class);
    View viewSource6 = Utils.findRequiredView(source, R.id.ll_sub_year, "field 'll_sub_year' and method 'onViewClicked'");
    target.ll_sub_year = Utils.castView(viewSource6, R.id.ll_sub_year, "field 'll_sub_year'", LinearLayout.class);
    this.viewSource6 = viewSource6;
    viewSource6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sub_year_price = Utils.findRequiredViewAsType(source, R.id.tv_sub_year_price, "field 'tv_sub_year_price'", TextView.class);
    View viewSource7 = Utils.findRequiredView(source, R.id.abut_pay, "field 'abut_pay' and method 'onViewClicked'");
    target.abut_pay = Utils.castView(viewSource7, R.id.abut_pay, "field 'abut_pay'", AppCompatButton.class);
    this.viewSource7 = viewSource7;
    viewSource7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description mentions only the method because ll_pay_week has no activity field; after
    // binding, this view is reachable only through viewSource8, and the same holds for the month,
    // year, privacy and terms views below.
    View viewSource8 = Utils.findRequiredView(source, R.id.ll_pay_week, "method 'onViewClicked'");
    this.viewSource8 = viewSource8;
    viewSource8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View viewSource9 = Utils.findRequiredView(source, R.id.ll_pay_month, "method 'onViewClicked'");
    this.viewSource9 = viewSource9;
    viewSource9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View viewSource11 = Utils.findRequiredView(source, R.id.ll_pay_year, "method 'onViewClicked'");
    this.viewSource11 = viewSource11;
    viewSource11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View viewSource12 = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    this.viewSource12 = viewSource12;
    viewSource12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View viewSource13 = Utils.findRequiredView(source, R.id.tv_terms, "method 'onViewClicked'");
    this.viewSource13 = viewSource13;
    viewSource13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw instead of working on fields that are already
   * null; the activity fields are nulled so the activity no longer holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayVipActivity03 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the target and would otherwise keep it reachable from the views.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource10.setOnClickListener(null);
    viewSource10 = null;
    viewSource20.setOnClickListener(null);
    viewSource20 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
    viewSource9.setOnClickListener(null);
    viewSource9 = null;
    viewSource11.setOnClickListener(null);
    viewSource11 = null;
    viewSource12.setOnClickListener(null);
    viewSource12 = null;
    viewSource13.setOnClickListener(null);
    viewSource13 = null;
  }
}
