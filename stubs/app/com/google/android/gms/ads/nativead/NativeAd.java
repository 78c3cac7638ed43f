// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for AdMob's NativeAd: the assets of one offline ad, made by AdLoader from its unit id.
 * A click on a registered asset view or the first impression goes to the loader's AdListener.
 */
public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private final Image icon;
    private AdListener adListener;
    private boolean impressionRecorded;

    public NativeAd(String adUnitId, AdListener adListener) {
        this.headline = "Ad";
        this.body = adUnitId;
        this.callToAction = "Open";
        this.advertiser = adUnitId.substring(0, adUnitId.indexOf('/'));
        this.adListener = adListener;
        // The icon is a plain swatch whose colour follows the unit id.
        int colour = Color.HSVToColor(new float[]{Math.abs(adUnitId.hashCode() % 360), 0.5f, 0.9f});
        this.icon = new Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(colour);
            }
        };
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public Image getIcon() {
        return icon;
    }

    public void performClick(Bundle clickData) {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public boolean recordImpression(Bundle impressionData) {
        if (impressionRecorded) {
            return false;
        }
        impressionRecorded = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        return true;
    }

    /** A destroyed ad reports no more events. */
    public void destroy() {
        adListener = null;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
