package com.google.android.gms.ads.mediation;

/** Stand-in for AdMob's mediation InitializationCompleteCallback. */
public interface InitializationCompleteCallback {
    void onInitializationSucceeded();
}
