/*
 * Binds PolicyActivity's toolbar, progress bar and WebView fields from the inflated root. The
 * lookups throw if an id is missing or of another type. unbind clears those fields once and throws
 * on a second call.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class PolicyActivity_ViewBinding implements Unbinder {
    public PolicyActivity target;

    @UiThread
    public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.progress_web = Utils.findRequiredViewAsType(source, R.id.progress_web, "field 'progress_web'", ProgressBar.class);
        target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PolicyActivity target = this.target;
        // target doubles as the bound flag, so unbinding twice is reported rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.progress_web = null;
        target.web_content = null;
    }
}
