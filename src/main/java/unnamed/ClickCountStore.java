package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the ad click count and the start of its 12-hour window across restarts. */
public class ClickCountStore {
    private final SharedPreferences prefs;

    private ClickCountStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ad_clicks", Context.MODE_PRIVATE);
    }

    /** A view on the app's one preferences file for clicks (Android shares it per name). */
    public static ClickCountStore getInstance(Context context) {
        return new ClickCountStore(context);
    }

    public int getClickCount() {
        return prefs.getInt("click_count", 0);
    }

    public void setClickCount(int count) {
        prefs.edit().putInt("click_count", count).apply();
    }

    public long getResetTime() {
        return prefs.getLong("reset_time", 0L);
    }

    public void setResetTime(long time) {
        prefs.edit().putLong("reset_time", time).apply();
    }
}
