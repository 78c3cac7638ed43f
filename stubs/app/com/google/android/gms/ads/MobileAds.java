// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.OfflineAds;

import java.util.Collections;

/**
 * Stand-in for AdMob's MobileAds: initialisation needs no network, so it reports one ad source,
 * this offline one, ready, with the time it took.
 */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        long startedAt = SystemClock.elapsedRealtime();
        OfflineAds.post(() -> {
            int latency = (int) (SystemClock.elapsedRealtime() - startedAt);
            AdapterStatus status = new AdapterStatus() {
                @Override
                public String getDescription() {
                    return "Offline stand-in ready";
                }

                @Override
                public int getLatency() {
                    return latency;
                }
            };
            if (listener != null) {
                listener.onInitializationComplete(
                        () -> Collections.singletonMap(MobileAds.class.getName(), status));
            }
        });
    }
}
