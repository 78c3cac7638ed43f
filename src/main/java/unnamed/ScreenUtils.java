/*
 * Reads the pixel width and height from the display metrics of the application's resources, which
 * follow the current orientation.
 */
package unnamed;

import com.lizao.mymvp.base.BaseApplication;

/** The screen's size in pixels. */
public class ScreenUtils {

    public static int getScreenWidth() {
        return BaseApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return BaseApplication.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
