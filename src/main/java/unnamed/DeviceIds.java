/*
 * Gives the phone one id, cached for the life of the process.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/** The id the server knows this phone by: ANDROID_ID, or else a random id made once and kept. */
public class DeviceIds {

    /**
     * Filled on the first call and reused after that.
     */
    private static String phoneId;

    /**
     * Synchronized, so two threads calling at once cannot each create a different random id.
     */
    public static synchronized String getPhoneId() {
        if (phoneId == null) {
            Context context = AppContextHolder.context;
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Falls back when ANDROID_ID is null or empty. The saved id is used if there is one;
            // otherwise a new UUID is saved.
            if (TextUtils.isEmpty(id)) {
                SharedPreferences prefs = context.getSharedPreferences("device_ids", Context.MODE_PRIVATE);
                id = prefs.getString("phoneId", null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    prefs.edit().putString("phoneId", id).apply();
                }
            }
            phoneId = id;
        }
        return phoneId;
    }
}
