package com.lizao.mymvp.base;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application base: keeps the running application so code without a Context of its own
 * (presenters, dialogs, helpers) can reach one.
 */
public class BaseApplication extends Application {

    private static Application app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    /** The running application's context. */
    public static Context getContext() {
        return app;
    }
}
