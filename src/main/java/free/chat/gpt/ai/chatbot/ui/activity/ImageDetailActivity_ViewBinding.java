/*
 * Connects ImageDetailActivity to its layout. The constructor finds each required view by id and
 * assigns it to the activity's field. For the purchase row, the download row and the share button
 * it also installs a click listener that forwards to onViewClicked. unbind() clears the fields and
 * removes those three listeners; a second call throws because the target is already null.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class ImageDetailActivity_ViewBinding implements Unbinder {
  public ImageDetailActivity target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  public View viewGetRemaining;

  public View viewDownload;

  public View viewShare;

  @UiThread
  public ImageDetailActivity_ViewBinding(final ImageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Fetched as a plain View first so the same object can be cast into the field, remembered for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_get_remaing, "field 'll_get_remaing' and method 'onViewClicked'");
    target.ll_get_remaing = Utils.castView(view, R.id.ll_get_remaing, "field 'll_get_remaing'", LinearLayout.class);
    viewGetRemaining = view;
    // ButterKnife's debouncing listener filters rapid repeat taps, which lowers the chance that a
    // double tap runs the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_remaing_num = Utils.findRequiredViewAsType(source, R.id.tv_remaing_num, "field 'tv_remaing_num'", TextView.class);
    target.tv_top_name = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tv_top_name'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'll_download' and method 'onViewClicked'");
    target.ll_download = Utils.castView(view, R.id.ll_download, "field 'll_download'", LinearLayout.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_share, "field 'but_share' and method 'onViewClicked'");
    target.but_share = Utils.castView(view, R.id.but_share, "field 'but_share'", Button.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv_01'", TextView.class);
    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ll_get_remaing = null;
    target.tv_remaing_num = null;
    target.tv_top_name = null;
    target.iv_img = null;
    target.ll_download = null;
    target.but_share = null;
    target.tv_01 = null;
    target.iv_ad = null;

    // Listeners are removed as well as fields, because the views could otherwise keep calling into
    // an activity whose bindings are gone.
    viewGetRemaining.setOnClickListener(null);
    viewGetRemaining = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
