// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads.rewarded;

/** Stand-in for AdMob's RewardItem: the reward a rewarded ad pays (only the type is used). */
public interface RewardItem {
}
