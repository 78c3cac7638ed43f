// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.internal.OfflineAds;

/** Stand-in for AdMob's InterstitialAd: loads offline at once; show reports shown, then dismissed. */
public class InterstitialAd extends OfflineAds.FullScreenAd {
    private InterstitialAd(ResponseInfo responseInfo) {
        super(responseInfo);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        OfflineAds.load(adUnitId, loadCallback, InterstitialAd::new);
    }

    public void show(Activity activity) {
        showOnce(null);
    }
}
