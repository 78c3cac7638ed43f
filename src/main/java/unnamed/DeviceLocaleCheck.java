package unnamed;

import android.content.res.Resources;

import java.util.Locale;

/** Whether the app's default locale has drifted from the device's language setting. */
public class DeviceLocaleCheck {

    public static boolean needsLocaleFix() {
        Locale device = Resources.getSystem().getConfiguration().getLocales().get(0);
        return !device.getLanguage().equals(Locale.getDefault().getLanguage());
    }
}
