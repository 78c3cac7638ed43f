/*
 * Binds each view field of a FamousDetailActivity to the matching view under a source view when
 * constructed, and sets those fields back to null on unbind. Every lookup is ButterKnife's
 * required, typed lookup, so a missing id or a view of another class fails at bind time rather
 * than on first use. The constructor must run before the activity touches any field, and unbind
 * may run only once afterwards.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class FamousDetailActivity_ViewBinding implements Unbinder {
  public FamousDetailActivity target;

  @UiThread
  public FamousDetailActivity_ViewBinding(FamousDetailActivity target, View source) {
    this.target = target;

    // Each call passes a field description that the library puts in its error message when the
    // view is absent or of the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_get_remaing = Utils.findRequiredViewAsType(source, R.id.ll_get_remaing, "field 'll_get_remaing'", LinearLayout.class);
    target.tv_remaing_num = Utils.findRequiredViewAsType(source, R.id.tv_remaing_num, "field 'tv_remaing_num'", TextView.class);
    target.iv_famous = Utils.findRequiredViewAsType(source, R.id.iv_famous, "field 'iv_famous'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_doc = Utils.findRequiredViewAsType(source, R.id.tv_doc, "field 'tv_doc'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.ll_go_talk = Utils.findRequiredViewAsType(source, R.id.ll_go_talk, "field 'll_go_talk'", LinearLayout.class);
    target.tv_top_text = Utils.findRequiredViewAsType(source, R.id.tv_top_text, "field 'tv_top_text'", TextView.class);
    target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousDetailActivity target = this.target;
    // The first unbind sets target to null, so a second call finds null here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared here; no listeners were attached in this binding, so
    // there is nothing else to detach.
    target.toolbar = null;
    target.ll_get_remaing = null;
    target.tv_remaing_num = null;
    target.iv_famous = null;
    target.tv_name = null;
    target.tv_doc = null;
    target.tv_detail = null;
    target.ll_go_talk = null;
    target.tv_top_text = null;
    target.fl_top = null;
  }
}
