/*
 * Runs the launch splash: it resets the daily ad counters, preloads ads, then drives a progress
 * bar in two stages before handing off to the home screen. animateProgress moves the bar to 80.
 * When that animation ends, animatorListener shows the open-splash ad, shows a ready interstitial,
 * or animates on to 100. Reaching 100, or the ad manager calling onDismissed or
 * onInterstitialReady, calls openHomeScreen, which starts the next screens and finishes this one.
 * The shared progress field tells the end listener which stage just finished. onUserConfigResult
 * turns a user-config reply into the stored remaining-message count.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lizao.mymvp.base.BaseActivity;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.UserConfigBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.ApiException;
import unnamed.AppConfig;
import unnamed.Ad;
import unnamed.EventTracker;
import unnamed.LoadPresenter;
import unnamed.LoadView;
import unnamed.MessageEvent;
import unnamed.PreferenceHelper;
import unnamed.StatusBarUtil;
import unnamed.TimeUtils;

public class LoadActivity extends BaseActivity<LoadPresenter>
    implements LoadView, CustomAdapt, AdManager.DismissListener, AdManager.InterstitialListener {
  @BindView(R.id.my_progress)
  public ProgressBar my_progress;

  /**
   * Current bar value, written by updateListener on every frame. Each new animation starts from
   * it, and the end listener reads it to tell the 80 stage from the 100 stage.
   */
  public int progress;
  /**
   * The one animator in use. animateProgress and onDestroy detach and cancel it before it is
   * replaced or outlives the activity.
   */
  public ValueAnimator animator;
  /** Holds the open-ad retry, so that leaving the splash can remove it. */
  public final Handler handler = new Handler();


  /**
   * With isBaseOnWidth returning false, AutoSize scales this screen's layout against a design
   * height of 850 dp.
   */
  @Override
  public float getSizeInDp() {
    return 850;
  }

  @Override
  public boolean isBaseOnWidth() {
    return false;
  }

  private List<WeakReference<Activity>> activities = new ArrayList();

  @Override
  public void initView() {
    EventBus.getDefault().register(LoadActivity.this);
    StatusBarUtil.setTranslucent(this, 0, null);
    StatusBarUtil.setLightMode(this);

    // When the launch only brought an already running task forward, the splash closes at once and
    // none of the setup below runs.
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
      return;
    }


    // A missing saved launch time reads as 0L, which is never today, so a fresh install takes the
    // reset branch.
    boolean isToday = TimeUtils.isToday(
        PreferenceHelper.getInstance().getLong("dayTime", 0L));

    // The keys reset here are read back below. KEY_DAY_FIRST_START true sends the first launch of
    // a day down the open-splash branch.
    if (!isToday) {
      // 不是同一天，清空保存的次数
      PreferenceHelper.getInstance().putInt(AppConfig.KEY_DAY_COUNT_B, 0);
      PreferenceHelper.getInstance().putInt(AppConfig.KEY_DAY_COUNT_C, 0);
      PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_DAY_FIRST_START, true);
    }
    PreferenceHelper.getInstance().putLong("dayTime", System.currentTimeMillis());
    PreferenceHelper.getInstance().putLong(AppConfig.lastInterstitialTimeKey, 0L);

    EventTracker.logEvent(LoadActivity.this, "in_load_act");
    PreferenceHelper.getInstance().putLong("dayTime", System.currentTimeMillis());
    // Interstitial, rewarded and rewarded-interstitial ads start loading here, so
    // getInterstitialAd at the 80 stage can find one already loaded.
    AdManager.getInstance(this).preloadInterstitialAds(AdPosition.INSERT_AD);
    AdManager.getInstance(this).preloadRewardedAds(AdPosition.REWARD_AD);
    AdManager.getInstance(this).preloadRewardedInterstitialAds(AdPosition.REWARD_INSERT_AD);

    // KEY_FIRST_IN_LOAD defaults to true and is written false right after, so this event fires
    // only on the first launch.
    if (PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_FIRST_IN_LOAD, true)) {
      EventTracker.logEvent(LoadActivity.this, "first_in_load_act");
      PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_FIRST_IN_LOAD, false);
    }

    // When KEY_DAY_FIRST_START is set, the bar takes 5000 ms instead of 3000 ms to reach 80,
    // giving the open-splash request longer to complete.
    if (PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_DAY_FIRST_START, true)) {
      AdManager.getInstance(this).loadAppOpenAd(AdPosition.OPEN_SPLASH);
      animateProgress(80, 5000);
    } else {
      animateProgress(80, 3000);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_load;
  }

  @Override
  public boolean isShowTitleBar() {
    return false;
  }

  @Override
  public LoadPresenter createPresenter() {
    return new LoadPresenter(this);
  }

  /**
   * First open and not VIP: HomeActivity starts, then PayVipActivity03 with isFirst true on top of
   * it. Later opens: HomeActivity, plus PayVipActivity02 for non-VIP users. VIP users only get
   * HomeActivity. finish() then drops the splash so Back does not return to it.
   */
  public final void openHomeScreen() {
    if (PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_IS_FIRST_OPEN, true)) {
      if (!AppConfig.isVip) {
        startActivity(new Intent(this, HomeActivity.class));

        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirst", true);
        openActivity(PayVipActivity03.class, bundle);
      } else {
        startActivity(new Intent(this, HomeActivity.class));
      }
    } else {
      startActivity(new Intent(this, HomeActivity.class));
      if (!AppConfig.isVip) {
        startActivity(new Intent(this, PayVipActivity02.class));
      }
    }
    finish();
  }

  // 定义一个监听器来响应动画的更新
  public final ValueAnimator.AnimatorUpdateListener updateListener =
      animation -> {
        // Saving the value lets the next stage start from where the bar stopped. For example, the
        // final stage runs from 80 to 100 in 300 ms.
        progress = (int)animation.getAnimatedValue();
        my_progress.setProgress(progress);
      };

  // 定义一个监听器来响应动画的结束
  public final AnimatorListenerAdapter animatorListener =
      new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          // 动画结束时执行
          if (progress == 80) {
            if (PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_DAY_FIRST_START, true)) {
              if (!AppConfig.isVip) {
                // On the daily first start, non-VIP users get the open-splash ad if canShowOpenAd
                // allows it. Otherwise there is a single retry, and if that still finds no ad the
                // bar runs to 100 in 300 ms. This activity is passed as the dismiss listener, so
                // closing the ad calls onDismissed.
                if (AdManager.getInstance(LoadActivity.this).canShowOpenAd()) {
                  AdManager.getInstance(LoadActivity.this)
                      .showAppOpenAd(LoadActivity.this, AdPosition.OPEN_SPLASH, LoadActivity.this, false);
                } else {
                  // 10秒后再次尝试显示开屏广告
                  handler
                      .postDelayed(
                          new Runnable() {
                            @Override
                            public void run() {
                              if (AdManager.getInstance(LoadActivity.this).canShowOpenAd()) {
                                AdManager.getInstance(LoadActivity.this)
                                    .showAppOpenAd(
                                        LoadActivity.this,
                                        AdPosition.OPEN_SPLASH,
                                        LoadActivity.this,
                                        false);
                              } else {
                                animateProgress(100, 300);
                              }
                            }
                          },
                          10000);
                }

              } else {
                // VIP users skip the splash ad and go straight to the final stage.
                animateProgress(100, 300);
              }
            } else {
              // When KEY_DAY_FIRST_START is false, a loaded interstitial is shown if there is one.
              // Otherwise the bar finishes to 100.
              Ad insertAd = AdManager.getInstance(LoadActivity.this).getInterstitialAd(AdPosition.INSERT_AD);
              if (insertAd != null) {
                // This activity is passed as the InterstitialListener, so its onInterstitialReady
                // continues to the home screen instead of the bar reaching 100.
                AdManager.getInstance(LoadActivity.this).showInterstitialAd(LoadActivity.this, insertAd, LoadActivity.this);
              } else {
                animateProgress(100, 300);
              }
            }
          } else if (progress == 100) {
            // 进度条达到100%后，跳转到首页
            openHomeScreen();
          }
        }
      };

  /**
   * Replaces any running animation with a linear one from the current progress to targetProgress
   * over duration ms. Listeners come off the old animator before cancel, because cancelling a
   * running animator calls onAnimationEnd and would rerun the stage logic. Example:
   * animateProgress(80, 5000) from 0 reaches 80 after 5 s, then the end listener picks the next
   * step.
   */
  public final void animateProgress(int targetProgress, long duration) {
    // 创建一个 ValueAnimator 来控制进度条的 progress
    if (animator != null) {
      animator.removeAllListeners();
      animator.removeAllUpdateListeners();
      animator.cancel();
    }

    animator = ValueAnimator.ofInt(progress, targetProgress);

    // 设置动画的时间和插值器
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(updateListener);
    animator.addListener(animatorListener);
    animator.setDuration(duration);
    animator.start();
  }

  /**
   * @param remainingRequests 保存的剩余请求次数
   */
  public final void saveRemainingRequests(int remainingRequests) {
    // The count is stored only while KEY_IS_FIRST_OPEN reads true. Its default is true.
    if (PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_IS_FIRST_OPEN, true)) {
      PreferenceHelper.getInstance().putInt(AppConfig.KEY_REMAINING_MSG_NUM, remainingRequests);
    }
  }

  @Override
  public void onFailure(String msg) {
    super.onFailure(msg);
    // After the parent handling, the remaining count falls back to AppConfig.DEFAULT_FREE_MSG_NUM.
    saveRemainingRequests(AppConfig.DEFAULT_FREE_MSG_NUM);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Matches the register at the top of initView, which happens even when that method finishes
    // early.
    EventBus.getDefault().unregister(LoadActivity.this);
    // A splash left early drops its pending retry and its animation, so neither holds it or opens
    // the home screen from it later.
    handler.removeCallbacksAndMessages(null);
    if (animator != null) {
      animator.removeAllListeners();
      animator.removeAllUpdateListeners();
      animator.cancel();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MessageEvent event) {
    // Finishes every activity except HomeActivity instances, this splash included.
    if (event.getType() == MessageEvent.EventType.closeAllExceptMainActivity) {
      com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(HomeActivity.class);
    }
  }

  /**
   * Closing the splash ad skips the 100 stage and goes straight to the home screen.
   */
  @Override
  public void onDismissed() {
    openHomeScreen();
  }

  /**
   * 展示插页回调
   */
  @Override
  public void onInterstitialReady(InterstitialAd mInterstitialAd) {
    openHomeScreen();
  }


  @Override
  public void onUserConfigResult(ApiException e) {
    try {
      // The payload is re-parsed as a UserConfigBean. Any parse or number failure lands in the
      // catch, which also saves AppConfig.DEFAULT_FREE_MSG_NUM.
      JsonObject json = new Gson().toJsonTree(e.getData()).getAsJsonObject();
      UserConfigBean configBean = new Gson().fromJson(json, UserConfigBean.class);
      if (configBean != null) {
        // Example: total_requests 10 and requests 3 save 7, while requests 12 saves 0, so the
        // stored count never goes negative. An error_code other than 200 saves the default count,
        // and a null bean saves nothing.
        if (configBean.getError_code() == 200) {
          int total_requests = Integer.valueOf(configBean.getData().getTotal_requests());
          int requests = Integer.valueOf(configBean.getData().getRequests());

          if (requests < total_requests) {
            saveRemainingRequests(total_requests - requests);
          } else {
            saveRemainingRequests(0);
          }
          // 根据后台获取的广告看视频次数
          int video_num = configBean.getData().getVideo_num();
          // Only a positive count replaces AppConfig.REWARD_MSG_NUM. Zero or a negative value keeps the current
          // value.
          if (video_num > 0) {
            AppConfig.REWARD_MSG_NUM = video_num;
          }
        } else {
          saveRemainingRequests(AppConfig.DEFAULT_FREE_MSG_NUM);
        }
      }

    } catch (Exception error) {
      error.printStackTrace();
      saveRemainingRequests(AppConfig.DEFAULT_FREE_MSG_NUM);
    }
  }
}
