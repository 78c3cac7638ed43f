/*
 * Binds SystemErrorDialog's close icon, title and tip fields to the views with matching ids under
 * a root view, and nulls them again on unbind.
 */
package free.chat.gpt.ai.chatbot.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class SystemErrorDialog_ViewBinding implements Unbinder {
	public SystemErrorDialog target;

	@UiThread
	public SystemErrorDialog_ViewBinding(SystemErrorDialog target, View source) {
		this.target = target;

		// A missing id or a wrong view type throws here, so the layout must define all three ids.
		target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SystemErrorDialog target = this.target;
		// Clearing target first makes any later unbind throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iv_close = null;
		target.tv_title = null;
		target.tv_tips = null;
	}
}
