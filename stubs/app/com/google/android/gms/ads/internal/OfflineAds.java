// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads.internal;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.Collections;
import java.util.function.Function;

/**
 * Stand-in for the AdMob SDK's internals (not part of its public surface): ads are served offline.
 * Answers come on the main thread at once, a load fails only for a malformed ad unit id, a
 * full-screen show reports shown, the reward (rewarded kinds), then dismissed, and a second show
 * of the same ad fails as AdMob does for a reused ad.
 */
public final class OfflineAds {
    private OfflineAds() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Null for a well-formed unit id, else the error AdMob gives for an invalid request. */
    public static LoadAdError checkUnitId(String adUnitId) {
        if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
            return null;
        }
        return new LoadAdError(1, "Invalid ad unit id: " + adUnitId);
    }

    /** Answers a full-screen load: the ad made with its response info (load latency), or the error. */
    public static <T> void load(String adUnitId, AdLoadCallback<T> callback, Function<ResponseInfo, T> makeAd) {
        long startedAt = SystemClock.elapsedRealtime();
        post(() -> {
            LoadAdError error = checkUnitId(adUnitId);
            if (error != null) {
                callback.onAdFailedToLoad(error);
                return;
            }
            long latency = SystemClock.elapsedRealtime() - startedAt;
            callback.onAdLoaded(makeAd.apply(new ResponseInfo(Collections.singletonList(new AdapterResponseInfo(latency)))));
        });
    }

    public static void show(FullScreenContentCallback callback, boolean alreadyShown,
                            OnUserEarnedRewardListener rewardListener) {
        post(() -> {
            if (alreadyShown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
                }
                return;
            }
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem() {
                });
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    /** What every full-screen ad holds: its response info, its callback and whether it was shown. */
    public abstract static class FullScreenAd {
        private final ResponseInfo responseInfo;
        private FullScreenContentCallback callback;
        private boolean shown;

        protected FullScreenAd(ResponseInfo responseInfo) {
            this.responseInfo = responseInfo;
        }

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        public ResponseInfo getResponseInfo() {
            return responseInfo;
        }

        protected void showOnce(OnUserEarnedRewardListener rewardListener) {
            show(callback, shown, rewardListener);
            shown = true;
        }
    }

    /** The placeholder every ad view draws: the word "Ad" in the view's top-left corner or centre. */
    public static void drawLabel(Canvas canvas, View view, boolean centred) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float density = view.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        float width = paint.measureText("Ad") + 8 * density;
        float height = 16 * density;
        float left = centred ? (view.getWidth() - width) / 2 : 0;
        float top = centred ? (view.getHeight() - height) / 2 : 0;
        paint.setColor(Color.rgb(0xF5, 0xB4, 0x00));
        canvas.drawRect(left, top, left + width, top + height, paint);
        paint.setColor(Color.BLACK);
        canvas.drawText("Ad", left + 4 * density, top + 12 * density, paint);
    }
}
