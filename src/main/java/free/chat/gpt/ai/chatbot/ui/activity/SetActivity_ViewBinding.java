/*
 * Binds the settings screen's toolbar and five rows onto a SetActivity, and sends taps on each row
 * to its onViewClicked. The constructor looks up every view by id in the given root, casts it and
 * stores it on the target. It also keeps a separate reference to each clickable row. unbind may
 * run once after construction: it nulls the activity's fields, removes the five listeners through
 * those references, and throws on a repeat call.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; unbind checks this to refuse a second call.
   */
  public SetActivity target;

  /**
   * These row references exist so unbind can strip the listeners, because the target's own fields
   * are nulled first and leave no other handle.
   */
  public View viewYszc;

  public View viewShare;

  public View viewPj;

  public View viewFeedBack;

  public View viewLang;

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar only gets a field and no listener, so unbind has nothing to detach for it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_yszc, "field 'll_yszc' and method 'onViewClicked'");
    target.ll_yszc = Utils.castView(view, R.id.ll_yszc, "field 'll_yszc'", LinearLayout.class);
    viewYszc = view;
    // Each row's debounced listener forwards to the same onViewClicked, which tells the rows apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onViewClicked'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pj, "field 'll_pj' and method 'onViewClicked'");
    target.ll_pj = Utils.castView(view, R.id.ll_pj, "field 'll_pj'", LinearLayout.class);
    viewPj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "field 'll_feed_back' and method 'onViewClicked'");
    target.ll_feed_back = Utils.castView(view, R.id.ll_feed_back, "field 'll_feed_back'", LinearLayout.class);
    viewFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lang, "field 'll_lang' and method 'onViewClicked'");
    target.ll_lang = Utils.castView(view, R.id.ll_lang, "field 'll_lang'", LinearLayout.class);
    viewLang = view;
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
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ll_yszc = null;
    target.ll_share = null;
    target.ll_pj = null;
    target.ll_feed_back = null;
    target.ll_lang = null;

    // Clearing each listener drops the row's reference back to the activity, which is held through
    // the anonymous listener.
    viewYszc.setOnClickListener(null);
    viewYszc = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewPj.setOnClickListener(null);
    viewPj = null;
    viewFeedBack.setOnClickListener(null);
    viewFeedBack = null;
    viewLang.setOnClickListener(null);
    viewLang = null;
  }
}
