/*
 * Wraps one private SharedPreferences file in a singleton made on first use. The typed getters
 * read through getAll(), so a number comes back whatever width it was stored with, and each put
 * applies its own edit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lizao.mymvp.base.BaseApplication;

/**
 * The app's preferences (one SharedPreferences file). Numbers are read whatever width they were
 * written with, so a count put as long reads back as int. getInt(key) gives -1 for a missing key.
 */
public class PreferenceHelper {

    private static PreferenceHelper instance;
    private final SharedPreferences prefs;

    private PreferenceHelper(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so threads racing on the first call still share one instance built from
     * BaseApplication's context.
     */
    public static synchronized PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper(BaseApplication.getContext());
        }
        return instance;
    }

    /** The stored value as it was put, or def. */
    public Object get(String key, Object def) {
        Object value = prefs.getAll().get(key);
        return value != null ? value : def;
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int def) {
        Object value = prefs.getAll().get(key);
        // Any stored Number is narrowed: a stored long of 4294967297 reads as 1, its low 32 bits.
        // A stored string or boolean gives def.
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long def) {
        Object value = prefs.getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : def;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // get right after sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
