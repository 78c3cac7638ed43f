/*
 * Binds a SetFragment to its layout. For each of the five rows it finds the view by id, stores it
 * in the fragment's field and attaches a debouncing click listener that forwards to onViewClicked.
 * It keeps each view so unbind can later detach that listener. unbind drops the target, nulls the
 * fields and removes every listener, and a second call throws because the target is already null.
 */
package free.chat.gpt.ai.chatbot.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class SetFragment_ViewBinding implements Unbinder {
  public SetFragment target;

  public View llYszcView;

  public View llShareView;

  public View llPjView;

  public View llFeedBackView;

  public View llLangView;

  /**
   * Runs on the main thread after the layout is inflated, since it reads every view from source.
   */
  @UiThread
  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source, and castView throws when the
    // view is not a LinearLayout. A layout change therefore fails at bind time rather than leaving
    // a null field to fail later.
    view = Utils.findRequiredView(source, R.id.ll_yszc, "field 'll_yszc' and method 'onViewClicked'");
    target.ll_yszc = Utils.castView(view, R.id.ll_yszc, "field 'll_yszc'", LinearLayout.class);
    llYszcView = view;
    // Debouncing ignores a second click that arrives before the first has been handled, which
    // keeps a double tap from opening two screens or two rating dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onViewClicked'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pj, "field 'll_pj' and method 'onViewClicked'");
    target.ll_pj = Utils.castView(view, R.id.ll_pj, "field 'll_pj'", LinearLayout.class);
    llPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "field 'll_feed_back' and method 'onViewClicked'");
    target.ll_feed_back = Utils.castView(view, R.id.ll_feed_back, "field 'll_feed_back'", LinearLayout.class);
    llFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lang, "field 'll_lang' and method 'onViewClicked'");
    target.ll_lang = Utils.castView(view, R.id.ll_lang, "field 'll_lang'", LinearLayout.class);
    llLangView = view;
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
    SetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_yszc = null;
    target.ll_share = null;
    target.ll_pj = null;
    target.ll_feed_back = null;
    target.ll_lang = null;

    // Listeners come off through the kept views, because the target fields were already nulled
    // above.
    llYszcView.setOnClickListener(null);
    llYszcView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llPjView.setOnClickListener(null);
    llPjView = null;
    llFeedBackView.setOnClickListener(null);
    llFeedBackView = null;
    llLangView.setOnClickListener(null);
    llLangView = null;
  }
}
