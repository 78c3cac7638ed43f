// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads;

/** Stand-in for AdMob's AdRequest: the offline stand-in needs no targeting, so a request is empty. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
