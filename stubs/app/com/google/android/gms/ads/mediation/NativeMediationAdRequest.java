// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads.mediation;

/** Stand-in for AdMob's NativeMediationAdRequest (only passed through). */
public interface NativeMediationAdRequest {
}
