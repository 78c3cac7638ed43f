/*
 * Concrete Room database behind ChatHistoryDatabase, handing out one lazily created
 * ChatHistoryDao_Impl per database. createOpenHelper supplies a version-1 delegate that Room calls
 * to create, drop, validate and open the chatHistory schema. onOpen records the live database and
 * starts invalidation tracking before user callbacks run. clearAllTables empties the table inside
 * a transaction and then compacts the file. No auto-migrations are declared, and the only required
 * converters listed are the DAO's.
 */
package free.chat.gpt.ai.chatbot.Dataase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ChatHistoryDao;
import unnamed.ChatHistoryDao_Impl;

public final class ChatHistoryDatabase_Impl extends ChatHistoryDatabase {
    /**
     * Volatile so the unlocked fast path in chatHistoryDao sees a fully constructed DAO.
     */
    public volatile ChatHistoryDao daoInstance;

    @Override
    public ChatHistoryDao chatHistoryDao() {
        ChatHistoryDao chatHistoryDao;
        // This is the same double-checked pattern as getInstance. It locks on this database
        // object, so each database instance gets exactly one DAO.
        if (this.daoInstance != null) {
            return this.daoInstance;
        }
        synchronized (this) {
            if (this.daoInstance == null) {
                this.daoInstance = new ChatHistoryDao_Impl(this);
            }
            chatHistoryDao = this.daoInstance;
        }
        return chatHistoryDao;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Refuses to run on the main thread, because the delete, checkpoint and VACUUM below can
        // block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `chatHistory`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally, so a failing DELETE still ends the transaction.
            // Since setTransactionSuccessful was not reached in that case, the delete rolls back.
            super.endTransaction();
            // A full WAL checkpoint copies journaled changes into the main file before VACUUM
            // rebuilds it. The cursor is closed at once because only the side effect is wanted.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        // No views or shadow tables are mapped; chatHistory is the only table whose changes
        // invalidation observers are told about.
        return new InvalidationTracker(this, hashMap, new HashMap(0), "chatHistory");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 1 here must equal the version declared on @Database in ChatHistoryDatabase.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // This column list must stay in step with onValidateSchema below and with
                // ChatHistoryBean. chatTime, aiType and topicId are NOT NULL, while id and msgJson
                // may be null.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `chatHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `msgJson` TEXT, `chatTime` INTEGER NOT NULL, `aiType` INTEGER NOT NULL, `topicId` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash stored here is the same literal passed as the identity hash at the end
                // of this RoomOpenHelper call. Room compares the stored value with that literal on
                // open, so changing one without the other makes opening fail.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '77a1ca734ec9dd3f0ae999c8e8fa9dc4')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `chatHistory`");
                // Registered callbacks learn of a destructive migration only after the table has
                // been dropped.
                if (ChatHistoryDatabase_Impl.this.mCallbacks != null) {
                    int size = ChatHistoryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ChatHistoryDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (ChatHistoryDatabase_Impl.this.mCallbacks != null) {
                    int size = ChatHistoryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ChatHistoryDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase must be set before invalidation tracking starts and before user onOpen
                // callbacks run, since both may use it.
                ChatHistoryDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                ChatHistoryDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (ChatHistoryDatabase_Impl.this.mCallbacks != null) {
                    int size = ChatHistoryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ChatHistoryDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops any FTS sync triggers before migration steps run.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(5);
                // Each Column gives the name, SQL type, NOT NULL flag and primary-key position.
                // Only id has position 1; every other column has 0, meaning it is not part of the
                // key.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("msgJson", new TableInfo.Column("msgJson", "TEXT", false, 0, null, 1));
                hashMap.put("chatTime", new TableInfo.Column("chatTime", "INTEGER", true, 0, null, 1));
                hashMap.put("aiType", new TableInfo.Column("aiType", "INTEGER", true, 0, null, 1));
                hashMap.put("topicId", new TableInfo.Column("topicId", "INTEGER", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                TableInfo tableInfo = new TableInfo("chatHistory", hashMap, hashSet, new HashSet(0));
                TableInfo tableInfoRead = TableInfo.read(supportSQLiteDatabase, "chatHistory");
                // Any difference from the live table, such as a missing column or changed
                // nullability, fails validation with a message listing the expected and the found
                // table info.
                if (!tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "chatHistory(free.chat.gpt.ai.chatbot.bean.ChatHistoryBean).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "77a1ca734ec9dd3f0ae999c8e8fa9dc4", "ff9913d1289c27864de603eee2874576");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name).callback(roomOpenHelper);
        // The file name comes from the configuration, which ChatHistoryDatabase.getInstance builds
        // with the name chat.db.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // The DAO's converter list is registered under the DAO class, so Room can check that those
        // converters were supplied.
        map.put(ChatHistoryDao.class, ChatHistoryDao_Impl.getRequiredConverters());
        return map;
    }
}
