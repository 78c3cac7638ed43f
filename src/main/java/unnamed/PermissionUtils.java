/*
 * Checks runtime permissions against the application's context.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.lizao.mymvp.base.BaseApplication;

public class PermissionUtils {

    /** True when the app holds every one of the permissions. */
    public static boolean hasPermissions(String... permissions) {
        // Returns false at the first permission not granted. With no permissions passed, the loop
        // never runs and the answer is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(BaseApplication.getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
