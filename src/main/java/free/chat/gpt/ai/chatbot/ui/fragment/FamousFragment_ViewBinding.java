/*
 * Butter Knife binding for FamousFragment. The constructor resolves rv_famous from the given view
 * and assigns it, and unbind sets it back to null. Calling unbind again throws, since target was
 * cleared the first time.
 */
package free.chat.gpt.ai.chatbot.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class FamousFragment_ViewBinding implements Unbinder {
  public FamousFragment target;

  @UiThread
  public FamousFragment_ViewBinding(FamousFragment target, View source) {
    this.target = target;

    target.rv_famous = Utils.findRequiredViewAsType(source, R.id.rv_famous, "field 'rv_famous'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_famous = null;
  }
}
