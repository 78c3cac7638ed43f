package unnamed;

import com.orhanobut.logger.Logger;

/** Ad SDK events worth a log line. */
public class AdEventHelper {
    public static void onSdkInitialized() {
        Logger.i("MBridge SDK initialized");
    }
}
