/*
 * Carries out the chat history DAO on a Room database through three statement adapters, for
 * insert, update and delete, plus a shared cursor reader for the two queries. Each method returns
 * a Single or Completable that does nothing until it is subscribed to. On each subscription the
 * callable runs again. Writes run inside a transaction. Reads build ChatHistoryBean objects row by
 * row.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import free.chat.gpt.ai.chatbot.bean.ChatHistoryBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of ChatHistoryDao, in the shape room-compiler 2.6.1 gives it. The Rx types
 * are built with plain RxJava (Single.fromCallable, Completable.fromCallable) instead of RxRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatHistoryDao_Impl implements ChatHistoryDao {
  // The database every statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // Builds the insert statement and binds one bean's five columns to it.
  private final EntityInsertionAdapter<ChatHistoryBean> __insertionAdapterOfChatHistoryBean;

  // Deletes by id only; the other columns are not bound.
  private final EntityDeletionOrUpdateAdapter<ChatHistoryBean> __deletionAdapterOfChatHistoryBean;

  // Rewrites all five columns of the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<ChatHistoryBean> __updateAdapterOfChatHistoryBean;

  public ChatHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatHistoryBean = new EntityInsertionAdapter<ChatHistoryBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // ABORT makes a conflicting insert fail with an exception. That exception reaches the
        // Single's error path.
        return "INSERT OR ABORT INTO `chatHistory` (`id`,`msgJson`,`chatTime`,`aiType`,`topicId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ChatHistoryBean entity) {
        // A null id is bound as SQL NULL rather than 0.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getMsgJson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMsgJson());
        }
        // chatTime, aiType and topicId are primitives, so they are always bound as numbers.
        statement.bindLong(3, entity.getChatTime());
        statement.bindLong(4, entity.getAiType());
        statement.bindLong(5, entity.getTopicId());
      }
    };
    this.__deletionAdapterOfChatHistoryBean = new EntityDeletionOrUpdateAdapter<ChatHistoryBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `chatHistory` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ChatHistoryBean entity) {
        // With a null id the WHERE clause is id = NULL, which matches no row, so nothing is
        // deleted.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfChatHistoryBean = new EntityDeletionOrUpdateAdapter<ChatHistoryBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id appears twice: once as a SET value at position 1 and once in the WHERE at
        // position 6.
        return "UPDATE OR ABORT `chatHistory` SET `id` = ?,`msgJson` = ?,`chatTime` = ?,`aiType` = ?,`topicId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ChatHistoryBean entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getMsgJson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMsgJson());
        }
        statement.bindLong(3, entity.getChatTime());
        statement.bindLong(4, entity.getAiType());
        statement.bindLong(5, entity.getTopicId());
        // Position 6 is the WHERE id. A null id here matches no row, so the update changes nothing
        // and still completes.
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getId());
        }
      }
    };
  }

  @Override
  public Single<Long> insert(final ChatHistoryBean chatHistoryBean) {
    // Nothing is inserted until subscription. Each subscription inserts the same bean again and
    // emits its own row id.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped. endTransaction then
        // rolls back, and the exception goes to the subscriber.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfChatHistoryBean.insertAndReturnId(chatHistoryBean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final ChatHistoryBean chatHistoryBean) {
    // Completes with no value. A bean whose id matches no row still completes normally.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The same begin/success/end pattern as insert: an exception rolls the transaction back
        // and reaches onError.
        __db.beginTransaction();
        try {
          __updateAdapterOfChatHistoryBean.handle(chatHistoryBean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final ChatHistoryBean chatHistoryBean) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // Deletes in its own transaction. An exception from the adapter leaves the table
        // unchanged.
        __db.beginTransaction();
        try {
          __deletionAdapterOfChatHistoryBean.handle(chatHistoryBean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<ChatHistoryBean>> findById(final long id) {
    final String _sql = "SELECT * FROM chatHistory WHERE id = ?";
    // The statement is acquired and bound when findById is called, not when the Single is
    // subscribed to. Repeat subscriptions rerun this one bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite parameters are numbered from 1.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<List<ChatHistoryBean>>() {
      @Override
      @NonNull
      public List<ChatHistoryBean> call() throws Exception {
        // Emits an empty list when no row has this id.
        return __readAll(_statement);
      }

      @Override
      protected void finalize() {
        // The statement goes back to Room's pool only when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ChatHistoryBean>> getAll() {
    final String _sql = "SELECT * FROM chatHistory";
    // Zero arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<ChatHistoryBean>>() {
      @Override
      @NonNull
      public List<ChatHistoryBean> call() throws Exception {
        return __readAll(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /** Runs the query and maps every row through the (msgJson, chatTime, aiType, topicId) constructor. */
  private List<ChatHistoryBean> __readAll(final RoomSQLiteQuery _statement) {
    // Column positions are looked up once per query. A missing column throws before any row is
    // read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgJson = CursorUtil.getColumnIndexOrThrow(_cursor, "msgJson");
      final int _cursorIndexOfChatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chatTime");
      final int _cursorIndexOfAiType = CursorUtil.getColumnIndexOrThrow(_cursor, "aiType");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      // Sized to the row count, so the list never grows during the loop.
      final List<ChatHistoryBean> _result = new ArrayList<ChatHistoryBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatHistoryBean _item;
        final String _tmpMsgJson;
        if (_cursor.isNull(_cursorIndexOfMsgJson)) {
          _tmpMsgJson = null;
        } else {
          _tmpMsgJson = _cursor.getString(_cursorIndexOfMsgJson);
        }
        final long _tmpChatTime = _cursor.getLong(_cursorIndexOfChatTime);
        final int _tmpAiType = _cursor.getInt(_cursorIndexOfAiType);
        final int _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
        // The constructor takes no id, so the id is set on the bean right after it is built.
        _item = new ChatHistoryBean(_tmpMsgJson, _tmpChatTime, _tmpAiType, _tmpTopicId);
        final Long _tmpId;
        // A NULL id column becomes a null Long rather than 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor is released even when reading a row throws.
      _cursor.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The entity needs no type converters.
    return Collections.emptyList();
  }
}
