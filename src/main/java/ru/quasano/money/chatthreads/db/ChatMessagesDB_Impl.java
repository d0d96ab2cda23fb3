package ru.quasano.money.chatthreads.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.chat.storage.ChatMessageDao;
import app.chat.storage.ChatMessageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of {@link ChatMessagesDB}: the schema of version 3 with the unsent chat
 * messages and their local and remote attachments, which are removed with their message.
 */
public final class ChatMessagesDB_Impl extends ChatMessagesDB {
  private volatile ChatMessageDao _chatMessageDao;

  @Override
  public ChatMessageDao dao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDao_Impl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `not_sent_chat_messages` (`id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `text` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_attachment` (`message_id` TEXT NOT NULL, `path` TEXT, `name` TEXT, `state` INTEGER NOT NULL, PRIMARY KEY(`message_id`), FOREIGN KEY(`message_id`) REFERENCES `not_sent_chat_messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remote_attachment` (`message_id` TEXT NOT NULL, `result` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `size` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`message_id`, `result`), FOREIGN KEY(`message_id`) REFERENCES `not_sent_chat_messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e363d8a1146d33dd3b91fcac03d14dc4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `not_sent_chat_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `local_attachment`");
        _db.execSQL("DROP TABLE IF EXISTS `remote_attachment`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // The attachments follow their message through ON DELETE CASCADE, which needs foreign keys on.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(5);
        _columnsMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoMessages = new TableInfo("not_sent_chat_messages", _columnsMessages, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMessages = TableInfo.read(_db, "not_sent_chat_messages");
        if (!_infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "not_sent_chat_messages(ru.quasano.money.chatthreads.db.entity.LocalChatMessageEntity).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsLocal = new HashMap<String, TableInfo.Column>(4);
        _columnsLocal.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocal.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocal.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocal.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocal = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLocal.add(new TableInfo.ForeignKey("not_sent_chat_messages", "CASCADE", "NO ACTION", Arrays.asList("message_id"), Arrays.asList("id")));
        final TableInfo _infoLocal = new TableInfo("local_attachment", _columnsLocal, _foreignKeysLocal, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLocal = TableInfo.read(_db, "local_attachment");
        if (!_infoLocal.equals(_existingLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "local_attachment(ru.quasano.money.chatthreads.db.entity.LocalAttachmentEntity).\n"
                  + " Expected:\n" + _infoLocal + "\n"
                  + " Found:\n" + _existingLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsRemote = new HashMap<String, TableInfo.Column>(6);
        _columnsRemote.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemote.put("result", new TableInfo.Column("result", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemote.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemote.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemote.put("size", new TableInfo.Column("size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemote.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemote = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRemote.add(new TableInfo.ForeignKey("not_sent_chat_messages", "CASCADE", "NO ACTION", Arrays.asList("message_id"), Arrays.asList("id")));
        final TableInfo _infoRemote = new TableInfo("remote_attachment", _columnsRemote, _foreignKeysRemote, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingRemote = TableInfo.read(_db, "remote_attachment");
        if (!_infoRemote.equals(_existingRemote)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_attachment(ru.quasano.money.chatthreads.db.entity.RemoteAttachmentEntity).\n"
                  + " Expected:\n" + _infoRemote + "\n"
                  + " Found:\n" + _existingRemote);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e363d8a1146d33dd3b91fcac03d14dc4", "f645a79b58d2f3654f42c70eeb018c8c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "not_sent_chat_messages", "local_attachment", "remote_attachment");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `not_sent_chat_messages`");
      _db.execSQL("DELETE FROM `local_attachment`");
      _db.execSQL("DELETE FROM `remote_attachment`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }
}
