/*
 * Room database for ChatHistoryBean rows in the chatHistory table, built lazily as one shared
 * instance per process under the file name chat.db.
 */
package free.chat.gpt.ai.chatbot.Dataase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import free.chat.gpt.ai.chatbot.bean.ChatHistoryBean;

import unnamed.ChatHistoryDao;

@Database(entities = {ChatHistoryBean.class},exportSchema = false,version = 1)
public abstract class ChatHistoryDatabase extends RoomDatabase {

    public abstract ChatHistoryDao chatHistoryDao();

    public static volatile ChatHistoryDatabase instance;

    // Double-checked locking. The volatile field lets the unlocked first check see a fully built
    // instance, and the second check under the class lock stops two threads from each building a
    // database.
    public static ChatHistoryDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (ChatHistoryDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context, ChatHistoryDatabase.class, "chat.db").build();
                }
            }
        }
        return instance;
    }
}
