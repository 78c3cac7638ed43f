// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for AdMob's RewardedAdLoadCallback. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
