/*
 * Copies plain text to the system clipboard.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lizao.mymvp.base.BaseApplication;

public class ClipboardUtils {

    /** Puts the text on the clipboard. */
    public static void copyText(CharSequence text) {
        // Uses the application context, so callers need no activity.
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is "text"; the content is the given text.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
