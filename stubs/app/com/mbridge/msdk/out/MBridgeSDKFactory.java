// Plain stand-in for the MBridge SDK (com.mbridge.msdk), not rebuilt: offline, see README.
package com.mbridge.msdk.out;

import com.mbridge.msdk.MBridgeSDK;

/** Stand-in for MBridge's MBridgeSDKFactory: hands out the one SDK object. */
public class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}
