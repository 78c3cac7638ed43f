package com.google.android.gms.ads.mediation;

/** Stand-in for AdMob's NativeMediationAdRequest (only passed through). */
public interface NativeMediationAdRequest {
}
