// Plain stand-in for the MBridge SDK (com.mbridge.msdk), not rebuilt: offline, see README.
package com.mbridge.msdk.out;

import java.util.List;

/** Stand-in for MBridge's NativeListener: the ad template asked for and the native ad callbacks. */
public class NativeListener {
    public static class Template {
        private final int type;

        public Template(int type, int adNum) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String message);
    }
}
