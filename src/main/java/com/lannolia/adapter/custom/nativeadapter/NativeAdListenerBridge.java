package com.lannolia.adapter.custom.nativeadapter;

import android.content.Context;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;

/**
 * Keeps the mediation listener, request and adapter for native ad callbacks. The handler and
 * context arguments are accepted but not stored.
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
}
