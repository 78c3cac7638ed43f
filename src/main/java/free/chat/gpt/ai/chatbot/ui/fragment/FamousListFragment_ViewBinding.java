/*
 * Connects a FamousListFragment to the views of its inflated layout. The constructor looks up the
 * indicator, the pager and the top frame by id and stores them in the fragment's fields, and
 * unbind clears those fields again. Construction must come before unbind, and unbind may run only
 * once.
 */
package free.chat.gpt.ai.chatbot.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FamousListFragment_ViewBinding implements Unbinder {
  public FamousListFragment target;

  @UiThread
  public FamousListFragment_ViewBinding(FamousListFragment target, View source) {
    this.target = target;

    target.famous_mi = Utils.findRequiredViewAsType(source, R.id.famous_mi, "field 'famous_mi'", MagicIndicator.class);
    target.viewpage2 = Utils.findRequiredViewAsType(source, R.id.viewpage2, "field 'viewpage2'", ViewPager.class);
    target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousListFragment target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.famous_mi = null;
    target.viewpage2 = null;
    target.fl_top = null;
  }
}
