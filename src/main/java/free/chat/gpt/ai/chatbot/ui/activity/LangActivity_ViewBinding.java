/*
 * Binds LangActivity's three views from a root view and releases them on unbind. The constructor
 * must run before the activity reads iv_gou, rv_lang or bom_native.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.admob.adcustomview.MyAdmobNativeAdView02;

public class LangActivity_ViewBinding implements Unbinder {
  public LangActivity target;

  @UiThread
  public LangActivity_ViewBinding(LangActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source holds no view with this id or it has another type.
    // The quoted field name appears in that error.
    target.iv_gou = Utils.findRequiredViewAsType(source, R.id.iv_gou, "field 'iv_gou'", ImageView.class);
    target.rv_lang = Utils.findRequiredViewAsType(source, R.id.rv_lang, "field 'rv_lang'", RecyclerView.class);
    target.bom_native = Utils.findRequiredViewAsType(source, R.id.bom_native, "field 'bom_native'", MyAdmobNativeAdView02.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LangActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw here, so each binding is
    // unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_gou = null;
    target.rv_lang = null;
    target.bom_native = null;
  }
}
