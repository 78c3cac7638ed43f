package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** A native ad loader's listener, under AdManager's names for a failed load and an impression. */
public abstract class AdLoadListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onLoadFailed(loadAdError);
    }

    @Override
    public void onAdImpression() {
        onImpression();
    }

    public void onLoadFailed(LoadAdError loadAdError) {
    }

    public void onImpression() {
    }
}
