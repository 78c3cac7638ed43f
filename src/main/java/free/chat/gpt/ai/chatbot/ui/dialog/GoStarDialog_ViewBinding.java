/*
 * Connects GoStarDialog's three view fields to the views with matching ids in a given root view,
 * and clears them again on unbind.
 */
package free.chat.gpt.ai.chatbot.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class GoStarDialog_ViewBinding implements Unbinder {
	public GoStarDialog target;

	@UiThread
	public GoStarDialog_ViewBinding(GoStarDialog target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view is not of the expected type.
		target.tv_is_happy = Utils.findRequiredViewAsType(source, R.id.tv_is_happy, "field 'tv_is_happy'", TextView.class);
		target.but_happy = Utils.findRequiredViewAsType(source, R.id.but_happy, "field 'but_happy'", Button.class);
		target.but_not_happy = Utils.findRequiredViewAsType(source, R.id.but_not_happy, "field 'but_not_happy'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GoStarDialog target = this.target;
		// Clearing target first makes a second unbind throw instead of repeating the work.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_is_happy = null;
		target.but_happy = null;
		target.but_not_happy = null;
	}
}
