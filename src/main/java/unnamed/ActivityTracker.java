/*
 * Registered as lifecycle callbacks, it writes one debug line under the tag "activity" with the
 * screen's simple class name and its state. The started, stopped and save-state events are left
 * empty.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.orhanobut.logger.Logger;

/** Logs each screen's life: created, shown, hidden, destroyed. */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Only the simple class name is logged, so two instances of one activity class produce
     * identical lines.
     */
    private void log(Activity activity, String state) {
        Logger.t("activity").d(activity.getClass().getSimpleName() + " " + state);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resumed is reported as "shown" and paused as "hidden", so each visit to the foreground
        // gives one pair of lines.
        log(activity, "shown");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "hidden");
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log(activity, "destroyed");
    }
}
