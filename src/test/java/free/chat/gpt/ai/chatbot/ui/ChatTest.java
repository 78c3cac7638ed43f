/*
 * Drives the plain chat, topic chat and history screens under Robolectric against StandInServer.
 * The tests check the answers, the free-message counter, saving to ChatHistoryDatabase and
 * reopening saved chats. setUp gives every test the same start: not VIP, five free messages, a
 * phone id of its own and the ButterKnife debounce switched back on. closeDatabase drops the
 * database singleton afterwards. The static helpers open activities through setup(), type and send
 * a question, and poll with waitFor, which moves the paused main looper's clock forward so posted
 * work and typing animations go on while background replies arrive.
 */
package free.chat.gpt.ai.chatbot.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import free.chat.gpt.ai.chatbot.Dataase.ChatHistoryDatabase;
import free.chat.gpt.ai.chatbot.bean.ChatHistoryBean;
import free.chat.gpt.ai.chatbot.bean.ChatListBean;
import free.chat.gpt.ai.chatbot.ui.activity.ChatActivity;
import free.chat.gpt.ai.chatbot.ui.activity.ChatTopicActivity;
import free.chat.gpt.ai.chatbot.ui.activity.HistoryActivity;
import free.chat.gpt.ai.chatbot.ui.activity.PayVipActivity02;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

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
import org.robolectric.android.controller.ActivityController;

