package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lizao.mymvp.base.BaseApplication;

/** A named SharedPreferences file, as blankj's SPUtils.getInstance(name) sees it. */
public class KeyValueStore {

    private final SharedPreferences prefs;

    private KeyValueStore(String name) {
        prefs = BaseApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static KeyValueStore getStore(String name) {
        return new KeyValueStore(name);
    }

    /** Stores the value; commit writes it before returning, else in the background. */
    public void put(String key, String value, boolean commit) {
        SharedPreferences.Editor editor = prefs.edit().putString(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
