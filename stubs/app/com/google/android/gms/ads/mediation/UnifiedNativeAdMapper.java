// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads.mediation;

/** Stand-in for AdMob's UnifiedNativeAdMapper: a mediated native ad's assets handed to AdMob. */
public class UnifiedNativeAdMapper {
    private String headline;
    private String body;
    private String callToAction;

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public String getBody() {
        return body;
    }
}
