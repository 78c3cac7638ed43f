// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Stand-in for AdMob's MediationNativeListener: how a native adapter reports its answer. */
public interface MediationNativeListener {
    void onAdLoaded(MediationNativeAdapter adapter, UnifiedNativeAdMapper unifiedNativeAdMapper);

    void onAdFailedToLoad(MediationNativeAdapter adapter, AdError adError);
}
