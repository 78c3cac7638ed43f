/*
 * Butter Knife binding for FamousAnimFragment. The constructor finds rv_famous in the inflated
 * view and sets it on the fragment, and unbind clears that field. unbind works once: a second call
 * throws because target is already null.
 */
package free.chat.gpt.ai.chatbot.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class FamousAnimFragment_ViewBinding implements Unbinder {
  public FamousAnimFragment target;

  @UiThread
  public FamousAnimFragment_ViewBinding(FamousAnimFragment target, View source) {
    this.target = target;

    target.rv_famous = Utils.findRequiredViewAsType(source, R.id.rv_famous, "field 'rv_famous'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousAnimFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_famous = null;
  }
}
