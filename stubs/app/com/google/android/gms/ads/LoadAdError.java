// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads;

/** Stand-in for AdMob's LoadAdError: the error a failed load reports. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
