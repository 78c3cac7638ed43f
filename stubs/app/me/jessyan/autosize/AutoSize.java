// Stands in for AndroidAutoSize's AutoSize (me.jessyan:autosize), which no registry serves: once started, it
// sets each created activity's density so that the design size in dp fills the screen, calling the
// config's listener before and after.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Screen size is read once at init; each new activity then gets density equal to screen pixels
 * over design dp, keeping its font-scale ratio, so 1080 px over a 360 dp design gives density 3
 * and densityDpi 480. Nothing changes when either size is not positive.
 */
public class AutoSize {

    public static void initCompatMultiProcess(Context context) {
        int[] size = ScreenUtils.getScreenSize(context);
        AutoSizeConfig.getInstance().setScreenWidth(size[0]);
        AutoSizeConfig.getInstance().setScreenHeight(size[1]);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                autoConvertDensity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Width-based on the design width, unless the activity is a CustomAdapt with its own side and size. */
    static void autoConvertDensity(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        boolean baseOnWidth = true;
        float sizeInDp = 0;
        if (activity instanceof CustomAdapt) {
            baseOnWidth = ((CustomAdapt) activity).isBaseOnWidth();
            sizeInDp = ((CustomAdapt) activity).getSizeInDp();
        }
        if (sizeInDp <= 0) {
            sizeInDp = baseOnWidth ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        }
        int screenPx = baseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        if (sizeInDp > 0 && screenPx > 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            float fontScale = metrics.scaledDensity / metrics.density;
            metrics.density = screenPx / sizeInDp;
            metrics.scaledDensity = metrics.density * fontScale;
            metrics.densityDpi = (int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT);
        }
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }
}