import unnamed.AppConfig;
import unnamed.ChatHistoryDao;
import unnamed.DeviceIds;
import unnamed.PreferenceHelper;
import unnamed.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() throws Exception {
        // Fetches the shared server before any activity is built, so it exists when the first
        // request goes out.
        StandInServer.shared();
        AppConfig.isVip = false;
        // The plain-chat test counts down from this 5: after two answered questions it expects 3.
        PreferenceHelper.getInstance().putInt(AppConfig.KEY_REMAINING_COUNT, 5);
        // A phone of its own, so requests other tests spent do not count against this one.
        Field phoneId = DeviceIds.class.getDeclaredField("phoneId");
        phoneId.setAccessible(true);
        // The prefix plus nanoTime makes an id that no earlier test used, so this test's request
        // count starts empty.
        phoneId.set(null, "chat-" + System.nanoTime());
        // ButterKnife's click debounce is one static flag that a post to the main looper sets back:
        // a test ending right after a click leaves it off for the next test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Forces the flag back on so the first performClick in this test reaches its handler.
        enabled.set(null, true);
    }

    @After
    public void closeDatabase() {
        // Closing and nulling the singleton makes the next getInstance build a new database,
        // instead of handing the next test a handle opened in this one.
        if (ChatHistoryDatabase.instance != null) {
            ChatHistoryDatabase.instance.close();
            ChatHistoryDatabase.instance = null;
        }
    }

    /**
     * Polls up to 400 rounds. Each round moves the main looper 100 ms ahead and sleeps 5 ms so
     * background threads can post their results. That allows at most 40 s of looper time before
     * the final assert fails.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    static ChatHistoryDao dao() {
        // Goes through getInstance, so it uses the same singleton that closeDatabase resets.
        return ChatHistoryDatabase.getInstance(RuntimeEnvironment.getApplication()).chatHistoryDao();
    }

    static List<ChatHistoryBean> saved() {
        // Runs the query on an io thread and blocks for its list, so the read stays off the test
        // thread, which is Robolectric's main thread.
        return dao().getAll().subscribeOn(Schedulers.io()).blockingGet();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setClass fills in the component, so callers can pass a bare Intent that carries only
        // extras.
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    static void ask(ChatActivity chat, String question) {
        chat.et_msg.setText(question);
        chat.iv_send.performClick();
        // Runs what the click posted to the main looper, so the question row is in the list before
        // the caller looks at it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textChatAnswersEachQuestionSavesAndReopensTheWholeChat() throws Exception {
        ChatActivity chat = open(ChatActivity.class, new Intent());
        List<ChatListBean> rows = chat.chatAdapter.getData();
        // Whitespace alone adds no row and costs no message.
        ask(chat, "   ");
        assertEquals(0, rows.size());

        ask(chat, "Why is the sky blue?");
        // Each question adds a user row and an answer row, so the first answer sits at index 1 and
        // the second at 3. isAnimFinish waits for the typing effect to end.
        waitFor(() -> rows.size() == 2 && rows.get(1).isAnimFinish());
        ask(chat, "How do bees make honey?");
        waitFor(() -> rows.size() == 4 && rows.get(3).isAnimFinish());
        // StandInServer's answer echoes the question, which proves each reply belongs to its own
        // question.
        assertTrue(rows.get(1).getChatMsg().contains("Why is the sky blue?"));
        assertTrue(rows.get(3).getChatMsg().contains("How do bees make honey?"));
        // Two answered questions take the free count from 5 to 3.
        assertEquals(3, PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_COUNT));

        // Both exchanges are kept in one saved record. Its JSON must hold the second question,
        // proving the record was updated after the first save.
        waitFor(() -> saved().size() == 1 && saved().get(0).getMsgJson().contains("honey"));
        // The record id goes in as a long "chatId" extra. A reopened screen loads all four rows
        // from it.
        ChatActivity reopened = open(ChatActivity.class, new Intent().putExtra("chatId", (long) saved().get(0).getId()));
        waitFor(() -> reopened.chatAdapter.getData().size() == 4);
        assertEquals(rows.get(3).getChatMsg(), reopened.chatAdapter.getData().get(3).getChatMsg());
    }

    @Test
    public void leavingWhileAReplyTypesStopsItsScrolling() throws Exception {
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class).setup();
        ask(screen.get(), "Why is the sky blue?");
        // scrollDisposable is set once the reply starts typing, so the test waits for it before
        // leaving.
        waitFor(() -> screen.get().scrollDisposable != null);
        Disposable scrolling = screen.get().scrollDisposable;
        // Pausing, stopping and destroying the screen must dispose the running subscription.
        screen.pause().stop().destroy();
        assertTrue(scrolling.isDisposed());
    }

    @Test
    public void outOfFreeMessagesTheQuestionIsNotSentAndThePayScreenOpens() throws Exception {
        // With zero free messages, sending adds one notice row of role 3 instead of a question and
        // answer, opens PayVipActivity02 and saves nothing.
        PreferenceHelper.getInstance().putInt(AppConfig.KEY_REMAINING_COUNT, 0);
        ChatActivity chat = open(ChatActivity.class, new Intent());
        ask(chat, "Hello?");
        List<ChatListBean> rows = chat.chatAdapter.getData();
        assertEquals(1, rows.size());
        assertEquals(3, rows.get(0).getRole());
        // The pay screen is started later than the click, so the test polls instead of reading it
        // at once.
        waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        assertEquals(PayVipActivity02.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, saved().size());
    }

    @Test
    public void topicChatSendsTheTopicsParametersAndReopensFromHistory() throws Exception {
        // Math Tutor in topic_new.json: temperature 0.0, max_tokens 256.
        ChatTopicActivity topic = open(ChatTopicActivity.class, new Intent().putExtra("topicId", 202));
        // The topic loads in the background, so sending waits until topic is set.
        waitFor(() -> topic.topic != null);
        topic.et_msg.setText("Solve 3x + 5 = 20");
        topic.iv_send.performClick();
        List<ChatListBean> rows = topic.chatAdapter.getData();
        waitFor(() -> rows.size() == 2 && rows.get(1).isAnimFinish());
        assertTrue(rows.get(1).getChatMsg().contains("Solve 3x + 5 = 20"));
        // The answer echoes the topic's temperature and max_tokens, which shows they were sent
        // with the question.
        assertTrue(rows.get(1).getChatMsg().contains("temperature 0.0, max_tokens 256"));

        waitFor(() -> saved().size() == 1);
        // The saved record keeps topic id 202 so the history list can route back to
        // ChatTopicActivity.
        assertEquals(202, saved().get(0).getTopicId());
        // A topic chat reopens only with both the topicId and the chatId extras.
        ChatTopicActivity reopened = open(ChatTopicActivity.class, new Intent()
                .putExtra("topicId", 202).putExtra("chatId", (long) saved().get(0).getId()));
        waitFor(() -> reopened.chatAdapter.getData().size() == 2);
        assertEquals(rows.get(1).getChatMsg(), reopened.chatAdapter.getData().get(1).getChatMsg());
    }

    /** A finger's tap: unlike performClick, it reaches nothing that is not clickable. */
    static void tap(View view) {
        // Down and up 50 ms apart at (1, 1) make one click through the view's own touch handling,
        // so a view that is not clickable ignores it.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void topicChatOutOfFreeMessagesATapOnSendShowsTheNotice() throws Exception {
        // One free message: the first tap is answered and takes the count to 0. The second then
        // adds only a role-3 notice, making 3 rows, and clears the input.
        PreferenceHelper.getInstance().putInt(AppConfig.KEY_REMAINING_COUNT, 1);
        ChatTopicActivity topic = open(ChatTopicActivity.class, new Intent().putExtra("topicId", 202));
        waitFor(() -> topic.topic != null);
        List<ChatListBean> rows = topic.chatAdapter.getData();
        topic.et_msg.setText("Solve 3x + 5 = 20");
        tap(topic.iv_send);
        waitFor(() -> rows.size() == 2 && rows.get(1).isAnimFinish());
        assertEquals(0, PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_COUNT));

        topic.et_msg.setText("Solve 2x = 8");
        tap(topic.iv_send);
        // No polling: the notice row is already there after tap's idle.
        assertEquals(3, rows.size());
        assertEquals(3, rows.get(2).getRole());
        assertEquals("", topic.et_msg.getText().toString());
    }

    @Test
    public void historyListsNewestFirstAndOpensEachChatInItsScreen() throws Exception {
        // 32 chats whose times repeat (i % 3): enough for a comparator that breaks its contract to throw.
        for (int i = 0; i < 32; i++) {
            // The times cycle 1000, 1001, 1002, and only the first record has topic 101. The other
            // 31 have topic 0.
            dao().insert(new ChatHistoryBean("[]", 1000 + i % 3, 0, i == 0 ? 101 : 0)).subscribeOn(Schedulers.io()).blockingGet();
        }
        HistoryActivity history = open(HistoryActivity.class, new Intent());
        waitFor(() -> history.adapter.getData().size() == 32);
        List<ChatHistoryBean> shown = history.adapter.getData();
        // Times must never rise down the list; ties may come in any order.
        for (int i = 1; i < shown.size(); i++) {
            assertTrue(shown.get(i - 1).getChatTime() >= shown.get(i).getChatTime());
        }

        // Sorting moves the one topic record, so the test searches for its position.
        int topicRow = 0;
        while (shown.get(topicRow).getTopicId() == 0) topicRow++;
        // Calls the item listener directly with a spare View, as a tap on that row would.
        history.adapter.getOnItemClickListener().onItemClick(history.adapter, new View(history), topicRow);
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(ChatTopicActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(101, opened.getIntExtra("topicId", 0));
        assertEquals((long) shown.get(topicRow).getId(), opened.getLongExtra("chatId", -1));

        // Any other row has topic 0 and must open the plain ChatActivity.
        history.adapter.getOnItemClickListener().onItemClick(history.adapter, new View(history), topicRow == 0 ? 1 : 0);
        assertEquals(ChatActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }
}
