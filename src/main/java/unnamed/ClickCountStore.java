package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the ad click count and the start of its 12-hour window across restarts. */
public class ClickCountStore {
    private static ClickCountStore instance;
    private final SharedPreferences prefs;

    private ClickCountStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ad_clicks", Context.MODE_PRIVATE);
    }

    public static synchronized ClickCountStore getInstance(Context context) {
        if (instance == null) {
            instance = new ClickCountStore(context);
        }
        return instance;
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
