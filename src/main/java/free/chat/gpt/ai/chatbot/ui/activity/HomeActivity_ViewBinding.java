/*
 * Copies the home screen's views into a HomeActivity and later releases them. The constructor
 * looks up each required view by id under the given root and assigns it to the matching activity
 * field, and unbind() nulls those fields again. unbind() works only once: it clears its target
 * first, so a second call hits the guard and throws.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import free.chat.gpt.ai.chatbot.R;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here during
    // construction instead of leaving a null field for the activity to trip over later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_fragment = Utils.findRequiredViewAsType(source, R.id.ll_fragment, "field 'll_fragment'", LinearLayout.class);
    target.bottom_navigation_bar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottom_navigation_bar'", BottomNavigationBar.class);
    target.ll_get_remaing = Utils.findRequiredViewAsType(source, R.id.ll_get_remaing, "field 'll_get_remaing'", LinearLayout.class);
    target.tv_remaing_num = Utils.findRequiredViewAsType(source, R.id.tv_remaing_num, "field 'tv_remaing_num'", TextView.class);
    target.iv_set = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'iv_set'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ll_fragment = null;
    target.bottom_navigation_bar = null;
    target.ll_get_remaing = null;
    target.tv_remaing_num = null;
    target.iv_set = null;
  }
}
