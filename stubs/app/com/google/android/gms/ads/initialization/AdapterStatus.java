package com.google.android.gms.ads.initialization;

/** Stand-in for AdMob's AdapterStatus: one ad source's description and start-up latency. */
public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
