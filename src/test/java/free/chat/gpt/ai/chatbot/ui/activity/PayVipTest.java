/*
 * Covers the pay screens with TestBilling: the prices each screen shows, a cancelled purchase with
 * its retention offer, a paid purchase that StandInServer verifies and that turns VIP on, and the
 * policy page. unpaid runs before and after each test, so neither a paid state nor AppConfig.isVip
 * carries over. open idles the main looper after setup, offer returns the SubActDialog if one is
 * showing, and waitForVip polls until VIP is on and the server holds the expected number of
 * purchases.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.TestBilling;

import free.chat.gpt.ai.chatbot.ui.dialog.SubActDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.DeviceIds;
import unnamed.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PayVipTest {

    @Before
    @After
    public void unpaid() {
        TestBilling.setPaid(false);
        AppConfig.isVip = false;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setClass fills in the component, and the idle that follows runs posted work such as
        // price loading.
        T activity = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SubActDialog offer(FragmentActivity activity) {
        idle();
        // Returns the first SubActDialog among the fragments, or null when none is showing.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SubActDialog) return (SubActDialog) fragment;
        }
        return null;
    }

    @Test
    public void eachScreenShowsTheStandInPrices() {
        assertEquals("3 days free, then $2.99/week", open(PayVipActivity.class, new Intent()).tv_try_tip.getText().toString());
        PayVipActivity02 p02 = open(PayVipActivity02.class, new Intent());
        assertEquals("$2.99/week", p02.tv_week_price.getText().toString());
        assertEquals("$7.99/month", p02.tv_month_price.getText().toString());
        assertEquals("$39.99 / YEAR", p02.tv_sub_year_price.getText().toString());
        assertEquals("$2.99 / WEEK", open(PayVipActivity03.class, new Intent()).tv_sub_free_price.getText().toString());
        assertEquals("$19.99", open(PayVipActivityLimit.class, new Intent()).tv_price.getText().toString());
        // the price, cached as a long, is read back as one on the next visit
        PayVipActivityLimit again = open(PayVipActivityLimit.class, new Intent());
        // The pay button must be shown on the second visit too, after reading the cached price
        // back.
        assertTrue(again.but_pay.isShown());
    }

    @Test
    public void purchaseEndsCancelledAndVipStaysOff() {
        PayVipActivity02 activity = open(PayVipActivity02.class, new Intent());
        // With billing unpaid, the week purchase ends with a "Payment failed" toast and VIP stays
        // off.
        activity.findViewById(free.chat.gpt.ai.chatbot.R.id.ll_pay_week).performClick();
        idle();
        // utilcode's toast shows its text in its own view
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Payment failed", toast.getText().toString());
        assertFalse(AppConfig.isVip);
        // the cancelled plan brings the retention offer, priced as the one-time product
        assertEquals("$19.99", offer(activity).tv_price.getText().toString());
    }

    /** Waits until VIP is on and the server has recorded this many purchases for the phone. */
    private static void waitForVip(StandInServer server, int purchases) throws Exception {
        // Up to 100 rounds of idle plus a 50 ms sleep. Both VIP and the exact purchase count must
        // hold before it stops.
        for (int i = 0; i < 100 && !(AppConfig.isVip && server.purchaseTokens(DeviceIds.getPhoneId()).size() == purchases); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(AppConfig.isVip);
        assertEquals(purchases, server.purchaseTokens(DeviceIds.getPhoneId()).size());
    }

    @Test
    public void paidPurchaseIsVerifiedAndTurnsVipOn() throws Exception {
        StandInServer server = StandInServer.shared();
        // The server and phone id can already hold purchases from other tests, so later counts are
        // relative to this number.
        int bought = server.purchaseTokens(DeviceIds.getPhoneId()).size();
        TestBilling.setPaid(true);
        // the week plan, from the chat's VIP button: the server's confirmation turns VIP on everywhere
        ChatActivity chat = open(ChatActivity.class, new Intent());
        // The VIP button must start PayVipActivity02. Robolectric does not start it, so the test
        // opens one itself.
        chat.onViewClicked(chat.ll_go_vip);
        assertEquals(PayVipActivity02.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        PayVipActivity02 week = open(PayVipActivity02.class, new Intent());
        week.onViewClicked(week.findViewById(free.chat.gpt.ai.chatbot.R.id.ll_pay_week));
        waitForVip(server, bought + 1);
        // The chat screen, still open, hides its VIP button once VIP turns on.
        assertEquals(View.GONE, chat.ll_go_vip.getVisibility());
        assertTrue(week.isFinishing());

        // VIP is switched off by hand so the one-time purchase must turn it on again, bringing the
        // count to bought + 2.
        AppConfig.isVip = false;
        PayVipActivityLimit limit = open(PayVipActivityLimit.class, new Intent());
        limit.but_pay.performClick();
        waitForVip(server, bought + 2);
        assertTrue(limit.isFinishing());
        // a VIP user closes the pay screens without the retention offer
        PayVipActivity02 p02 = open(PayVipActivity02.class, new Intent());
        p02.iv_close.performClick();
        assertNull(offer(p02));
        assertTrue(p02.isFinishing());
        PayVipActivity03 p03 = open(PayVipActivity03.class, new Intent());
        p03.iv_close.performClick();
        assertNull(offer(p03));
        assertTrue(p03.isFinishing());
    }

    @Test
    public void policyPageByFromType() {
        // fromType 1 selects the terms-of-use page, checked by title and by the address loaded.
        PolicyActivity eula = open(PolicyActivity.class, new Intent().putExtra("fromType", 1));
        assertEquals("Terms of Use", eula.toolbar.getTitle().toString());
        assertEquals("https://www.vendor.example/eula_ai.html", shadowOf(eula.web_content).getLastLoadedUrl());
    }
}
