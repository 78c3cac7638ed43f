/*
 * Robolectric tests that click the settings rows in two hosts through one shared checkRows:
 * SetActivity itself, and SetFragment added to a bare FragmentActivity. A further test follows the
 * rating sheet from a happy answer to a low star count. Every click goes through tap, which idles
 * the main looper so the work the click posts has run before anything is checked. Started
 * activities are taken off the host's shadow queue one at a time, so each row's intent must be
 * read before the next row is tapped.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.ui.dialog.FIveStarDialog;
import free.chat.gpt.ai.chatbot.ui.dialog.GoStarDialog;
import free.chat.gpt.ai.chatbot.ui.fragment.SetFragment;
import unnamed.AppConfig;
import unnamed.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    private static void tap(View root, int id) {
        // findViewById works on whatever root is given, so the same helper serves a window's decor
        // view and a fragment's view.
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String next(Activity host) {
        // getNextStartedActivity takes the oldest started intent not yet read. If a row started
        // nothing it gives null, and this line then fails with a NullPointerException instead of
        // an assertion.
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    /** Every row of the settings page, in the activity or the fragment, opens its screen or sheet. */
    private static void checkRows(Activity host, View root, FragmentManager dialogs) {
        tap(root, R.id.ll_yszc);
        assertEquals(PolicyActivity.class.getName(), next(host));
        tap(root, R.id.ll_share);
        // The share row's intent is a chooser whose own intent sits under EXTRA_INTENT, so next(),
        // which reads a component class name, does not fit here.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must be the store listing link built from this package's name.
        assertEquals("https://play.google.com/store/apps/details?id=" + host.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        tap(root, R.id.ll_feed_back);
        assertEquals(FeedBackActivity.class.getName(), next(host));
        tap(root, R.id.ll_lang);
        Intent lang = shadowOf(host).getNextStartedActivity();
        assertEquals(SelectLangActivity.class.getName(), lang.getComponent().getClassName());
        // The extra defaults to false, so this passes only if the row sets it to true.
        assertTrue(lang.getBooleanExtra("isRelaunchApp", false));
        tap(root, R.id.ll_pj);
        // The caller picks the manager: the activity's own for SetActivity, the child manager for
        // SetFragment. get(0) expects the sheet to be the only fragment in it.
        assertTrue(dialogs.getFragments().get(0) instanceof GoStarDialog);
    }

    @Test
    public void eachRowOpensItsScreenOrSheet() {
        SetActivity activity = Robolectric.setupActivity(SetActivity.class);
        checkRows(activity, activity.getWindow().getDecorView(), activity.getSupportFragmentManager());
    }

    @Test
    public void setFragmentRowsFromAHostActivity() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        SetFragment fragment = new SetFragment();
        // commitNow builds the fragment's view at once, so getView below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        checkRows(host, fragment.getView(), fragment.getChildFragmentManager());
    }

    @Test
    public void happyUserRatesAndLowStarsGoToFeedback() {
        SetActivity activity = Robolectric.setupActivity(SetActivity.class);
        tap(activity.getWindow().getDecorView(), R.id.ll_pj);
        GoStarDialog goStar = (GoStarDialog) activity.getSupportFragmentManager().getFragments().get(0);
        goStar.but_happy.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_IS_HAPPY, false));
        FIveStarDialog fiveStar = (FIveStarDialog) activity.getSupportFragmentManager().getFragments().get(0);
        long now = SystemClock.uptimeMillis();
        // two stars of five
        fiveStar.rb.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, fiveStar.rb.getWidth() * 0.3f, 1, 0));
        // Moves the paused main looper 400 ms forward and runs whatever falls due, so a reaction
        // posted with a delay inside that span has also run.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(FeedBackActivity.class.getName(), next(activity));
        // The default here is true, so false means false was actually stored for KEY_RATED.
        assertFalse(PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_RATED, true));
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
