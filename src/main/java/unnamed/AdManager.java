/*
 * Loads, caches and shows AdMob ads of several kinds (native, banner, interstitial, rewarded,
 * rewarded interstitial and app-open) through one lazily created instance. The constructor starts
 * the Mobile Ads SDK and restores a persisted ad-click count, resetting it once a 12-hour window
 * has passed; native and interstitial click callbacks increment and store it again. Load callbacks
 * put finished ads into per-type maps keyed by AdPosition.getKey(). Getters return a cached ad, or
 * start a load and return null. Show methods attach a full-screen callback before showing, and
 * that callback drops the used entry and may request a replacement. Interstitial loads that fail
 * walk numbered fallback keys up to a "_2" suffix, and most public entry points return early when
 * AppConfig.adFree is set, sometimes calling the listener as if the ad had finished.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.orhanobut.logger.Logger;

import free.chat.gpt.ai.chatbot.admob.adcustomview.MyAdmobNativeAdView;
import free.chat.gpt.ai.chatbot.admob.adcustomview.MyAdmobNativeAdView02;
import free.chat.gpt.ai.chatbot.admob.adcustomview.MyAdmobNativeAdView03;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
    private static final String TAG = "b7";
    /**
     * Created on the first getInstance call; the context passed then is the one whose application
     * context is kept.
     */
    private static AdManager instance = null;
    /**
     * The application context is held rather than the caller's context, so a static instance does
     * not keep an Activity reachable; activities are passed per call where the SDK needs one.
     */
    private final Context appContext;
    /**
     * Built once in the constructor and shared by native, rewarded, rewarded-interstitial and
     * app-open loads; banner and interstitial loads build their own request.
     */
    @Nullable
    private final AdRequest adRequest;
    /**
     * Cleared only by destroyNativeAd. nativeAdView02 and nativeAdView03 are read by their getters
     * and bindCached methods, but nothing in this class assigns them.
     */
    public NativeAd nativeAd;
    public NativeAd nativeAdView02;
    public NativeAd nativeAdView03;

    /**
     * One ad per key, including fallback keys such as "home_1"; a later successful load for the
     * same key replaces the earlier ad.
     */
    private final HashMap<String, InterstitialAd> interstitialAds = new HashMap<>();
    private final HashMap<String, RewardedAd> rewardedAds = new HashMap<>();
    private final HashMap<String, RewardedInterstitialAd> rewardedInterstitialAds = new HashMap<>();
    /**
     * Persists both the click count and the time the count was last reset, so the 12-hour window
     * survives process restarts.
     */
    private final ClickCountStore clickStore;

    /**
     * Non-null means a loaded app-open ad that has not yet been shown; it is cleared on dismissal
     * or on a failed show.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Set in onAdShown and cleared on dismissal; showAppOpenAd checks it so a second app-open ad
     * is not started over the first.
     */
    private boolean openAdShowing = false;
    /**
     * True from a shown callback to the matching dismissal for rewarded, interstitial and app-open
     * ads; rewarded interstitials do not change it.
     */
    private boolean fullScreenShowing;
    /**
     * In-memory copy of the stored count. At 5 or more, native loads switch to testAdUnitId and
     * shouldBlockAds returns false.
     */
    private int adClickCount;
    /**
     * Assigned from outside; while null, shouldBlockAds never blocks.
     */
    public AdPolicy adPolicy;

    /**
     * Native loads use this unit instead of the position's own unit once adClickCount reaches 5.
     */
    private static String testAdUnitId = "ca-app-pub-3940256099942544/2247696110";

    /**
     * The SDK initialization completes asynchronously, so loads requested right after construction
     * may be issued before its callback runs.
     */
    public AdManager(Context context) {
        appContext = context.getApplicationContext();

        try {
            MobileAds.initialize(appContext, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                    for (String adapterClass : statusMap.keySet()) {
                        AdapterStatus status = statusMap.get(adapterClass);
                        String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass, status.getDescription(), status.getLatency());
                    }
                }
            });
        } catch (Exception e) {
            // An exception from initialize is printed and construction continues, so the request,
            // click store and count are still set up.
            e.printStackTrace();
        }
        adRequest = new AdRequest.Builder().build();
        clickStore = ClickCountStore.getInstance(context);
        adClickCount = clickStore.getClickCount();

        // A reset time of 0 means no window has started yet; the first run only stamps the current
        // time and keeps the stored count.
        long countResetTime = clickStore.getResetTime();
        new StringBuilder().append("Ad Click Count: ").append(adClickCount);
        long nowTime = System.currentTimeMillis();
        if (countResetTime == 0) {
            clickStore.setResetTime(nowTime);
        } else {
            long diff = nowTime - countResetTime;
            // Strictly more than 12 hours: a window stamped at 08:00 and checked at 20:30 gives
            // 12.5 h, so the count drops to 0 and a new window starts; at exactly 12 h nothing
            // resets. The check runs only when the constructor does.
            if (diff > DateUtils.HOUR_IN_MILLIS * 12) {
                clickStore.setResetTime(System.currentTimeMillis());
                adClickCount = 0;
                clickStore.setClickCount(adClickCount);
            }
        }
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    /**
     * Passed as the forNativeAd callback in loadNativeAdView, so the ad goes straight into the
     * caller's view and is not stored in a field. The 02 and 03 variants below differ only in the
     * view type.
     */
    public static void bindNativeAdView(
            @NonNull MyAdmobNativeAdView adView, NativeAd nativeAd) {
        adView.setAdmobNativeAd(nativeAd);
        new StringBuilder().append("NativeAd impression: ").append(nativeAd);

    }

    public static void bindNativeAdView02(
            @NonNull MyAdmobNativeAdView02 adView, NativeAd nativeAd) {
        adView.setAdmobNativeAd(nativeAd);
        new StringBuilder().append("NativeAd impression: ").append(nativeAd);
    }

    public static void bindNativeAdView03(
            @NonNull MyAdmobNativeAdView03 adView, NativeAd nativeAd) {
        adView.setAdmobNativeAd(nativeAd);
        new StringBuilder().append("NativeAd impression: ").append(nativeAd);
    }

    public NativeAd getNativeAdView02() {
        return nativeAdView02;
    }

    public NativeAd getNativeAdView03() {
        return nativeAdView03;
    }

    /**
     * True only when an app-open ad is cached and the policy does not block; loadAppOpenAd uses it
     * to avoid replacing a cached ad.
     */
    public boolean canShowOpenAd() {
        if (shouldBlockAds()) {
            return false;
        }
        return appOpenAd != null;
    }

    public boolean isFullScreenShowing() {
        return fullScreenShowing;
    }

    /**
     * Examples: count 5 gives false even when the policy is blocked; count 2 with
     * adPolicy.isBlocked() true gives true; count 2 with adPolicy null gives false.
     */
    private boolean shouldBlockAds() {
        if (adClickCount >= 5) {
            return false;
        }
        return adPolicy != null && adPolicy.isBlocked();
    }

    /**
     * Each call builds a fresh AdLoader, and the loaded ad binds into adView without being cached
     * in nativeAdView02. A failed load hands the same position to the interstitial fallback chain.
     */
    public void loadNativeAdView02(Activity context, AdPosition adPosition, MyAdmobNativeAdView02 adView) {
        if (AppConfig.adFree) {
            return;
        }
        if (shouldBlockAds()) {
            return;
        }
        AdLoader.Builder adLoaderBuilder;
        // Same threshold as shouldBlockAds: from the fifth recorded click on, requests go to
        // testAdUnitId and a "show_test_ad" event is logged for each load.
        if (adClickCount >= 5) {
            adLoaderBuilder = new AdLoader.Builder(context, testAdUnitId);
            EventTracker.logEvent(appContext, "show_test_ad");
        } else {
            adLoaderBuilder = new AdLoader.Builder(context, adPosition.getAdUnitId());
        }
        adLoaderBuilder.forNativeAd(
                (NativeAd nativeAd) -> bindNativeAdView02(adView, nativeAd));
        AdLoadListener adListener = new AdLoadListener() {
            @Override
            public void onLoadFailed(@NonNull LoadAdError loadAdError) {
                new StringBuilder().append("Native Ad Failed To Load：").append(loadAdError);
                // Loads an interstitial only when a numbered fallback key exists for this position
                // and the position's type is 2; otherwise nothing else happens.
                loadInterstitialWithSuffix(adPosition);
            }

            @Override
            public void onImpression() {
                new StringBuilder().append("NativeAd impression: ").append(adPosition.getKey());
            }

            @Override
            public void onAdClicked() {
                // The increment is stored immediately so it survives a restart and counts toward
                // the threshold on later loads.
                adClickCount++;
                clickStore.setClickCount(adClickCount);
            }
        };
        adLoaderBuilder.withAdListener(adListener);
        AdLoader adLoader = adLoaderBuilder.build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Same flow as loadNativeAdView02, except that a click also logs "home_topic_native_click"
     * before the count is bumped.
     */
    public void loadNativeAdView03(Activity context, AdPosition adPosition, MyAdmobNativeAdView03 adView) {
        if (AppConfig.adFree) {
            return;
        }
        if (shouldBlockAds()) {
            return;
        }
        AdLoader.Builder adLoaderBuilder;
        if (adClickCount >= 5) {
            adLoaderBuilder = new AdLoader.Builder(context, testAdUnitId);
            EventTracker.logEvent(appContext, "show_test_ad");
        } else {
            adLoaderBuilder = new AdLoader.Builder(context, adPosition.getAdUnitId());
        }
        adLoaderBuilder.forNativeAd(
                (NativeAd nativeAd) -> bindNativeAdView03(adView, nativeAd));
        AdLoadListener adListener = new AdLoadListener() {
            @Override
            public void onLoadFailed(@NonNull LoadAdError loadAdError) {
                new StringBuilder().append("Native Ad Failed To Load：").append(loadAdError);
                loadInterstitialWithSuffix(adPosition);
            }

            @Override
            public void onImpression() {
                new StringBuilder().append("NativeAd impression: ").append(adPosition.getKey());
            }

            @Override
            public void onAdClicked() {
                EventTracker.logEvent(appContext, "home_topic_native_click");
                adClickCount++;
                clickStore.setClickCount(adClickCount);
            }
        };
        adLoaderBuilder.withAdListener(adListener);
        AdLoader adLoader = adLoaderBuilder.build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Same flow as the two variants above, binding into the base MyAdmobNativeAdView.
     */
    public void loadNativeAdView(Activity context, AdPosition adPosition, MyAdmobNativeAdView adView) {
        if (AppConfig.adFree) {
            return;
        }
        if (shouldBlockAds()) {
            return;
        }
        AdLoader.Builder adLoaderBuilder;
        if (adClickCount >= 5) {
            adLoaderBuilder = new AdLoader.Builder(context, testAdUnitId);
            EventTracker.logEvent(appContext, "show_test_ad");
        } else {
            adLoaderBuilder = new AdLoader.Builder(context, adPosition.getAdUnitId());
        }
        adLoaderBuilder.forNativeAd(
                (NativeAd nativeAd) -> bindNativeAdView(adView, nativeAd));
        AdLoadListener adListener = new AdLoadListener() {
            @Override
            public void onLoadFailed(@NonNull LoadAdError loadAdError) {
                new StringBuilder().append("Native Ad Failed To Load：").append(loadAdError);
                loadInterstitialWithSuffix(adPosition);
            }

            @Override
            public void onImpression() {
                new StringBuilder().append("NativeAd impression: ").append(adPosition.getKey());
            }

            @Override
            public void onAdClicked() {
                adClickCount++;
                clickStore.setClickCount(adClickCount);
            }
        };
        adLoaderBuilder.withAdListener(adListener);
        AdLoader adLoader = adLoaderBuilder.build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Does nothing while the field is null and does not start a load.
     */
    public void bindCachedNativeAdView02(MyAdmobNativeAdView02 adView) {
        if (nativeAdView02 != null) {
            adView.setAdmobNativeAd(nativeAdView02);
        }
    }

    public void bindCachedNativeAdView03(MyAdmobNativeAdView03 adView) {
        if (nativeAdView03 != null) {
            adView.setAdmobNativeAd(nativeAdView03);
        }
    }

    /**
     * Destroys the ad and nulls the field, so a second call finds null and does nothing.
     */
    public void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner size.
     */
    public AdSize getAdSize(Activity context) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates: 1080 px at density 2.75 is 392.7, which gives 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Buckets a latency into whole-second events, rounding up: 1000 ms gives "_s_1", 1500 ms gives
     * "_s_2", and anything above 11000 ms gives "_s_12". Callers pass "insert" or "open" as the
     * type.
     */
    private void logResponseTime(String type, long responseTimeMillis) {
        if (responseTimeMillis <= 1 * DateUtils.SECOND_IN_MILLIS) {
            EventTracker.logEvent(appContext, "res_" + type + "_s_1");
        } else if (responseTimeMillis <= 2 * DateUtils.SECOND_IN_MILLIS) {
            EventTracker.logEvent(appContext, "res_" + type + "_s_2");
        } else if (responseTimeMillis <= 3 * DateUtils.SECOND_IN_MILLIS) {
            EventTracker.logEvent(appContext, "res_" + type + "_s_3");
        } else if (responseTimeMillis <= 4 * DateUtils.SECOND_IN_MILLIS) {
            EventTracker.logEvent(appContext, "res_" + type + "_s_4");
        } else if (responseTimeMillis <= 5 * DateUtils.SECOND_IN_MILLIS) {
            EventTracker.logEvent(appContext, "res_" + type + "_s_5");
        } else if (responseTimeMillis <= 6 * DateUtils.SECOND_IN_MILLIS) {
            EventTracker.logEvent(appContext, "res_" + type + "_s_6");
        } else if (responseTimeMillis <= 7 * DateUtils.SECOND_IN_MILLIS) {
            EventTracker.logEvent(appContext, "res_" + type + "_s_7");
        } else if (responseTimeMillis <= 8 * DateUtils.SECOND_IN_MILLIS) {
            EventTracker.logEvent(appContext, "res_" + type + "_s_8");
        } else if (responseTimeMillis <= 9 * DateUtils.SECOND_IN_MILLIS) {
            EventTracker.logEvent(appContext, "res_" + type + "_s_9");
        } else if (responseTimeMillis <= 10 * DateUtils.SECOND_IN_MILLIS) {
            EventTracker.logEvent(appContext, "res_" + type + "_s_10");
        } else if (responseTimeMillis <= 11 * DateUtils.SECOND_IN_MILLIS) {
            EventTracker.logEvent(appContext, "res_" + type + "_s_11");
        } else {
            EventTracker.logEvent(appContext, "res_" + type + "_s_12");
        }
    }

    /**
     * A hit leaves the ad in the map, because removal happens on dismissal in the show methods. A
     * miss starts a load and returns null, so callers must ask again later. There is no ad-free or
     * policy check here.
     */
    public RewardedAd getRewardedAd(AdPosition adPosition) {
        RewardedAd rewardedAd = rewardedAds.get(adPosition.getKey());
        if (rewardedAd != null) {
            new StringBuilder().append("Get rewardedAd id: ").append(adPosition.getKey());
            return rewardedAd;
        }
        loadRewardedAd(adPosition);
        return null;
    }

    /**
     * Checks AppConfig.adFree but not shouldBlockAds.
     */
    public void preloadRewardedAds(AdPosition... adPositions) {
        if (AppConfig.adFree) {
            return;
        }
        for (AdPosition adPosition : adPositions) {
            loadRewardedAd(adPosition);
        }
    }

    /**
     * Checks shouldBlockAds but not AppConfig.adFree.
     */
    public void preloadRewardedInterstitialAds(AdPosition... adPositions) {
        if (shouldBlockAds()) {
            return;
        }
        for (AdPosition adPosition : adPositions) {
            loadRewardedInterstitialAd(adPosition);
        }
    }

    /**
     * Always uses the position's own unit, never testAdUnitId, and has no fallback chain on
     * failure.
     */
    private void loadRewardedAd(AdPosition adPosition) {
        // load a Rewarded Ad
        RewardedAd.load(
                appContext,
                adPosition.getAdUnitId(),
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        new StringBuilder().append("Rewarded on loaded：").append(adPosition.getKey());
                        rewardedAds.put(adPosition.getKey(), rewardedAd);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clears the key even if an older ad was cached there, so getRewardedAd
                        // reports a miss and starts another load.
                        rewardedAds.remove(adPosition.getKey());
                        new StringBuilder().append("Rewarded failed to loaded, key: ")
                                .append(adPosition.getKey())
                                .append(", message: ")
                                .append(loadAdError.getMessage());
                    }
                });
    }

    /**
     * Mirrors loadRewardedAd for rewarded interstitials and stores results under the same kind of
     * position key.
     */
    private void loadRewardedInterstitialAd(AdPosition adPosition) {
        // load a Rewarded Interstitial Ad
        RewardedInterstitialAd.load(
                appContext,
                adPosition.getAdUnitId(),
                adRequest,
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                        super.onAdLoaded(rewardedInterstitialAd);
                        rewardedInterstitialAds.put(adPosition.getKey(), rewardedInterstitialAd);
                        new StringBuilder().append("RInterstitial on load: ").append(adPosition.getKey());
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        rewardedInterstitialAds.remove(adPosition.getKey());
                        new StringBuilder().append("RInterstitial failed to load, key: ")
                                .append(adPosition.getKey())
                                .append(", error: ")
                                .append(loadAdError.getMessage());
                    }
                });
    }

    /**
     * In ad-free mode, the listener sees a dismissal with no reward. A null ad returns with no
     * listener call at all.
     */
    public void showRewardedAd(
            Activity context,
            RewardedAd rewardedAd,
            AdPosition adPosition,
            @Nullable RewardedListener listener) {
        if (AppConfig.adFree) {
            if (listener != null) {
                listener.onRewardDismissed();
            }
            return;
        }
        if (rewardedAd == null) return;
        // The callback must be attached before show() so that showing and dismissal are observed.
        rewardedAd.setFullScreenContentCallback(
                new FullScreenCallback("rewarded") {
                    @Override
                    public void onAdDismissed() {
                        new StringBuilder().append("Rewarded on dismissed: ").append(adPosition.getKey());
                        // The ad is single-use, so it is dropped and a replacement load starts,
                        // letting the next getRewardedAd call hit.
                        rewardedAds.remove(adPosition.getKey());
                        loadRewardedAd(adPosition);
                        fullScreenShowing = false;
                        if (listener != null) {
                            listener.onRewardDismissed();
                        }
                    }

                    @Override
                    public void onAdFailedToShow(@NonNull AdError adError) {
                        new StringBuilder().append("Rewarded failed to show, key: ")
                                .append(adPosition.getKey())
                                .append(", error: ")
                                .append(adError);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        fullScreenShowing = true;
                    }
                });

        rewardedAd.show(
                context,
                new RewardEarnedCallback("rewarded") {
                    @Override
                    public void onRewardEarned(@NonNull RewardItem rewardItem) {
                        new StringBuilder().append("Rewarded on earned: ").append(adPosition.getKey());
                        if (listener != null) {
                            listener.onRewardEarned(adPosition);
                        }
                    }
                });
    }

    /**
     * Unlike showRewardedAd, ad-free mode grants the reward at once, and the listener has no
     * dismissal callback.
     */
    public void showRewardedAdWithListener(
            Activity context,
            RewardedAd rewardedAd,
            AdPosition adPosition,
            @Nullable RewardListener listener) {
        if (AppConfig.adFree) {
            if (listener != null) {
                listener.onRewardEarned(adPosition);
            }
            return;
        }
        if (rewardedAd == null) return;
        rewardedAd.setFullScreenContentCallback(
                new FullScreenCallback("rewarded") {
                    @Override
                    public void onAdDismissed() {
                        new StringBuilder().append("Rewarded on dismissed: ").append(adPosition.getKey());
                        // Dropping the used ad and reloading keeps the position's cache warm for
                        // the next show.
                        rewardedAds.remove(adPosition.getKey());
                        loadRewardedAd(adPosition);
                        fullScreenShowing = false;
                    }

                    @Override
                    public void onAdFailedToShow(@NonNull AdError adError) {
                        new StringBuilder().append("Rewarded failed to show, key: ")
                                .append(adPosition.getKey())
                                .append(", error: ")
                                .append(adError);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        fullScreenShowing = true;
                    }
                });

        rewardedAd.show(
                context,
                new RewardEarnedCallback("rewarded") {
                    @Override
                    public void onRewardEarned(@NonNull RewardItem rewardItem) {
                        new StringBuilder().append("Rewarded on earned: ").append(adPosition.getKey());
                        if (listener != null) {
                            listener.onRewardEarned(adPosition);
                        }
                    }
                });
    }

    /**
     * No full-screen callback is set, so fullScreenShowing is not touched. The ad is single-use, so
     * its entry is dropped when shown. There is no ad-free check on this path.
     */
    public void showRewardedInterstitialAd(Activity context,
                                           RewardedInterstitialAd rewardedInterstitialAd,
                                           AdPosition adPosition,
                                           @Nullable RewardedInterstitialListener listener) {
        if (rewardedInterstitialAd == null) {
            return;
        }
        // No replacement load starts here; the next getRewardedInterstitialAd miss starts one.
        rewardedInterstitialAds.remove(adPosition.getKey());
        rewardedInterstitialAd.show(
                context,
                new RewardEarnedCallback("rewarded_interstitial") {
                    @Override
                    public void onRewardEarned(@NonNull RewardItem rewardItem) {
                        if (listener != null) {
                            listener.onRewardEarned(adPosition);
                        }
                    }
                });
    }

    /**
     * On a miss, the reload goes through preloadRewardedInterstitialAds, so a blocking policy also
     * stops the reload.
     */
    public RewardedInterstitialAd getRewardedInterstitialAd(AdPosition adPosition) {
        RewardedInterstitialAd rewardedInterstitialAd = rewardedInterstitialAds.get(adPosition.getKey());
        if (rewardedInterstitialAd != null) {
            new StringBuilder().append("Get rewarded interstitial id: ").append(adPosition.getKey());
            return rewardedInterstitialAd;
        }
        preloadRewardedInterstitialAds(adPosition);
        return null;
    }

    /**
     * Each call creates a new AdView sized by getAdSize, with the BANNER_AD unit whatever the
     * click count is. removeAllViews replaces any earlier banner in the container.
     */
    public void showBannerAd(Activity context, FrameLayout adContainer) {
        if (AppConfig.adFree) {
            return;
        }
        if (shouldBlockAds()) {
            return;
        }
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = new AdView(context);
            AdSize adSize = getAdSize(context);
            adView.setAdSize(adSize);
            adView.setAdUnitId(AdPosition.BANNER_AD.getAdUnitId());
            // Start loading the ad in the background.
            adView.loadAd(adRequest);
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } catch (Exception e) {
            // Exceptions are printed and swallowed; if one is thrown before removeAllViews, the
            // container keeps its previous content.
            e.printStackTrace();
        }
    }

    /**
     * Uses an inline adaptive size 300 dp wide with a maximum height of 250 dp instead of the
     * screen-width anchored size.
     */
    public void showAdaptiveBannerAd(Activity context, FrameLayout adContainer) {
        if (AppConfig.adFree) {
            return;
        }
        if (shouldBlockAds()) {
            return;
        }
        try {
            // Create an AdView and set the ad unit ID on it.
            AdSize adSize = AdSize.getInlineAdaptiveBannerAdSize(300, 250);
            AdView adView = new AdView(context);
            adView.setAdUnitId(AdPosition.BANNER_AD.getAdUnitId());
            adView.setAdSize(adSize);

            // Create ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Load a banner ad.
            adView.loadAd(adRequest);
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs request, success and failure events. A success stores the ad under the position key; a
     * failure clears that key and moves on to the next fallback key.
     */
    private void loadInterstitialAd(final AdPosition adPosition) {
        if (shouldBlockAds()) {
            return;
        }
        EventTracker.logEvent(appContext, "req_insert_ad");
        AdRequest request = new AdRequest.Builder().build();

        InterstitialAd.load(
                appContext, adPosition.getAdUnitId(), request, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitial) {
                        interstitialAds.put(adPosition.getKey(), interstitial);
                        new StringBuilder().append("Interstitial on Load: ").append(adPosition.getKey());
                        EventTracker.logEvent(appContext, "req_insert_ad_success");
                        // The adapter response list can be empty, so get(0) is guarded and no
                        // latency event is logged in that case.
                        if (interstitial.getResponseInfo().getAdapterResponses().size() > 0) {
                            logResponseTime("insert", interstitial.getResponseInfo().getAdapterResponses().get(0).getLatencyMillis());
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        interstitialAds.remove(adPosition.getKey());
                        // The chain is "home" fails, then "home_1", then "home_2", then stop; each
                        // step runs only if AdPosition.fromKey knows that key.
                        loadInterstitialWithSuffix(adPosition);
                        new StringBuilder().append("Interstitial Failed To Load, ad key: ")
                                .append(adPosition.getKey())
                                .append(", message: ")
                                .append(adError.getMessage());
                        EventTracker.logEvent(appContext, "req_insert_ad_fail");
                    }
                });
    }

    // Tries the next numbered fallback position ("key_1", "key_2") after a failed load.
    private void loadInterstitialWithSuffix(AdPosition adPosition) {
        // Only the last character is read, so the key must be non-empty and indexes are single
        // digits. Trace: "home" does not end in a digit, so it becomes "home_" with index 1 and
        // the target is "home_1". "home_1" gives "home_" with index 2 and the target "home_2".
        // "home_2" reaches index 3, which is above 2, so nothing loads.
        String oldKey = adPosition.getKey();
        int currentIndex = 0;
        String newKey = null;
        String lastChar = oldKey.substring(oldKey.length() - 1);
        if (NumericSuffixChecker.isNumeric(lastChar)) {
            currentIndex = Integer.parseInt(lastChar);
            String oldKeyRemovedLastChar = oldKey.substring(0, oldKey.length() - 1);
            newKey = oldKeyRemovedLastChar;
        } else {
            newKey = oldKey + "_";
        }
        currentIndex++;
        if (currentIndex > 2) {
            return;
        }
        AdPosition nextAdPosition = AdPosition.fromKey(newKey + currentIndex);
        if (nextAdPosition == null) {
            return;
        }
        // The type of the failed position decides, not that of the fallback; a native position
        // whose type is not 2 ends the chain here.
        if (adPosition.getType() == 2) {
            loadInterstitialAd(nextAdPosition);
        }
    }

    /**
     * Runs after an interstitial is dismissed. A key ending in a digit has two characters
     * stripped, so "home_1" looks up "home"; otherwise the position itself is used. The lookup
     * only gates the reload, which always targets nextPosition itself when its type is 2.
     */
    private void loadFallbackInterstitial(AdPosition nextPosition) {
        AdPosition adPosition = null;
        String oldKey = nextPosition.getKey();
        String lastChar = oldKey.substring(oldKey.length() - 1);
        if (NumericSuffixChecker.isNumeric(lastChar)) {
            String oldKeyRemovedLastChar = oldKey.substring(0, oldKey.length() - 2);
            adPosition = AdPosition.fromKey(oldKeyRemovedLastChar);
        } else {
            adPosition = nextPosition;
        }
        if (adPosition == null) {
            return;
        }
        if (nextPosition.getType() == 2) {
            loadInterstitialAd(nextPosition);
        }
    }

    /**
     * A null or empty argument list is a no-op. Each position loads independently, and
     * loadInterstitialAd checks the policy again.
     */
    public void preloadInterstitialAds(AdPosition... adPositions) {
        if (AppConfig.adFree) {
            return;
        }
        if (shouldBlockAds()) {
            return;
        }
        if (adPositions == null || adPositions.length == 0) {
            return;
        }
        for (AdPosition adPosition : adPositions) {
            loadInterstitialAd(adPosition);
        }
    }

    /**
     * Tries the key, then key_1, then key_2, and stops at the first cached ad. For example, if
     * "home" is empty and "home_1" is cached, the result carries position "home_1", so dismissal
     * later removes the right entry. The ad stays in the map until it is shown.
     */
    @Nullable
    public Ad getInterstitialAd(AdPosition adPosition) {
        if (shouldBlockAds()) {
            return null;
        }
        if (adPosition == null) {
            return null;
        }
        String oldKey = adPosition.getKey();
        InterstitialAd interstitial = null;
        AdPosition adPositionIns = null;
        for (int index = 0; index < 3; index++) {
            if (index == 0) {
                interstitial = interstitialAds.get(oldKey);
                adPositionIns = AdPosition.fromKey(oldKey);
            } else {
                interstitial = interstitialAds.get(oldKey + "_" + index);
                adPositionIns = AdPosition.fromKey(oldKey + "_" + index);
            }
            if (interstitial != null) break;
        }
        // A cached ad whose key has no AdPosition still stops the loop, so the method returns null
        // rather than trying later keys.
        if (interstitial == null || adPositionIns == null) {
            return null;
        }
        new StringBuilder().append("Get Interstitial: ").append(adPositionIns.getKey());
        return new Ad(interstitial, adPositionIns);
    }

    /**
     * Throttling applies only after two interstitials have been shown in this process, since
     * AppConfig.interstitialShowCount grows on each show. A stored time of 0, meaning no dismissal
     * yet, skips the gap check. A skipped ad stays cached.
     */
    public void showInterstitialAd(
            Activity activity, Ad interstitialAd, @Nullable InterstitialListener listener) {
        if (AppConfig.adFree) {
            if (listener != null) {
                listener.onInterstitialReady(null);
            }
            return;
        }
        // A null argument returns without calling the listener, so callers waiting on
        // onInterstitialReady get no callback in this case.
        if (interstitialAd == null) return;
        if (AppConfig.interstitialShowCount >= 2) {
            long nowTimeMills = System.currentTimeMillis();
            long lastShowTimeMillis = PreferenceHelper.getInstance().getLong(AppConfig.lastInterstitialTimeKey);

            long intervalGap = 0;
            if (lastShowTimeMillis > 0) {
                // The gap runs from the last dismissal time written in onAdDismissed, divided by
                // 1000 in TimeUtils.getTimeSpan. Under 20, the ad is skipped.
                intervalGap = TimeUtils.getTimeSpan(nowTimeMills, lastShowTimeMillis, 1000);
                Logger.v("插屏时间差=" + intervalGap);
                if (intervalGap < 20L) {
                    if (listener != null) {
                        listener.onInterstitialReady(null);
                    }
                    return;
                }
            }
        }
        InterstitialAd interstitial = interstitialAd.getInterstitialAd();
        AdPosition adPosition = interstitialAd.getPosition();

        // Attached before show() so that the click, dismissal and failure handlers below apply to
        // this showing.
        interstitial.setFullScreenContentCallback(
                new FullScreenCallback("interstitial") {
                    @Override
                    public void onClicked() {
                        // Interstitial clicks count toward the same limit as native clicks.
                        adClickCount++;
                        clickStore.setClickCount(adClickCount);
                    }

                    @Override
                    public void onAdDismissed() {
                        interstitialAds.remove(adPosition.getKey());
                        // The reload starts before the listener runs, and the listener receives
                        // the shown ad only after it is dismissed.
                        loadFallbackInterstitial(adPosition);
                        if (listener != null) {
                            listener.onInterstitialReady(interstitial);
                        }
                        fullScreenShowing = false;
                        // This stamp is the reference time for the 20-unit gap check on the next
                        // throttled call.
                        PreferenceHelper.getInstance().putLong(AppConfig.lastInterstitialTimeKey, System.currentTimeMillis());
                    }

                    @Override
                    public void onAdFailedToShow(@NonNull AdError adError) {
                        // The failed ad is discarded without a reload, and the listener gets null
                        // so the caller can carry on.
                        interstitialAds.remove(adPosition.getKey());
                        if (listener != null) {
                            listener.onInterstitialReady(null);
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // Counts every shown interstitial; from the second on, later throttled
                        // calls check the gap.
                        AppConfig.interstitialShowCount++;
                        fullScreenShowing = true;
                        EventTracker.logEvent(appContext, "req_insert_ad_show");
                    }
                });
        interstitial.show(activity);
    }

    /**
     * Same as showInterstitialAd without the gap check. It still raises the show count and writes
     * the dismissal time, so it affects later throttled calls.
     */
    public void showInterstitialAdNoThrottle(
            Activity activity, Ad interstitialAd, @Nullable InterstitialListener listener) {
        if (AppConfig.adFree) {
            if (listener != null) {
                listener.onInterstitialReady(null);
            }
            return;
        }
        if (interstitialAd == null) return;
        InterstitialAd interstitial = interstitialAd.getInterstitialAd();
        AdPosition adPosition = interstitialAd.getPosition();

        interstitial.setFullScreenContentCallback(
                new FullScreenCallback("interstitial") {
                    @Override
                    public void onClicked() {
                        adClickCount++;
                        clickStore.setClickCount(adClickCount);
                    }

                    @Override
                    public void onAdDismissed() {
                        interstitialAds.remove(adPosition.getKey());
                        loadFallbackInterstitial(adPosition);
                        if (listener != null) {
                            listener.onInterstitialReady(interstitial);
                        }
                        fullScreenShowing = false;
                        PreferenceHelper.getInstance().putLong(AppConfig.lastInterstitialTimeKey, System.currentTimeMillis());
                    }

                    @Override
                    public void onAdFailedToShow(@NonNull AdError adError) {
                        interstitialAds.remove(adPosition.getKey());
                        if (listener != null) {
                            listener.onInterstitialReady(null);
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        AppConfig.interstitialShowCount++;
                        fullScreenShowing = true;

                        EventTracker.logEvent(appContext, "req_insert_ad_show");
                    }
                });
        interstitial.show(activity);
    }

    /**
     * Returns early when an app-open ad is already cached. When the policy blocks, canShowOpenAd
     * is false, so the load still runs.
     */
    public void loadAppOpenAd(AdPosition adPosition) {
        if (AppConfig.adFree) {
            return;
        }
        if (canShowOpenAd()) {
            return;
        }
        EventTracker.logEvent(appContext, "req_open_ad");
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        // Replaces any earlier cached ad; showAppOpenAd reads this field when it
                        // shows.
                        appOpenAd = ad;
                        EventTracker.logEvent(appContext, "req_open_ad_success");
                        if (appOpenAd.getResponseInfo().getAdapterResponses().size() > 0) {
                            logResponseTime("open", appOpenAd.getResponseInfo().getAdapterResponses().get(0).getLatencyMillis());
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        new StringBuilder().append("Ad onAppOpenAdFailedToLoad, message: ")
                                .append(loadAdError.getMessage());
                        EventTracker.logEvent(appContext, "req_open_ad_fail");
                    }
                };

        // Uses the shared request and the position's own unit; click count has no effect here.
        AppOpenAd.load(appContext, adPosition.getAdUnitId(), adRequest, loadCallback);
    }

    /**
     * Shows only when no app-open ad is on screen and one is cached. Otherwise, when isThanksPage
     * is set, it starts a load. Outside ad-free mode, the listener is not called when nothing is
     * shown.
     */
    public void showAppOpenAd(
            Activity activity,
            AdPosition adPosition,
            @Nullable DismissListener dismissListener,
            boolean isThanksPage) {
        if (AppConfig.adFree) {
            if (dismissListener != null) {
                dismissListener.onDismissed();
            }
            return;
        }
        if (!openAdShowing && canShowOpenAd()) {
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenCallback("open_ad") {
                        @Override
                        public void onAdDismissed() {
                            // The ad is single-use, so it is cleared; only the thanks-page path
                            // reloads right away.
                            appOpenAd = null;
                            openAdShowing = false;
                            fullScreenShowing = false;
                            if (isThanksPage) {
                                loadAppOpenAd(adPosition);
                            }
                            if (dismissListener != null) {
                                dismissListener.onDismissed();
                            }
                        }

                        @Override
                        public void onAdFailedToShow(@NonNull AdError adError) {
                            // The ad is dropped without a reload, and the listener still runs so
                            // the caller's flow continues.
                            appOpenAd = null;
                            if (dismissListener != null) {
                                dismissListener.onDismissed();
                            }
                        }

                        @Override
                        public void onAdShown() {
                            // Both flags are set here, so isFullScreenShowing and the reentry
                            // guard become true only once the ad is actually on screen.
                            openAdShowing = true;
                            fullScreenShowing = true;

                            EventTracker.logEvent(appContext, "req_open_ad_show");
                        }
                    });
            appOpenAd.show(activity);
        } else if (isThanksPage) {
            loadAppOpenAd(adPosition);
        }
    }

    /**
     * Called after dismissal, after a failed show, or at once in ad-free mode.
     */
    public interface DismissListener {
        void onDismissed();
    }

    /**
     * Receives null when no ad was shown (ad-free, throttled, failed). Otherwise it receives the shown
     * ad after its dismissal.
     */
    public interface InterstitialListener {
        void onInterstitialReady(InterstitialAd interstitialAd);
    }

    /**
     * onRewardDismissed also runs in ad-free mode, with no reward earned first.
     */
    public interface RewardedListener {
        void onRewardEarned(AdPosition adPosition);

        void onRewardDismissed();
    }

    /**
     * Only a reward callback is offered; showRewardedInterstitialAd reports neither dismissal nor
     * failure.
     */
    public interface RewardedInterstitialListener {
        void onRewardEarned(AdPosition adPosition);
    }

    /**
     * Used by showRewardedAdWithListener; in ad-free mode it is called at once without any ad
     * being shown.
     */
    public interface RewardListener {
        void onRewardEarned(AdPosition adPosition);
    }
}
