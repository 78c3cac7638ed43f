/*
 * Pairs a loaded interstitial with the AdPosition it was loaded for, so whoever shows it knows its
 * slot. Both fields are final and set only here.
 */
package unnamed;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** A loaded interstitial and the slot it was loaded for. */
public class Ad {
    private final InterstitialAd interstitialAd;
    private final AdPosition position;

    public Ad(InterstitialAd interstitialAd, AdPosition position) {
        this.interstitialAd = interstitialAd;
        this.position = position;
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public AdPosition getPosition() {
        return position;
    }
}
