// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads.initialization;

/** Stand-in for AdMob's AdapterStatus: one ad source's description and start-up latency. */
public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
