// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads;

/** Stand-in for AdMob's AdapterResponseInfo: how long one ad source took to answer. */
public class AdapterResponseInfo {
    private final long latencyMillis;

    public AdapterResponseInfo(long latencyMillis) {
        this.latencyMillis = latencyMillis;
    }

    public long getLatencyMillis() {
        return latencyMillis;
    }
}
