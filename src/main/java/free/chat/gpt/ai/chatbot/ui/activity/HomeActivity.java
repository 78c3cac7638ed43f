/*
 * Runs the main screen. A bottom bar of four tabs switches among four root fragments, a header
 * shows the remaining-message count, and users without VIP see a floating countdown that opens a
 * purchase screen. initView sets all of this up, reading and writing preferences and registering
 * with EventBus, and onDestroy tears down the float window and unregisters. Other screens change
 * the count or VIP state, or ask for the free-messages dialog, by posting MessageEvents that
 * onEvent handles on the main thread. Tab changes are broadcast as sticky events that carry a
 * 1-based tab number.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.lizao.mymvp.base.BaseActivity;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.ui.dialog.ExitDialog;
import free.chat.gpt.ai.chatbot.ui.dialog.GetFreeDialog;
import free.chat.gpt.ai.chatbot.ui.fragment.AiChatFragment;
import free.chat.gpt.ai.chatbot.ui.fragment.ArtImgFragment;
import free.chat.gpt.ai.chatbot.ui.fragment.ChatFragment;
import free.chat.gpt.ai.chatbot.ui.fragment.FamousListFragment;

import java.lang.reflect.Field;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.AppConfig;
import unnamed.BasePresenter;
import unnamed.DensityUtils;
import unnamed.EventTracker;
import unnamed.FloatViewListener;
import unnamed.FloatWindowManager;
import unnamed.MessageEvent;
import unnamed.PreferenceHelper;
import unnamed.StatusBarUtil;
import unnamed.TabItem;

public class HomeActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_set)
    public ImageView iv_set;
    @BindView(R.id.bottom_navigation_bar)
    public BottomNavigationBar bottom_navigation_bar;
    @BindView(R.id.ll_fragment)
    public LinearLayout ll_fragment;
    @BindView(R.id.ll_get_remaing)
    public LinearLayout ll_get_remaing;
    @BindView(R.id.tv_remaing_num)
    public TextView tv_remaing_num;
    /**
     * Indexed by tab position 0 to 3 in the order the tabs are added. onTabSelected indexes it
     * directly, so its size must match the tab count.
     */
    public SupportFragment[] fragments;
    /**
     * Set only when the float window is shown and stays null for VIP users, which is why every
     * stop() call checks it first.
     */
    public CountdownView countdownView;
    /**
     * Milliseconds left on the countdown as computed in initView. It is not updated while the view
     * counts down.
     */
    public long remainingMillis = 0;

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The first-visit flag defaults to true, so the event is logged on the first visit and the
        // flag is then cleared for later launches.
        if (PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_FIRST_IN_HOME, true)) {
            EventTracker.logEvent(HomeActivity.this, "first_in_home_act");
            PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_FIRST_IN_HOME, false);
        }

        PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_HOME_PENDING, false);
        if (!AppConfig.isVip) {
        }

        // Display countdown timer logic
        if (PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_SHOW_FLOAT_COUNTDOWN, true)) {
            // Only show FloatWindow when user has not paid
            if (!AppConfig.isVip) {
                // The float window is a shared instance configured in sequence: attach to this
                // activity, set the icon, layout and position, then show. Only after that is its
                // view searched for the countdown widget inside the float layout.
                FloatWindowManager.getInstance().attach(this);
                // Set icon to display
                FloatWindowManager.getInstance().setIcon(R.mipmap.float_left_img);
                // Set floating window layout
                FloatWindowManager.getInstance().setLayout(R.layout.layout_float_coin);
                FloatWindowManager.getInstance().setLayoutParams(createFloatParams());
                // Show floating window
                FloatWindowManager.getInstance().show();
                countdownView = FloatWindowManager.getInstance().getView().findViewById(R.id.tv_pay_time);
                // Get the stored time
                long storedTime = PreferenceHelper.getInstance().getLong(AppConfig.KEY_COUNTDOWN_END_TIME, 0);

                // A zero end time means no countdown is stored, or the last one was cleared when
                // it ended. In that case a fresh 24-hour window of 86,400,000 ms starts and its
                // absolute end is saved. Otherwise the remainder is end minus now: an end
                // 3,600,000 ms ahead gives one hour.
                if (storedTime == 0) {
                    // Not stored, set time
                    remainingMillis = 24 * 60 * 60 * 1000; // 24 hours
                    // Record the end time point
                    PreferenceHelper.getInstance().putLong(AppConfig.KEY_COUNTDOWN_END_TIME, System.currentTimeMillis() + remainingMillis);
                } else {
                    // If stored, calculate remaining time
                    remainingMillis = storedTime - System.currentTimeMillis();
                }

                // Set countdown time
                if (remainingMillis > 0) {
                    countdownView.start(remainingMillis);
                } else {
                    // An end time already past gives a zero or negative remainder. The view then
                    // counts a full 24 hours, but only in memory, and the stored end time is left
                    // as it was.
                    remainingMillis = 24 * 60 * 60 * 1000; // Reset to 24 hours
                    countdownView.start(remainingMillis);
                }

                // When the countdown ends, the show-float preference is set to false so later
                // launches skip this whole block, and the stored end is reset to 0. The window is
                // then torn down only if it still has a view, and teardown errors are just
                // printed.
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_SHOW_FLOAT_COUNTDOWN, false);
                        // Clear previous stored time
                        PreferenceHelper.getInstance().putLong(AppConfig.KEY_COUNTDOWN_END_TIME, 0);
                        try {
                            if (FloatWindowManager.getInstance().getView() != null) {
                                if (countdownView != null) {
                                    countdownView.stop();
                                }
                                FloatWindowManager.getInstance().destroy();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                setupFloatClick();
            }
        }

        EventTracker.logEvent(mContext, "in_home_act");
        // Registered here and unregistered in onDestroy. onEvent receives posts only in between.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTranslucent(this, Color.TRANSPARENT, toolbar);
        StatusBarUtil.setLightMode(this);
        PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_IS_FIRST_OPEN, false);
        // VIP users never see the get-more-messages entry. onEvent toggles it again when the VIP
        // state changes.
        if (AppConfig.isVip) {
            ll_get_remaing.setVisibility(View.GONE);
        } else {
            ll_get_remaing.setVisibility(View.VISIBLE);
        }
        // Negative counts are not written, so the text keeps whatever it already showed.
        int numRemainingMsg = PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_MSG_NUM);
        if (numRemainingMsg >= 0) {
            tv_remaing_num.setText(numRemainingMsg + " remaining messages");
        }
        bottom_navigation_bar.setBarBackgroundColor(R.color.white);
        bottom_navigation_bar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottom_navigation_bar.setMode(BottomNavigationBar.MODE_FIXED);
        bottom_navigation_bar.setActiveColor(R.color.home_bom).setInActiveColor(R.color.intefral_type01);
        fragments = new SupportFragment[4];
        bottom_navigation_bar.addItem(new TabItem(R.mipmap.tabbar_icon1_selected, getString(R.string.home_tab01)).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon1_default)))
                .addItem(new TabItem(R.mipmap.tabbar_icon3_selected, "Chat AI").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon3_default)))
                .addItem(new TabItem(R.mipmap.tabbar_icon4_selected, "AI Art").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon4_default)))
                .addItem(new TabItem(R.mipmap.tabbar_icon5_selected, "Character AI").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon5_default)))
                .initialise();

        // A ChatFragment already in the fragment manager means the activity is being recreated
        // with its fragments restored. The existing instances are reused instead of new ones being
        // loaded on top of them. Index 0 in loadMultipleRootFragment makes the first tab's
        // fragment the visible one.
        SupportFragment firstFragment = findFragment(ChatFragment.class);

        if (firstFragment == null) {
            fragments[0] = ChatFragment.newInstance();
            fragments[1] = AiChatFragment.newInstance();
            fragments[2] = ArtImgFragment.newInstance();
            fragments[3] = FamousListFragment.newInstance();

            loadMultipleRootFragment(R.id.ll_fragment, 0, fragments[0], fragments[1], fragments[2], fragments[3]);
        } else {
            fragments[0] = firstFragment;
            fragments[1] = findFragment(AiChatFragment.class);
            fragments[2] = findFragment(ArtImgFragment.class);
            fragments[3] = findFragment(FamousListFragment.class);
        }

        // Called after initialise(), because the tab views it resizes are built by the bar at that
        // point.
        resizeTabs(7,  21);

        // The listener is attached only after the fragments array is filled, since each selection
        // indexes it.
        bottom_navigation_bar.setTabSelectedListener(this);
        iv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, SetActivity.class);
                startActivity(intent);
            }
        });
        ll_get_remaing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, PayVipActivity02.class);
                startActivity(intent);
            }
        });
    }

    /**
     * A tap on the float opens the limited purchase screen with isBackAd set to true.
     * AppConfig.isVip is checked at tap time, so a user who became VIP after the float appeared is
     * not sent there.
     */
    public final void setupFloatClick() {
        FloatWindowManager.getInstance().setListener(new FloatViewListener() {
            @Override
            public void onClick(FloatingMagnetView view) {
                if (!AppConfig.isVip) {
                    Intent intent = new Intent(HomeActivity.this, PayVipActivityLimit.class);
                    Bundle data = new Bundle();
                    data.putBoolean("isBackAd", true);
                    intent.putExtras(data);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Wrap-content params pinned to the end edge and centered vertically, with 13-pixel start and
     * end margins. The top and bottom margins keep their defaults.
     */
    public final ViewGroup.LayoutParams createFloatParams() {
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        param.setMargins(13, param.topMargin, 13, param.bottomMargin);
        return param;
    }

    // Reaches into the bar's private tab container to resize each tab's title and icon
    public final void resizeTabs(int textSize, int imageSize) {
        // Looks up the private field named mTabContainer by reflection. If no field has that name,
        // the loop does nothing and the tabs keep their default sizes.
        Class<? extends BottomNavigationBar> clz = bottom_navigation_bar.getClass();
        Field[] declaredFields = clz.getDeclaredFields();
        for (int i = 0; i < declaredFields.length; i++) {
            Field field = declaredFields[i];
            field.setAccessible(true);
            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout tabContainer = (LinearLayout) field.get(bottom_navigation_bar);
                    for (int j = 0; j < tabContainer.getChildCount(); j++) {
                        View tabView = tabContainer.getChildAt(j);
                        TextView labelView = tabView.findViewById(R.id.fixed_bottom_navigation_title);
                        // The title size is (36 - imageSize - textSize) * sqrt(2) dip. With 7 and
                        // 21 that is 8 * 1.414, about 11.3 dip. Each icon becomes an imageSize-dp
                        // square centered in its frame.
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) ((36 - imageSize - textSize) * Math.sqrt(2)));
                        ImageView iconView = tabView.findViewById(R.id.fixed_bottom_navigation_icon);
                        FrameLayout.LayoutParams iconLayoutParams = new FrameLayout.LayoutParams(DensityUtils.dp2px(this, imageSize), DensityUtils.dp2px(this, imageSize));
                        iconLayoutParams.gravity = Gravity.CENTER;
                        iconView.setLayoutParams(iconLayoutParams);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Offers free messages for watching an ad. The rewarded ad is preferred and the rewarded
     * interstitial is the fallback. If neither is loaded, only a toast appears and the dialog
     * stays open so the user can try again.
     */
    public final void showGetFreeDialog() {
        EventTracker.logEvent(this, "no_auto_show_get_free");
        GetFreeDialog getFreeDialog = GetFreeDialog.newInstance();
        getFreeDialog.setAutoPayVip(false);
        getFreeDialog.setListener(new GetFreeDialog.FreeListener() {
            @Override
            public void onGetFree() {
                RewardedAd rewardAd = AdManager.getInstance(HomeActivity.this).getRewardedAd(AdPosition.REWARD_AD);
                RewardedInterstitialAd rewardInsertAd = AdManager.getInstance(HomeActivity.this).getRewardedInterstitialAd(AdPosition.REWARD_INSERT_AD);
                if (rewardAd != null) {
                    getFreeDialog.dismiss();
                    AdManager.getInstance(HomeActivity.this).showRewardedAdWithListener(HomeActivity.this, rewardAd, AdPosition.REWARD_AD, new AdManager.RewardListener() {
                        @Override
                        public void onRewardEarned(AdPosition adPosition) {
                            // On reward, the stored count grows by REWARD_MSG_NUM, and the header
                            // is updated when the new total is non-negative. An mData event then
                            // tells other screens that the count changed.
                            int numRemainingMsg = PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_MSG_NUM);
                            PreferenceHelper.getInstance().putInt(AppConfig.KEY_REMAINING_MSG_NUM, (numRemainingMsg + AppConfig.REWARD_MSG_NUM));
                            if (numRemainingMsg + AppConfig.REWARD_MSG_NUM >= 0) {
                                tv_remaing_num.setText(numRemainingMsg + AppConfig.REWARD_MSG_NUM + " remaining messages");
                            }
                            EventBus.getDefault().post(new MessageEvent<>(MessageEvent.MsgType.mData));
                        }
                    });
                } else if (rewardInsertAd != null) {
                    getFreeDialog.dismiss();
                    AdManager.getInstance(HomeActivity.this).showRewardedInterstitialAd(HomeActivity.this, rewardInsertAd, AdPosition.REWARD_INSERT_AD, new AdManager.RewardedInterstitialListener() {
                        @Override
                        public void onRewardEarned(AdPosition adPosition) {
                            // Same update as the rewarded-ad branch, so both ad types grant the
                            // same number of messages.
                            int numRemainingMsg = PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_MSG_NUM);
                            PreferenceHelper.getInstance().putInt(AppConfig.KEY_REMAINING_MSG_NUM, (numRemainingMsg + AppConfig.REWARD_MSG_NUM));
                            if (numRemainingMsg + AppConfig.REWARD_MSG_NUM >= 0) {
                                tv_remaing_num.setText(numRemainingMsg + AppConfig.REWARD_MSG_NUM + " remaining messages");
                            }
                            EventBus.getDefault().post(new MessageEvent<>(MessageEvent.MsgType.mData));
                        }
                    });
                } else {
                    ToastUtils.showShort(getString(R.string.ad_is_loading));
                }
            }
        });
        getFreeDialog.addWithRandomTag(getSupportFragmentManager());
    }

    @Override
    public void onBackPressedSupport() {
        // VIP users leave normally. Others get an exit dialog, and confirming it finishes the
        // activity and then ends the whole process with System.exit(0).
        if (AppConfig.isVip) {
            super.onBackPressedSupport();
        } else {
            ExitDialog exitDialog = ExitDialog.newInstance();
            exitDialog.setListener(new ExitDialog.ExitListener() {
                @Override
                public void onExit() {
                    exitDialog.dismiss();
                    finish();
                    System.exit(0);
                }
            });
            exitDialog.addWithRandomTag(getSupportFragmentManager());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroy() {
        try {
            // The float window is shared, so it is torn down here before unregistering. The same
            // stop-then-destroy sequence appears in the countdown end listener and the VIP event.
            if (FloatWindowManager.getInstance().getView() != null) {
                if (countdownView != null)
                    countdownView.stop();
                FloatWindowManager.getInstance().destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Three event types carry a new remaining count. The show-free-dialog type opens the
        // dialog. The VIP type removes the float and hides the header entry once AppConfig.isVip
        // is true, or shows the entry otherwise.
        if (event.getType() == MessageEvent.EventType.UPDATE_REMAINING || event.getType() == MessageEvent.EventType.REFRESG_MESSAGE_NUM_TOP || event.getType() == MessageEvent.EventType.FREE_NUM_CHANGED) {
            // These events must carry an Integer. Any other payload makes this cast throw.
            int numRemainingMsg = (int) event.getData();
            // The same non-negative rule as in initView, so a negative count never replaces the
            // text.
            if (numRemainingMsg >= 0) {
                tv_remaing_num.setText(numRemainingMsg + " remaining messages");
            }
        } else if (event.getType() == MessageEvent.MsgType.mMsgShowFreeDialog) {
            showGetFreeDialog();
        } else if (event.getType() == MessageEvent.EventType.EVENT_IS_VIP) {
            if (AppConfig.isVip) {
                try {
                    if (FloatWindowManager.getInstance().getView() != null) {
                        if (countdownView != null)
                            countdownView.stop();
                        FloatWindowManager.getInstance().destroy();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ll_get_remaing.setVisibility(View.GONE);
            } else {
                ll_get_remaing.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTabSelected(int position) {
        // showHideFragment switches which preloaded fragment is visible without recreating it. The
        // sticky post carries position + 1, so tabs 0 to 3 are announced as 1 to 4, and a
        // subscriber that registers later still receives the latest one.
        showHideFragment(fragments[position]);
        EventBus.getDefault().postSticky(new MessageEvent<>(MessageEvent.MsgType.mMsgSelectedTabItem, (Integer) (position + 1)));
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
        // Reselecting repeats the same sticky announcement without changing the visible fragment.
        EventBus.getDefault().postSticky(new MessageEvent<>(MessageEvent.MsgType.mMsgSelectedTabItem, (Integer) (position + 1)));
    }
}
