/*
 * Connects the pay screen's layout to PayVipActivity. The constructor looks up each required view
 * in the given root and stores it in the activity's fields. It also routes clicks on eight views
 * to the single target.onViewClicked method. Each clicked view is also kept in this object's own
 * view* fields so unbind can later detach its listener. unbind must run at most once, after
 * construction; it nulls the activity's view fields and removes every listener added here.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class PayVipActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; unbind sets it to null, and that null also marks the binding
     * as already cleared.
     */
    public PayVipActivity target;

    /**
     * Each view* field holds a view that got a click listener, so unbind can remove the listener;
     * the first five are the same objects also stored in the activity's fields.
     */
    public View viewTermsAndConditions;

    public View viewManageSubscriptions;

    public View viewClose;

    public View viewContinue;

    public View viewPay;

    public View viewPayWeek;

    public View viewPayMonth;

    public View viewPayYear;

    /**
     * Must run on the UI thread with source being the inflated root. If an id is missing from the
     * layout or has the wrong type, the Utils lookup throws, and the string argument names the
     * field or method. The layout and these ids must therefore stay in step.
     */
    @UiThread
    public PayVipActivity_ViewBinding(final PayVipActivity target, View source) {
        this.target = target;

        View view;
        target.tv_week_price = Utils.findRequiredViewAsType(source, R.id.tv_week_price, "field 'tv_week_price'", TextView.class);
        target.tv_month_price = Utils.findRequiredViewAsType(source, R.id.tv_month_price, "field 'tv_month_price'", TextView.class);
        target.tv_year_price = Utils.findRequiredViewAsType(source, R.id.tv_year_price, "field 'tv_year_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_terms_and_conditions, "field 'tv_terms_and_conditions' and method 'onViewClicked'");
        target.tv_terms_and_conditions = Utils.castView(view, R.id.tv_terms_and_conditions, "field 'tv_terms_and_conditions'", TextView.class);
        viewTermsAndConditions = view;
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a fast double tap is not handled twice. v is the clicked view, which the
        // activity tells apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manage_subscriptions, "field 'tv_manage_subscriptions' and method 'onViewClicked'");
        target.tv_manage_subscriptions = Utils.castView(view, R.id.tv_manage_subscriptions, "field 'tv_manage_subscriptions'", TextView.class);
        viewManageSubscriptions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tv_continue' and method 'onViewClicked'");
        target.tv_continue = Utils.castView(view, R.id.tv_continue, "field 'tv_continue'", TextView.class);
        viewContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_try_tip is bound without a listener, so it has no view* field and unbind only nulls
        // it.
        target.tv_try_tip = Utils.findRequiredViewAsType(source, R.id.tv_try_tip, "field 'tv_try_tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.but_pay, "field 'but_pay' and method 'onViewClicked'");
        target.but_pay = Utils.castView(view, R.id.but_pay, "field 'but_pay'", Button.class);
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three plan rows have no activity field; they are only click sources, held in
        // viewPayWeek, viewPayMonth and viewPayYear so unbind can detach them.
        view = Utils.findRequiredView(source, R.id.ll_pay_week, "method 'onViewClicked'");
        viewPayWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_month, "method 'onViewClicked'");
        viewPayMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_year, "method 'onViewClicked'");
        viewPayYear = view;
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
        PayVipActivity target = this.target;
        // A second unbind throws instead of doing nothing; target is cleared before the work so
        // the next call trips this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from holding views of a layout that is no longer
        // in use.
        target.tv_week_price = null;
        target.tv_month_price = null;
        target.tv_year_price = null;
        target.tv_terms_and_conditions = null;
        target.tv_manage_subscriptions = null;
        target.iv_close = null;
        target.tv_continue = null;
        target.tv_try_tip = null;
        target.but_pay = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity and would keep it reachable from the views.
        viewTermsAndConditions.setOnClickListener(null);
        viewTermsAndConditions = null;
        viewManageSubscriptions.setOnClickListener(null);
        viewManageSubscriptions = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewContinue.setOnClickListener(null);
        viewContinue = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewPayWeek.setOnClickListener(null);
        viewPayWeek = null;
        viewPayMonth.setOnClickListener(null);
        viewPayMonth = null;
        viewPayYear.setOnClickListener(null);
        viewPayYear = null;
    }
}
