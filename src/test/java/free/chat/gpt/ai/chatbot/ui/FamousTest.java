/*
 * Tests the famous-persona screens: the detail page of a persona, and the talk screen that sends
 * questions to StandInServer and counts down FREE_CHAT_NUM. setUp keeps the phone id that was set
 * before and gives this test one of its own. tearDown puts the old id back, so requests spent
 * here, including the full limit that aServerLimit uses up, never reach another test. ask calls
 * the click handler directly, and waitFor polls the main looper until an answer row is complete.
 */
package free.chat.gpt.ai.chatbot.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.ChatListBean;
import free.chat.gpt.ai.chatbot.ui.activity.FamousDetailActivity;
import free.chat.gpt.ai.chatbot.ui.activity.FamousTalkActivity;
import free.chat.gpt.ai.chatbot.ui.dialog.SystemErrorDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;
import unnamed.DeviceIds;
import unnamed.PreferenceHelper;
import unnamed.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FamousTest {

    /**
     * The reflected DeviceIds field, kept so tearDown can write to it.
     */
    private Field phoneId;
    /**
     * The phone id that was set before this test, restored by tearDown.
     */
    private Object otherTestsPhone;

    @Before
    public void setUp() throws Exception {
        StandInServer.shared();
        AppConfig.isVip = false;
        // A phone of its own, so requests other tests spend and this one spends do not mix.
        phoneId = DeviceIds.class.getDeclaredField("phoneId");
        phoneId.setAccessible(true);
        // Read before it is overwritten; tearDown puts this value back.
        otherTestsPhone = phoneId.get(null);
        phoneId.set(null, "famous-" + System.nanoTime());
    }

    @After
    public void tearDown() throws Exception {
        phoneId.set(null, otherTestsPhone);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 300 rounds of 20 ms of looper time plus a 10 ms sleep: at most 6 s of looper time before
        // the assert.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static FamousTalkActivity talk(String name, int img) {
        // fName and fImg are the two extras the talk screen reads. The detail test checks that the
        // same pair is passed on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamousTalkActivity.class)
                .putExtra("fName", name).putExtra("fImg", img);
        return Robolectric.buildActivity(FamousTalkActivity.class, intent).setup().get();
    }

    private static void ask(FamousTalkActivity talk, String question) {
        talk.et_msg.setText(question);
        // Straight to the click handler: ButterKnife's debounce is one static flag that a click left
        // pending at the end of another test keeps off.
        talk.onViewClicked(talk.iv_send);
    }

    @Test
    public void detailShowsThePersonaAndTalksToIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamousDetailActivity.class)
                .putExtra("fName", "Albert Einstein").putExtra("pos", 6).putExtra("type", 1);
        FamousDetailActivity detail = Robolectric.buildActivity(FamousDetailActivity.class, intent).setup().get();
        assertEquals("Albert Einstein", detail.tv_name.getText().toString());
        assertEquals("Physicist", detail.tv_doc.getText().toString());
        assertTrue(detail.tv_detail.getText().toString().contains("relativity"));

        // The talk screen must receive the persona's name and its image resource.
        detail.ll_go_talk.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // an interstitial, if one is loaded, shows first
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(FamousTalkActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Albert Einstein", opened.getStringExtra("fName"));
        assertEquals(R.mipmap.famous_ai_07, opened.getIntExtra("fImg", 0));
    }

    @Test
    public void detailWithoutExtrasShowsTheSavedPersonaOrTheDefault() {
        // Without extras and with nothing saved, the screen falls back to its default persona.
        FamousDetailActivity detail = Robolectric.buildActivity(FamousDetailActivity.class).setup().get();
        assertEquals("Elon Reeve Musk", detail.tv_name.getText().toString());

        // The list saves the chosen persona under KEY_FAMOUS_NAME.
        PreferenceHelper.getInstance().putString(AppConfig.KEY_FAMOUS_NAME, "Hatsune Miku");
        // Once a name is saved, a screen opened without extras shows that name instead of the
        // default.
        detail = Robolectric.buildActivity(FamousDetailActivity.class).setup().get();
        assertEquals("Hatsune Miku", detail.tv_name.getText().toString());
    }

    @Test
    public void twoQuestionsGetTwoAnswersFromThePersona() throws Exception {
        // Five free messages; after two answers the count must be 3.
        PreferenceHelper.getInstance().putInt(AppConfig.FREE_CHAT_NUM, 5);
        FamousTalkActivity talk = talk("Bruce Lee", R.mipmap.famous_ai_03);
        List<ChatListBean> rows = talk.famousAdapter.getData();

        ask(talk, "How do I stay calm?");
        // The first answer is row 1; the second ask then waits for row 3.
        waitFor(() -> rows.get(1).isComplete());
        ask(talk, "What is water?");
        waitFor(() -> rows.size() == 4 && rows.get(3).isComplete());

        // The answer starts with the persona's name and echoes the question.
        assertTrue(rows.get(1).getChatMsg().startsWith("Bruce Lee"));
        assertTrue(rows.get(1).getChatMsg().contains("How do I stay calm?"));
        assertTrue(rows.get(3).getChatMsg().contains("What is water?"));
        // Reads the name from the bound view of the second answer row, which must show the
        // persona.
        View answer = talk.rv_chat.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Bruce Lee", ((TextView) answer.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(3, PreferenceHelper.getInstance().getInt(AppConfig.FREE_CHAT_NUM));
    }

    @Test
    public void outOfFreeMessagesNothingIsSent() {
        // With no free messages, sending adds one role-3 notice row and clears the input.
        PreferenceHelper.getInstance().putInt(AppConfig.FREE_CHAT_NUM, 0);
        FamousTalkActivity talk = talk("Kakarot", R.mipmap.famous_ai_11);

        ask(talk, "Shall we train?");
        List<ChatListBean> rows = talk.famousAdapter.getData();
        assertEquals(1, rows.size());
        assertEquals(3, rows.get(0).getRole());
        assertEquals("", talk.et_msg.getText().toString());
    }

    @Test
    public void aServerLimitShowsTheBlockingErrorDialog() throws Exception {
        PreferenceHelper.getInstance().putInt(AppConfig.FREE_CHAT_NUM, 5);
        // Spends the whole TOTAL_REQUESTS allowance for this phone beforehand, so the next request
        // goes over the server's limit.
        for (int i = 0; i < StandInServer.TOTAL_REQUESTS; i++) {
            StandInServer.shared().countRequest(DeviceIds.getPhoneId());
        }
        FamousTalkActivity talk = talk("Kakarot", R.mipmap.famous_ai_11);

        ask(talk, "One more?");
        // The answer row still completes. Then the first fragment must be the SystemErrorDialog
        // with limit set.
        waitFor(() -> talk.famousAdapter.getData().get(1).isComplete());
        SystemErrorDialog dialog = (SystemErrorDialog) talk.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog.limit);
    }
}
