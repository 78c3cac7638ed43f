package unnamed;

import android.content.Context;

public class DensityUtils {

    /** dp to whole pixels, rounded. */
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
