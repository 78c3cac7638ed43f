// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** Stand-in for AdMob's InitializationStatus: the state of each ad source after initialize. */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
