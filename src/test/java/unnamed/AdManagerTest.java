/*
 * Robolectric tests of AdManager's rewarded, rewarded interstitial, interstitial and native paths.
 * Loads and callbacks run only when idle() drains the paused main looper, so each test idles after
 * preloading and after showing. setUp resets the static AppConfig.adFree and
 * interstitialShowCount, which otherwise persist from test to test. answers records each value the
 * interstitial callback receives, null when nothing was shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.format.DateUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import free.chat.gpt.ai.chatbot.admob.adcustomview.MyAdmobNativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private final List<InterstitialAd> answers = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppConfig.adFree = false;
        AppConfig.interstitialShowCount = 0;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedAdPaysItsReward() {
        AdManager manager = new AdManager(activity);
        manager.preloadRewardedAds(AdPosition.REWARD_AD);
        idle();
        List<String> events = new ArrayList<>();
        // getRewardedAd is called only after the idle above has let the load finish.
        manager.showRewardedAd(activity, manager.getRewardedAd(AdPosition.REWARD_AD), AdPosition.REWARD_AD,
                new AdManager.RewardedListener() {
                    @Override
                    public void onRewardEarned(AdPosition adPosition) {
                        events.add("earned " + adPosition);
                    }

                    @Override
                    public void onRewardDismissed() {
                        events.add("dismissed");
                    }
                });
        idle();
        // The reward comes before the dismissal, and each arrives exactly once.
        assertEquals(Arrays.asList("earned REWARD_AD", "dismissed"), events);
    }

    @Test
    public void aShownRewardedInterstitialIsNotHandedOutAgain() {
        AdManager manager = new AdManager(activity);
        manager.preloadRewardedInterstitialAds(AdPosition.REWARD_INSERT_AD);
        idle();
        RewardedInterstitialAd shown = manager.getRewardedInterstitialAd(AdPosition.REWARD_INSERT_AD);
        manager.showRewardedInterstitialAd(activity, shown, AdPosition.REWARD_INSERT_AD, null);
        idle();
        // the miss starts a fresh load
        assertNull(manager.getRewardedInterstitialAd(AdPosition.REWARD_INSERT_AD));
        // This idle finishes the load the miss started, and the new ad must differ from the one
        // already shown.
        idle();
        RewardedInterstitialAd next = manager.getRewardedInterstitialAd(AdPosition.REWARD_INSERT_AD);
        assertTrue(next != null && next != shown);
    }

    @Test
    public void thirdInterstitialWithin20sIsSkipped() {
        AdManager manager = new AdManager(activity);
        manager.preloadInterstitialAds(AdPosition.INSERT_AD);
        // Each pass idles first so a loaded ad is there to take, then idles again so the callback
        // lands in answers.
        for (int i = 0; i < 3; i++) {
            idle();
            manager.showInterstitialAd(activity, manager.getInterstitialAd(AdPosition.INSERT_AD), answers::add);
            idle();
        }
        // All three shows answer: the second gets an ad, and the third, with the looper clock
        // barely moved and so well inside 20 s, gets null.
        assertEquals(3, answers.size());
        assertNotNull(answers.get(1));
        assertNull(answers.get(2));
    }

    @Test
    public void interstitialThatFailsToShowStillAnswers() {
        AdManager manager = new AdManager(activity);
        manager.preloadInterstitialAds(AdPosition.INSERT_AD);
        idle();
        Ad ad = manager.getInterstitialAd(AdPosition.INSERT_AD);
        // The NoThrottle call keeps the show count out of it, so a null below can only come from
        // the failed show.
        manager.showInterstitialAdNoThrottle(activity, ad, answers::add);
        idle();
        // An interstitial shows once: showing it again fails, and the caller still hears back.
        manager.showInterstitialAdNoThrottle(activity, ad, answers::add);
        idle();
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }

    @Test
    public void clicksResetAfter12HoursAndFiveSwitchNativeToTestUnit() {
        ClickCountStore store = ClickCountStore.getInstance(activity);
        store.setClickCount(7);
        // Thirteen hours back is past the 12-hour window, so constructing the next AdManager
        // resets the 7 clicks to 0.
        store.setResetTime(System.currentTimeMillis() - 13 * DateUtils.HOUR_IN_MILLIS);
        new AdManager(activity);
        assertEquals(0, store.getClickCount());

        store.setClickCount(4);
        AdManager manager = new AdManager(activity);
        MyAdmobNativeAdView view = new MyAdmobNativeAdView(activity);
        manager.loadNativeAdView(activity, AdPosition.NATIVE_AD, view);
        idle();
        // At 4 clicks the view loads with NATIVE_AD's own unit id, which it shows in adDesc.
        assertEquals(AdPosition.NATIVE_AD.getAdUnitId(), view.adDesc.getText().toString());

        // This click brings the count to 5, so the next load uses the fixed unit id asserted
        // below.
        view.creativeButton.performClick();
        manager.loadNativeAdView(activity, AdPosition.NATIVE_AD, view);
        idle();
        assertEquals(5, store.getClickCount());
        assertEquals("ca-app-pub-3940256099942544/2247696110", view.adDesc.getText().toString());
    }
}
