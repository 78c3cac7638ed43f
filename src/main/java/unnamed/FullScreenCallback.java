/*
 * Forwards the four full-screen ad events to hooks that do nothing by default, so subclasses
 * override only what they need.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.orhanobut.logger.Logger;

/** A full-screen ad's callback under AdManager's names; the tag names the ad kind in the log. */
public abstract class FullScreenCallback extends FullScreenContentCallback {
    private final String tag;

    public FullScreenCallback(String tag) {
        this.tag = tag;
    }

    /**
     * Logs before calling the hook, so the log entry appears even if the hook throws.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        Logger.d(tag + " shown");
        onAdShown();
    }

    /**
     * Dismissal and clicks go to their hooks without being logged.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        onAdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The AdError is both logged and passed on to the hook.
        Logger.d(tag + " failed to show: " + adError);
        onAdFailedToShow(adError);
    }

    @Override
    public void onAdClicked() {
        onClicked();
    }

    public void onAdShown() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onClicked() {
    }
}
