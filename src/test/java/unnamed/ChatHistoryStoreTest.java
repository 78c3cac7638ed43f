/*
 * Round-trips chat history rows through the Room DAO. The test inserts two rows, reads one back,
 * updates it, lists all rows and deletes one. Every call is blocked on, so each step is done
 * before the next starts. @After closes and clears the database singleton so the next test opens a
 * new one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import free.chat.gpt.ai.chatbot.Dataase.ChatHistoryDatabase;
import free.chat.gpt.ai.chatbot.bean.ChatHistoryBean;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat history store ("chat.db") through the app's own database singleton and DAO. */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryStoreTest {

    @After
    public void closeDatabase() {
        ChatHistoryDatabase.instance.close();
        ChatHistoryDatabase.instance = null;
    }

    @Test
    public void insertFindUpdateListDelete() {
        // Room refuses the main thread, so each call runs on the io scheduler, as in the presenters.
        ChatHistoryDao dao = ChatHistoryDatabase.getInstance(RuntimeEnvironment.getApplication()).chatHistoryDao();
        // insert answers the new row id. The two rows differ in time and topic id (0 and 7), so
        // the row read back can be told apart.
        long first = dao.insert(new ChatHistoryBean("[{\"role\":0}]", 1000L, 0, 0)).subscribeOn(Schedulers.io()).blockingGet();
        long second = dao.insert(new ChatHistoryBean("[{\"role\":1}]", 2000L, 1, 7)).subscribeOn(Schedulers.io()).blockingGet();
        assertTrue(second != first);

        List<ChatHistoryBean> found = dao.findById(second).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, found.size());
        ChatHistoryBean chat = found.get(0);
        // The id read back must equal the id that insert returned.
        assertEquals(Long.valueOf(second), chat.getId());
        assertEquals("[{\"role\":1}]", chat.getMsgJson());
        assertEquals(2000L, chat.getChatTime());
        assertEquals(7, chat.getTopicId());

        chat.setMsgJson("[{\"role\":1},{\"role\":0}]");
        chat.setChatTime(3000L);
        dao.update(chat).subscribeOn(Schedulers.io()).blockingAwait();
        // Read again from the database, so these values show the update was stored, not only set
        // on the bean in memory.
        ChatHistoryBean updated = dao.findById(second).subscribeOn(Schedulers.io()).blockingGet().get(0);
        assertEquals("[{\"role\":1},{\"role\":0}]", updated.getMsgJson());
        assertEquals(3000L, updated.getChatTime());

        assertEquals(2, dao.getAll().subscribeOn(Schedulers.io()).blockingGet().size());
        dao.delete(updated).subscribeOn(Schedulers.io()).blockingAwait();
        List<ChatHistoryBean> left = dao.getAll().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, left.size());
        // Deleting the second row leaves only the first, and a lookup of the second then finds
        // nothing.
        assertEquals(Long.valueOf(first), left.get(0).getId());
        assertTrue(dao.findById(second).subscribeOn(Schedulers.io()).blockingGet().isEmpty());
    }
}
