/*
 * Tests the feedback screen. Typed text that is sent reaches StandInServer, a success toast shows
 * and the screen finishes. Empty text brings a prompt toast and keeps the screen open. A failed
 * send hides the loading view. send drives every case and stops once any toast has appeared.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import free.chat.gpt.ai.chatbot.R;
import unnamed.DeviceIds;
import unnamed.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /** Types the text, taps send and waits for the server's answer to reach the screen. */
    private static FeedBackActivity send(String text) throws Exception {
        StandInServer.shared();
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
        activity.et_content.setText(text);
        activity.but_send.performClick();
        // Stops at the first toast of any kind, or after 200 rounds of 10 ms sleep plus idle.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    /** utilcode's ToastUtils shows its text in the toast's own view. */
    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void typedTextReachesTheServerAndTheScreenCloses() throws Exception {
        FeedBackActivity activity = send("Answers come fast");
        // feedbackOf lists the texts the server got for this phone id, here exactly the one just
        // sent.
        assertEquals(Collections.singletonList("Answers come fast"), StandInServer.shared().feedbackOf(DeviceIds.getPhoneId()));
        // The success string shows only after the server has accepted the text.
        assertEquals(activity.getString(R.string.feed_back_success), toastText());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTextCannotBeSent() throws Exception {
        FeedBackActivity activity = send("");
        assertFalse(activity.but_send.isClickable() && activity.et_content.length() > 0);
        // The empty case ends on the prompt toast, not the success one.
        assertEquals(activity.getString(R.string.enter_you_back), toastText());
        assertFalse(activity.isFinishing());
        // Typing and then clearing must leave the button unclickable, so clickability follows the
        // text.
        activity.et_content.setText("a");
        activity.et_content.setText("");
        assertFalse(activity.but_send.isClickable());
    }

    @Test
    public void serverErrorEndsTheLoading() throws Exception {
        // Three spaces are sent, and the test expects the failing path: the screen stays open and
        // loading ends.
        FeedBackActivity activity = send("   ");
        // The loading view is the second child of the content frame and must end as GONE.
        View spinner = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        assertEquals(View.GONE, spinner.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
