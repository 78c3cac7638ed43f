package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import free.chat.gpt.ai.chatbot.bean.ChatHistoryBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Saved chats. Every call is deferred: the SQL runs when the returned Single/Completable is
 * subscribed to, off the main thread.
 */
@Dao
public interface ChatHistoryDao {
    /** Emits the new row id. */
    @Insert
    Single<Long> insert(ChatHistoryBean chatHistoryBean);

    /** Emits a list holding the chat with this id, or an empty list. */
    @Query("SELECT * FROM chatHistory WHERE id = :id")
    Single<List<ChatHistoryBean>> findById(long id);

    @Update
    Completable update(ChatHistoryBean chatHistoryBean);

    @Delete
    Completable delete(ChatHistoryBean chatHistoryBean);

    @Query("SELECT * FROM chatHistory")
    Single<List<ChatHistoryBean>> getAll();
}
