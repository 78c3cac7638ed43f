package com.lannolia.adapter.custom;

import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;

/** Starts the MBridge SDK with the app id and key, and reports how it went. */
public class MBridgeSdkManager {
    private static final MBridgeSdkManager instance = new MBridgeSdkManager();

    public static MBridgeSdkManager getInstance() {
        return instance;
    }

    /** The boolean (passed as false by the one caller) is not used. */
    public void init(Context context, String appKey, String appId, boolean flag, SdkInitListener listener) {
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        sdk.init(sdk.getMBConfigurationMap(appId, appKey), context, new SDKInitStatusListener() {
            @Override
            public void onInitSuccess() {
                if (listener != null) {
                    listener.onInitSuccess(appKey, appId);
                }
            }

            @Override
            public void onInitFail(String errorMsg) {
                if (listener != null) {
                    listener.onInitFail(errorMsg);
                }
            }
        });
    }

    public interface SdkInitListener {
        void onInitSuccess(String appKey, String appId);

        void onInitFail(String error);
    }
}
