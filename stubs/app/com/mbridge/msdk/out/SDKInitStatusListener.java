package com.mbridge.msdk.out;

/** Stand-in for MBridge's SDKInitStatusListener. */
public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String errorMsg);
}
