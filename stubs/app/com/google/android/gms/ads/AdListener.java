// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads;

/** Stand-in for AdMob's AdListener: native ad events from an AdLoader. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
