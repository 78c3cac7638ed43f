// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads;

/** Stand-in for AdMob's FullScreenContentCallback: events of a shown full-screen ad. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdClicked() {
    }
}
