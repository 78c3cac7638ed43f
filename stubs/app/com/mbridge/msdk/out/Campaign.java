// Plain stand-in for the MBridge SDK (com.mbridge.msdk), not rebuilt: offline, see README.
package com.mbridge.msdk.out;

/** Stand-in for MBridge's Campaign: one native ad's texts. */
public class Campaign {
    private final String appName;
    private final String appDesc;
    private final String adCall;

    Campaign(String appName, String appDesc, String adCall) {
        this.appName = appName;
        this.appDesc = appDesc;
        this.adCall = adCall;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAdCall() {
        return adCall;
    }
}
