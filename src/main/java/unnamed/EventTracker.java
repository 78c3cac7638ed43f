package unnamed;

import android.content.Context;

import com.orhanobut.logger.Logger;

/** Records a named app event (screen opened, button used, ad shown) in the log. */
public class EventTracker {

    public static void logEvent(Context context, String event) {
        Logger.t("event").i(event);
    }
}
