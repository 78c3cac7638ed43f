/*
 * Binds SubActDialog's five view fields to the views with matching ids under a root view, and
 * clears them on unbind so the dialog no longer holds those views.
 */
package free.chat.gpt.ai.chatbot.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class SubActDialog_ViewBinding implements Unbinder {
	public SubActDialog target;

	@UiThread
	public SubActDialog_ViewBinding(SubActDialog target, View source) {
		this.target = target;

		// Every lookup is required: a missing id or a view of another type throws, so the layout
		// must contain all five ids.
		target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
		target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
		target.tv_price02 = Utils.findRequiredViewAsType(source, R.id.tv_price02, "field 'tv_price02'", TextView.class);
		target.but_go_next = Utils.findRequiredViewAsType(source, R.id.but_go_next, "field 'but_go_next'", Button.class);
		target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SubActDialog target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iv_close = null;
		target.tv_price = null;
		target.tv_price02 = null;
		target.but_go_next = null;
		target.tv_type = null;
	}
}
