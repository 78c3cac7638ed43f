// Stands in for AndroidAutoSize's onAdaptListener (me.jessyan:autosize), which no registry serves.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    /** Called before an activity's density is adapted. */
    void onAdaptBefore(Object target, Activity activity);

    /** Called after an activity's density is adapted. */
    void onAdaptAfter(Object target, Activity activity);
}
