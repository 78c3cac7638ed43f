/*
 * Converts dp to pixels without rounding.
 */
package unnamed;

import android.content.Context;

public class DisplayUtil {

    /** dp to pixels. */
    public static float dpToPx(Context context, double dp) {
        // For example, 2 dp at density 1.5 gives 3.0f.
        return (float) (dp * context.getResources().getDisplayMetrics().density);
    }
}
