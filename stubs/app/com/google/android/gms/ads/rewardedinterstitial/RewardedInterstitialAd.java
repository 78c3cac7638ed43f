// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.OfflineAds;

/** Stand-in for AdMob's RewardedInterstitialAd: loads offline at once; show pays the reward. */
public class RewardedInterstitialAd {
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback loadCallback) {
        OfflineAds.load(adUnitId, loadCallback, responseInfo -> new RewardedInterstitialAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        OfflineAds.show(null, shown, rewardListener);
        shown = true;
    }
}
