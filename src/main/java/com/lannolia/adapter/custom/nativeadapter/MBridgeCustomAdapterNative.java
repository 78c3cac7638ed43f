/*
 * Serves native ad requests from the Google Mobile Ads mediation layer through the MBridge SDK.
 * requestNativeAd drives each request in a fixed order. It reads the app and unit ids from the
 * server "parameter" JSON into instance fields, stores the request, and starts SDK init unless the
 * static flag shows one already began. It then builds an MBNativeHandler from placementId and
 * unitId and loads. The load result reaches the mediation listener through NativeAdListenerBridge,
 * while initialize itself reports success at once without doing any setup.
 */
package com.lannolia.adapter.custom.nativeadapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.lannolia.adapter.custom.MBridgeSdkManager;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AdEventHelper;

public class MBridgeCustomAdapterNative extends Adapter implements MediationNativeAdapter {
    /**
     * Static, so it is shared by every adapter instance. The init call therefore runs once per
     * process until one fails, unless two threads pass the check at the same time.
     */
    public static volatile boolean sdkInitialized;
    /**
     * Replaced by a new handler on every loadNativeAd call, so it always refers to the most recent
     * request's handler.
     */
    public MBNativeHandler nativeHandler;
    /**
     * Stored by setMediationRequest before loadNativeAd runs, which hands it to the listener
     * bridge.
     */
    public NativeMediationAdRequest mediationRequest;

    /**
     * These ids start empty and are set only from the server JSON. Because they are instance
     * fields, a key missing from a later request's JSON leaves the value from an earlier request
     * on this same instance.
     */
    public String appId = "";
    public String appKey = "";
    public String unitId = "";
    public String placementId = "";

    public final void initSdk(Context context) {
        if (!sdkInitialized) {
            // Set before init starts, so a running init is not started again; a failed one clears
            // it, so the next request retries.
            sdkInitialized = true;
            // appKey and appId come from parseServerParameters, so that must run first.
            // requestNativeAd calls loadNativeAd right after this returns, without waiting for
            // either callback below.
            MBridgeSdkManager.getInstance().init(context,
                    appKey,
                    appId,
                    false,
                    new MBridgeSdkManager.SdkInitListener() {
                        @Override
                        public void onInitSuccess(String appKey, String appId) {
                            AdEventHelper.onSdkInitialized();
                        }


                        @Override
                        public void onInitFail(String error) {
                            sdkInitialized = false;
                        }


                    });
        }
    }

    /**
     * Reads the bundle's "parameter" value as a JSON string. Any exception, such as a non-string
     * value or malformed JSON, is swallowed. Fields already assigned before the failing step keep
     * their new values, and the rest keep their old ones.
     */
    public final void parseServerParameters(Context context, Bundle bundle) {
        try {
            if (bundle != null && bundle.containsKey("parameter")) {
                String params = (String) bundle.get("parameter");
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.has("appId")) {
                    appId = jsonObject.getString("appId");
                }
                if (jsonObject.has("appKey")) {
                    appKey = jsonObject.getString("appKey");
                }
                if (jsonObject.has("unitId")) {
                    unitId = jsonObject.getString("unitId");
                }
                String placementStr = "";
                if (jsonObject.has("placementId")) {
                    placementStr = jsonObject.getString("placementId");
                }
                // placementId changes only when a non-empty value arrives, unlike the other three
                // fields, which accept an empty string. For example {"placementId":""} keeps the
                // old placementId, while {"unitId":""} sets unitId to empty.
                if (!TextUtils.isEmpty(placementStr)) {
                    placementId = placementStr;
                }
            }
        } catch (Exception unused) {
        }
    }

    public final void setMediationRequest(NativeMediationAdRequest nativeMediationAdRequest) {
        this.mediationRequest = nativeMediationAdRequest;
    }

    public final void loadNativeAd(Context context, final MediationNativeListener listener) {
        // Builds MBridge's property map for this placement and unit, then sets ad_num to 1. The
        // bridge reads only the first campaign it receives.
        Map<String,Object> mbNativeHandlerParams = MBNativeHandler.getNativeProperties(placementId, unitId);
        mbNativeHandlerParams.put("ad_num", 1);

        nativeHandler = new MBNativeHandler(mbNativeHandlerParams, context);
        nativeHandler.addTemplate(new NativeListener.Template(2, 1));
        // The listener is attached before load() so that the result of this load is delivered to
        // the bridge.
        nativeHandler.setAdListener(new

                                            NativeAdListenerBridge(listener, mediationRequest, nativeHandler, context, this));
        nativeHandler.load();

    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /**
     * Reports success immediately; the actual SDK setup happens per request in initSdk.
     */
    @Override
    public void initialize(@NonNull Context context, @NonNull InitializationCompleteCallback initializationCompleteCallback, @NonNull List<MediationConfiguration> list) {
        if (initializationCompleteCallback != null) {
            initializationCompleteCallback.onInitializationSucceeded();
        }
    }

    @NonNull
    @Override
    public VersionInfo getSDKVersionInfo() {
        return null;
    }

    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        return null;
    }

    @Override
    public void requestNativeAd(@NonNull Context context, @NonNull MediationNativeListener mediationNativeListener, @NonNull Bundle bundle, @NonNull NativeMediationAdRequest nativeMediationAdRequest, @Nullable Bundle bundle2) {
        // Order matters here. Fields must be parsed before initSdk and loadNativeAd read them, and
        // the request must be stored before loadNativeAd passes it into the bridge.
        parseServerParameters(context, bundle);
        setMediationRequest(nativeMediationAdRequest);
        initSdk(context);
        this.loadNativeAd(context, mediationNativeListener);
    }
}
