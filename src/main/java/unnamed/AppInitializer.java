package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/** Start-up of the app's shared pieces: the context holder, the log, blankj's utilities. */
public class AppInitializer {

    private static final AppInitializer instance = new AppInitializer();
    private boolean done;

    public static AppInitializer getInstance() {
        return instance;
    }

    public synchronized void init(Application app) {
        AppContextHolder.context = app;
        Utils.init(app);
        if (!done) {
            Logger.addLogAdapter(new AndroidLogAdapter());
            done = true;
        }
    }
}
