package unnamed;

import android.content.Context;

/** The application context for code that has none of its own; set by AppInitializer.init. */
public class AppContextHolder {

    public static Context context;
}
