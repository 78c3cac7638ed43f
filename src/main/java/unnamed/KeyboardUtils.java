package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lizao.mymvp.base.BaseApplication;

/** Shows and hides the soft keyboard. */
public class KeyboardUtils {

    /** Hides the keyboard from the activity's focused view. */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        hideSoftInput(view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(View view) {
        imm().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows the keyboard for whatever view has the focus. */
    public static void showKeyboard() {
        imm().toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private static InputMethodManager imm() {
        return (InputMethodManager) BaseApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
