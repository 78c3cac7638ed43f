// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/** Stand-in for AdMob's MediationNativeAdapter: what AdMob calls on a native custom event. */
public interface MediationNativeAdapter {
    void onDestroy();

    void onPause();

    void onResume();

    void requestNativeAd(Context context, MediationNativeListener listener, Bundle serverParameters,
                         NativeMediationAdRequest mediationAdRequest, Bundle mediationExtras);
}
