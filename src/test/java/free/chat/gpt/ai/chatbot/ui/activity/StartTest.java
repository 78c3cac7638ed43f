/*
 * Robolectric tests of the launch path and of HomeActivity, driving the main looper by hand: idle
 * runs what is due now, and idleFor also moves the clock. setUp writes shared static and
 * preference state and gives DeviceIds a fresh phone id. tearDown puts StandInServer back up and
 * closes the ChatHistoryDatabase singleton, so no test sees another's state. Home is built through
 * home(), which stores the remaining count first, and shown dialogs are looked up by class through
 * dialog().
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import free.chat.gpt.ai.chatbot.Dataase.ChatHistoryDatabase;
import free.chat.gpt.ai.chatbot.LaunchApp;
import free.chat.gpt.ai.chatbot.bean.ChatHistoryBean;
import free.chat.gpt.ai.chatbot.ui.dialog.ExitDialog;
import free.chat.gpt.ai.chatbot.ui.dialog.GetFreeDialog;
import free.chat.gpt.ai.chatbot.ui.dialog.SystemErrorDialog;
import free.chat.gpt.ai.chatbot.ui.fragment.AiChatFragment;
import free.chat.gpt.ai.chatbot.ui.fragment.ArtImgFragment;
import free.chat.gpt.ai.chatbot.ui.fragment.ChatFragment;
import free.chat.gpt.ai.chatbot.ui.fragment.FamousFragment;
import free.chat.gpt.ai.chatbot.ui.fragment.FamousListFragment;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdManager;
import unnamed.AdPolicy;
import unnamed.AdPosition;
import unnamed.AppConfig;
import unnamed.DeviceIds;
import unnamed.FloatWindowManager;
import unnamed.MessageEvent;
import unnamed.PreferenceHelper;
import unnamed.server.StandInServer;

/** The splash (LoadActivity) and Home with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.shared().setDown(false);
        AppConfig.isVip = false;
        PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_IS_FIRST_OPEN, true);
        // Each test starts from -1 rather than whatever an earlier test stored.
        PreferenceHelper.getInstance().putInt(AppConfig.KEY_REMAINING_MSG_NUM, -1);
        // A phone of its own, so requests other tests spent do not count against this one.
        Field phoneId = DeviceIds.class.getDeclaredField("phoneId");
        phoneId.setAccessible(true);
        // The field is static, hence set(null, ...). The nanoTime suffix gives a different id on
        // every run of setUp.
        phoneId.set(null, "start-" + System.nanoTime());
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.shared().setDown(false);
        // The database exists only if the test touched it. Closing and clearing the singleton
        // makes the next getInstance open a new one.
        if (ChatHistoryDatabase.instance != null) {
            ChatHistoryDatabase.instance.close();
            ChatHistoryDatabase.instance = null;
        }
    }

    private static List<Intent> splash() throws Exception {
        // setup() takes the activity through create, start, resume and visible. The tests check
        // the intents runSplash returns in order.
        return LaunchApp.runSplash(Robolectric.buildActivity(LoadActivity.class).setup().get());
    }

    @Test
    public void splashOpensHomeWithTheServersRemainingCount() throws Exception {
        // Read before the splash runs; the count stored afterwards must be TOTAL_REQUESTS minus
        // this. With nothing used, that is TOTAL_REQUESTS itself.
        int used = StandInServer.shared().countRequest(DeviceIds.getPhoneId());
        List<Intent> started = splash();
        assertEquals(HomeActivity.class.getName(), started.get(0).getComponent().getClassName());
        // With setUp's first-open, non-VIP state, the second intent must be PayVipActivity03,
        // opened after Home.
        assertEquals(PayVipActivity03.class.getName(), started.get(1).getComponent().getClassName());
        assertEquals(StandInServer.TOTAL_REQUESTS - used, PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_MSG_NUM));
    }

    @Test
    public void serverErrorLeavesTheDefaultCount() throws Exception {
        StandInServer.shared().setDown(true);
        List<Intent> started = splash();
        assertEquals(HomeActivity.class.getName(), started.get(0).getComponent().getClassName());
        // Even though the request failed, the stored count must be DEFAULT_FREE_MSG_NUM, not
        // setUp's -1.
        assertEquals(AppConfig.DEFAULT_FREE_MSG_NUM, PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_MSG_NUM));
        // the server's JSON error gives its message, not its raw body
        assertEquals("server unavailable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSplashLeftEarlyOpensNothingLater() throws Exception {
        // left at once, while the bar moves (no visible(): its idle would run the bar's frames to the end)
        ActivityController<LoadActivity> moving = Robolectric.buildActivity(LoadActivity.class).create().start().resume();
        // The animator is still running, so the activity is left mid-progress.
        assertTrue(moving.get().animator.isRunning());
        moving.pause().stop().destroy();
        // Twenty seconds of clock let every delayed callback fall due, and none of them may start
        // an activity after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(shadowOf(moving.get()).getNextStartedActivity());

        // left while the open-ad retry waits (ads blocked, so no open ad can show)
        AdManager ads = AdManager.getInstance(RuntimeEnvironment.getApplication());
        // AdManager is a shared singleton, so its policy is saved here and restored in the finally
        // block for the tests that follow.
        AdPolicy policy = ads.adPolicy;
        ads.adPolicy = () -> true;
        try {
            // setup's idle runs the bar's frames, the clock moving with them, so it ends at 80
            ActivityController<LoadActivity> waiting = Robolectric.buildActivity(LoadActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Read after a further second of idling, so progress is known to hold at 80 when the
            // activity is left below.
            assertEquals(80, waiting.get().progress);
            waiting.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            assertNull(shadowOf(waiting.get()).getNextStartedActivity());
        } finally {
            ads.adPolicy = policy;
        }
    }

    private static HomeActivity home(int remaining) {
        PreferenceHelper.getInstance().putInt(AppConfig.KEY_REMAINING_MSG_NUM, remaining);
        // The count is stored before the build, so it is in place from the activity's first
        // lifecycle step.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone-sized screen, with room for the topic list
    public void eachTabShowsItsList() throws Exception {
        // This single row, written on the io scheduler and waited for, is what both history lists
        // must show as a size of 1.
        ChatHistoryDatabase.getInstance(RuntimeEnvironment.getApplication()).chatHistoryDao()
                .insert(new ChatHistoryBean("[]", 1000, 0, 0)).subscribeOn(Schedulers.io()).blockingGet();
        HomeActivity home = home(4);
        ChatFragment chat = (ChatFragment) home.fragments[0];
        // The ten topic rows include the ad row, and the one history row is the row inserted
        // above.
        LaunchApp.waitFor(() -> chat.topicAdapter.getData().size() == 10 && chat.chatHistoryAdapter.getData().size() == 1);
        // the topic file's ad row shows a native ad to a non-VIP user
        chat.rv_talk.scrollToPosition(7);
        // Scrolling brings row 7 into view, and 100 ms of idling lets the work posted for it run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Item type 1 marks the ad row, while plain topics are type 0, as the VIP check at the end
        // shows.
        assertEquals(1, chat.topicAdapter.getData().get(7).getItemType());
        assertTrue(chat.topicAdapter.adView.nativeAd != null && chat.topicAdapter.adView.getVisibility() == View.VISIBLE);

        home.bottom_navigation_bar.selectTab(1);
        AiChatFragment aiChat = (AiChatFragment) home.fragments[1];
        LaunchApp.waitFor(() -> aiChat.chatHistoryAdapter != null && aiChat.chatHistoryAdapter.getData().size() == 1);

        home.bottom_navigation_bar.selectTab(2);
        // No waitFor here: after a single idle, the art tab must already hold its 14 examples.
        shadowOf(Looper.getMainLooper()).idle();
        ArtImgFragment art = (ArtImgFragment) home.fragments[2];
        assertEquals(14, art.artImageAdapter.getData().size());
        // the tab event reached the tab: its banner is shown
        assertEquals(1, art.fl_top.getChildCount());
        // its view built again keeps one EventBus registration and lists each example once
        home.getSupportFragmentManager().beginTransaction().detach(art).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(art).commitNow();
        assertEquals(14, art.artImageAdapter.getData().size());

        home.bottom_navigation_bar.selectTab(3);
        FamousListFragment famous = (FamousListFragment) home.fragments[3];
        // Waits until both child pages exist and the first has an adapter, then expects ten
        // entries in it.
        LaunchApp.waitFor(() -> famous.fragments.size() == 2 && ((FamousFragment) famous.fragments.get(0)).adapter != null);
        assertEquals(10, ((FamousFragment) famous.fragments.get(0)).adapter.getData().size());
        // Switching tabs must leave the AI chat history at its one row.
        assertEquals(1, aiChat.chatHistoryAdapter.getData().size());
        // a VIP gets no ad row
        AppConfig.isVip = true;
        // isVip is set before the event is posted, and the check follows with no idle: 10 rows
        // with the ad row become 9 topics, each of type 0.
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.EventType.EVENT_IS_VIP));
        assertEquals(9, chat.topicAdapter.getData().size());
        for (int i = 0; i < 9; i++) assertEquals(0, chat.topicAdapter.getData().get(i).getItemType());
    }

    @Test
    public void rewardedAdFromGetFreeDialogAddsToTheBar() throws Exception {
        HomeActivity home = home(4);
        // An ad is preloaded so the dialog's ad button has one to show when clicked.
        AdManager.getInstance(home).preloadRewardedAds(AdPosition.REWARD_AD);
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.MsgType.mMsgShowFreeDialog));
        // This idle lets the event's dialog be shown and added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        GetFreeDialog dialog = (GetFreeDialog) dialog(home, GetFreeDialog.class);
        dialog.but_ad_free.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Label and preference must both read 4 plus REWARD_MSG_NUM, the stored 4 added to the
        // reward.
        assertEquals((4 + AppConfig.REWARD_MSG_NUM) + " remaining messages", home.tv_remaing_num.getText().toString());
        assertEquals(4 + AppConfig.REWARD_MSG_NUM, PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_MSG_NUM));
    }

    @Test
    public void backAsNonVipOpensTheExitDialog() throws Exception {
        HomeActivity home = home(4);
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The user is non-VIP from setUp, so back must show ExitDialog and keep the activity open.
        assertTrue(dialog(home, ExitDialog.class) != null);
        assertTrue(!home.isFinishing());
    }

    @Test
    public void dialogsShownWithATagAreAddedOnce() throws Exception {
        HomeActivity home = home(4);
        ExitDialog.newInstance().show(home.getSupportFragmentManager(), "exit");
        SystemErrorDialog.newInstance(false).show(home.getSupportFragmentManager(), "error");
        // Both dialogs, shown under different tags before the looper runs, must be added after one
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog(home, ExitDialog.class).isAdded() && dialog(home, SystemErrorDialog.class).isAdded());
    }

    @Test
    public void floatCountdownEndTurnsTheFloatOff() throws Exception {
        PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_SHOW_FLOAT_COUNTDOWN, true);
        // The countdown ends 3 s from now, inside the 5 s of clock idled below.
        PreferenceHelper.getInstance().putLong(AppConfig.KEY_COUNTDOWN_END_TIME, System.currentTimeMillis() + 3000);
        HomeActivity home = home(4);
        assertTrue(FloatWindowManager.getInstance().getView() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Each default differs from the expected value, so these pass only if the flag was written
        // false and the end time written 0.
        assertFalse(PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_SHOW_FLOAT_COUNTDOWN, true));
        assertEquals(0, PreferenceHelper.getInstance().getLong(AppConfig.KEY_COUNTDOWN_END_TIME, -1));
        assertTrue(FloatWindowManager.getInstance().getView() == null);
    }

    /**
     * Returns the first fragment of the given type in the activity's own manager, or null; child
     * managers are not searched.
     */
    private static Fragment dialog(HomeActivity home, Class<?> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }
}
