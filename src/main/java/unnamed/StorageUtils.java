package unnamed;

import android.os.Environment;

import com.lizao.mymvp.base.BaseApplication;

import java.io.File;

/** Where the app keeps files. */
public class StorageUtils {

    /** The app's image folder (Pictures in its external files), made if missing. */
    public static String getImageDir() {
        File dir = BaseApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
