/*
 * Binds the views of the language-selection screen onto the fields of a SelectLangActivity, and
 * routes taps on its language row and its set button to that activity's onViewClicked. The
 * constructor looks up each view by id in the given root, casts it and stores it on the target. It
 * also keeps the two clickable views so that unbind can detach their listeners. unbind must follow
 * construction and may run only once: it nulls every field the constructor set and throws on a
 * repeat call.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class SelectLangActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how it detects a
   * repeat call.
   */
  public SelectLangActivity target;

  /**
   * Kept only so unbind can remove the click listener from the language row after the activity's
   * own field is nulled.
   */
  public View viewSelectLang;

  public View viewSetLang;

  @UiThread
  public SelectLangActivity_ViewBinding(final SelectLangActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id fails here with this description instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.ll_select_lang, "field 'll_select_lang' and method 'onViewClicked'");
    target.ll_select_lang = Utils.castView(view, R.id.ll_select_lang, "field 'll_select_lang'", LinearLayout.class);
    viewSelectLang = view;
    // The listener is debounced before it reaches onViewClicked, so quick repeated taps collapse
    // into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_lang = Utils.findRequiredViewAsType(source, R.id.tv_lang, "field 'tv_lang'", TextView.class);
    target.iv_jiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'iv_jiantou'", ImageView.class);
    target.ll_lang_list = Utils.findRequiredViewAsType(source, R.id.ll_lang_list, "field 'll_lang_list'", LinearLayout.class);
    target.et_lang = Utils.findRequiredViewAsType(source, R.id.et_lang, "field 'et_lang'", EditText.class);
    target.rv_lang_list = Utils.findRequiredViewAsType(source, R.id.rv_lang_list, "field 'rv_lang_list'", RecyclerView.class);
    target.rv_robot = Utils.findRequiredViewAsType(source, R.id.rv_robot, "field 'rv_robot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but_set_lang, "field 'but_set_lang' and method 'onViewClicked'");
    target.but_set_lang = Utils.castView(view, R.id.but_set_lang, "field 'but_set_lang'", Button.class);
    viewSetLang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLangActivity target = this.target;
    // A second unbind finds target already null and stops here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_select_lang = null;
    target.tv_lang = null;
    target.iv_jiantou = null;
    target.ll_lang_list = null;
    target.et_lang = null;
    target.rv_lang_list = null;
    target.rv_robot = null;
    target.but_set_lang = null;
    target.fl_top = null;

    viewSelectLang.setOnClickListener(null);
    viewSelectLang = null;
    viewSetLang.setOnClickListener(null);
    viewSetLang = null;
  }
}
