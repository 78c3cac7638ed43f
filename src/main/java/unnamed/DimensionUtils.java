package unnamed;

import android.content.res.Resources;

/** dp to whole pixels on the device's screen. */
public class DimensionUtils {
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
