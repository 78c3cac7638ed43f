/*
 * Wraps the floating view library in one shared instance. Every method forwards to the object that
 * FloatingView.get() returns, so settings made in one place apply wherever the window is shown.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;

/** The app's one floating window, shown over an activity (FloatingView under the app's names). */
public class FloatWindowManager {

    private static final FloatWindowManager instance = new FloatWindowManager();

    public static FloatWindowManager getInstance() {
        return instance;
    }

    /**
     * Places the floating view in this activity's window.
     */
    public void attach(Activity activity) {
        FloatingView.get().attach(activity);
    }

    public void setIcon(int resId) {
        FloatingView.get().icon(resId);
    }

    public void setLayout(int layoutId) {
        FloatingView.get().customView(layoutId);
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        FloatingView.get().layoutParams(params);
    }

    public void setListener(FloatViewListener listener) {
        FloatingView.get().listener(listener);
    }

    /**
     * Adds the view using the icon, layout, parameters and listener set beforehand.
     */
    public void show() {
        FloatingView.get().add();
    }

    /** The shown view, or null when none is shown. */
    public FloatingMagnetView getView() {
        return FloatingView.get().getView();
    }

    /**
     * Removes the view, after which getView returns null.
     */
    public void destroy() {
        FloatingView.get().remove();
    }
}
