/*
 * Turns MBridge native load callbacks into Google mediation listener calls for a single load. The
 * adapter creates one bridge per load, and each outcome is reported together with the adapter
 * instance the bridge was given.
 */
package com.lannolia.adapter.custom.nativeadapter;

import android.content.Context;

import com.google.android.gms.ads.AdError;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;

import java.util.List;

/**
 * Hands MBridge's answer to the mediation listener: the first campaign as a loaded native ad, or
 * the failure. The handler and context arguments are accepted but not stored.
 */
public class NativeAdListenerBridge implements NativeListener.NativeAdListener {
    public MediationNativeListener listener;
    public NativeMediationAdRequest request;
    public MediationNativeAdapter adapter;

    public NativeAdListenerBridge(MediationNativeListener listener, NativeMediationAdRequest request, MBNativeHandler nativeHandler, Context context, MediationNativeAdapter adapter) {
        this.listener = listener;
        this.request = request;
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(List<Campaign> campaigns, int template) {
        // A null or empty campaign list is reported as a load failure with the message "no
        // campaign" rather than as an empty ad.
        if (campaigns == null || campaigns.isEmpty()) {
            onAdLoadError("no campaign");
            return;
        }
        Campaign campaign = campaigns.get(0);
        // Maps only the first campaign's app name, description and call-to-action text onto the
        // mapper; any later campaigns in the list are not read.
        UnifiedNativeAdMapper mapper = new UnifiedNativeAdMapper();
        mapper.setHeadline(campaign.getAppName());
        mapper.setBody(campaign.getAppDesc());
        mapper.setCallToAction(campaign.getAdCall());
        listener.onAdLoaded(adapter, mapper);
    }

    @Override
    public void onAdLoadError(String message) {
        // Every failure, including the empty-list case above, leaves through this one call with
        // the same error code and MBridge's message text.
        listener.onAdFailedToLoad(adapter, new AdError(3, message));
    }
}
