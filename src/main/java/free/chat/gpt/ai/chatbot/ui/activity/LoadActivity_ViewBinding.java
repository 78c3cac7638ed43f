/*
 * Wires LoadActivity's progress bar from the root view and releases it on unbind. The constructor
 * must run before the activity touches my_progress. Unbind clears target first, so a second call
 * throws.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class LoadActivity_ViewBinding implements Unbinder {
  public LoadActivity target;

  @UiThread
  public LoadActivity_ViewBinding(LoadActivity target, View source) {
    this.target = target;

    target.my_progress = Utils.findRequiredViewAsType(source, R.id.my_progress, "field 'my_progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_progress = null;
  }
}
