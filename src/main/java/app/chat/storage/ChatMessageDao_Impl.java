/*
 * Room DAO that stores chat messages not yet sent, each with at most one local and one remote
 * attachment. It can delete a message by id and account, and it reads back every unsent message of
 * an account, oldest first, joined to its attachments. The constructor builds the insert adapters
 * and the shared delete statement once, and every call reuses them on the same database. Each
 * single write runs in its own transaction. saveMessage wraps the base class's writes in one outer
 * transaction, so those writes commit or roll back together.
 */
package app.chat.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import chat.attachments.LocalChatMessageWithAttachmentEntity;
import chat.converters.AttachmentStateConverter;
import chat.converters.ChatMessageStateConverter;
import chat.converters.OffsetDateTimeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.threeten.bp.OffsetDateTime;

import ru.quasano.money.chatthreads.db.entity.LocalAttachmentEntity;
import ru.quasano.money.chatthreads.db.entity.LocalChatMessageEntity;
import ru.quasano.money.chatthreads.db.entity.RemoteAttachmentEntity;

/**
 * Room DAO over the unsent chat messages and their local and remote attachments of ChatMessagesDB.
 */
public final class ChatMessageDao_Impl extends ChatMessageDao {
  /**
   * The database that every statement and transaction of this DAO runs on.
   */
  private final RoomDatabase __db;

  /**
   * Timestamps are stored as text; this converter turns an OffsetDateTime to a String and back.
   */
  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  /**
   * Message state is stored as an integer column through this converter.
   */
  private final ChatMessageStateConverter __chatMessageStateConverter = new ChatMessageStateConverter();

  /**
   * Attachment state is stored as an integer column through this converter.
   */
  private final AttachmentStateConverter __attachmentStateConverter = new AttachmentStateConverter();

  /**
   * Compiles its INSERT once and binds an entity's fields in column order on each insert.
   */
  private final EntityInsertionAdapter<LocalChatMessageEntity> __insertionAdapterOfLocalChatMessageEntity;

  private final EntityInsertionAdapter<LocalAttachmentEntity> __insertionAdapterOfLocalAttachmentEntity;

  private final EntityInsertionAdapter<RemoteAttachmentEntity> __insertionAdapterOfRemoteAttachmentEntity;

  /**
   * A shared compiled DELETE; each call acquires it and must release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotSentMessage;

  public ChatMessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalChatMessageEntity = new EntityInsertionAdapter<LocalChatMessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts on a key is replaced instead of making the
        // insert fail, so saving the same message again overwrites it.
        return "INSERT OR REPLACE INTO `not_sent_chat_messages` (`id`,`account_id`,`timestamp`,`text`,`state`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LocalChatMessageEntity entity) {
        // Bind indexes are 1-based and follow the column list: id=1, account_id=2, timestamp=3,
        // text=4, state=5.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getAccountId());
        final String _tmp = __offsetDateTimeConverter.fromOffsetDateTime(entity.getTimestamp());
        // A null converted timestamp is stored as SQL NULL. getNotSentMessages throws when it
        // reads such a row back, so every stored message needs a timestamp.
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // The text is bound with no null check, so it must be non-null.
        statement.bindString(4, entity.getText());
        statement.bindLong(5, __chatMessageStateConverter.fromState(entity.getState()));
      }
    };
    this.__insertionAdapterOfLocalAttachmentEntity = new EntityInsertionAdapter<LocalAttachmentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `local_attachment` (`message_id`,`path`,`name`,`state`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LocalAttachmentEntity entity) {
        // message_id ties the attachment row to its message; path and name may be null and are
        // stored as NULL.
        statement.bindString(1, entity.getMessageId());
        if (entity.getPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPath());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, __attachmentStateConverter.fromAttachmentState(entity.getState()));
      }
    };
    this.__insertionAdapterOfRemoteAttachmentEntity = new EntityInsertionAdapter<RemoteAttachmentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Six columns, bound in the order message_id, result, name, type, size, url.
        return "INSERT OR REPLACE INTO `remote_attachment` (`message_id`,`result`,`name`,`type`,`size`,`url`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final RemoteAttachmentEntity entity) {
        // Every remote attachment field is bound with bindString and no null check, so all six
        // must be non-null.
        statement.bindString(1, entity.getMessageId());
        statement.bindString(2, entity.getResult());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getType());
        statement.bindString(5, entity.getSize());
        statement.bindString(6, entity.getUrl());
      }
    };
    this.__preparedStmtOfDeleteNotSentMessage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A row is removed only when both its id and its account match, so another account's
        // message with the same id stays.
        return "DELETE FROM not_sent_chat_messages WHERE id = ? AND account_id = ?";
      }
    };
  }

  @Override
  public void insertLocalMessage(final LocalChatMessageEntity message) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally. endTransaction in
    // finally then commits, or rolls back when an exception skipped the success mark.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalChatMessageEntity.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLocalAttachment(final LocalAttachmentEntity localAttachmentEntity) {
    // Same transaction pattern as insertLocalMessage.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalAttachmentEntity.insert(localAttachmentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRemoteAttachment(final RemoteAttachmentEntity remoteAttachmentEntity) {
    // Same transaction pattern as insertLocalMessage.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRemoteAttachmentEntity.insert(remoteAttachmentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The message and its attachments are written in one transaction around the base class's writes.
   */
  @Override
  public void saveMessage(final LocalChatMessageWithAttachmentEntity message) {
    // Any write done inside super.saveMessage belongs to this transaction. An exception there
    // skips the success mark, and nothing is committed.
    __db.beginTransaction();
    try {
      super.saveMessage(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotSentMessage(final String messageId, final String accountId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the try. The release in the outer finally returns the statement
    // to the shared holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotSentMessage.acquire();
    _stmt.bindString(1, messageId);
    _stmt.bindString(2, accountId);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is ignored; deleting a message that is not stored changes
        // nothing and does not fail.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNotSentMessage.release(_stmt);
    }
  }

  /**
   * The messages are read first; their attachments are then looked up by the messages' ids, all in one
   * transaction.
   */
  @Override
  public List<LocalChatMessageWithAttachmentEntity> getNotSentMessages(final String accountId) {
    // Rows are ordered by the stored timestamp text, so their order follows the string form the
    // converter writes.
    final String _sql = "SELECT * FROM not_sent_chat_messages WHERE account_id = ? ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, accountId);
    __db.assertNotSuspendingTransaction();
    // The message read and both attachment reads run in one transaction, so they see the same
    // data.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column indexes are resolved by name once; a missing column throws before any row is
        // read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        // Both maps are keyed by message id and pre-filled with null for every message read. The
        // fetch methods then replace the null where an attachment row exists.
        final ArrayMap<String, LocalAttachmentEntity> _collectionLocalAttachment = new ArrayMap<String, LocalAttachmentEntity>();
        final ArrayMap<String, RemoteAttachmentEntity> _collectionRemoteAttachment = new ArrayMap<String, RemoteAttachmentEntity>();
        // The list is sized from the cursor's row count.
        final List<LocalChatMessageEntity> _messages = new ArrayList<LocalChatMessageEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _id = _cursor.getString(_cursorIndexOfId);
          final OffsetDateTime _timestamp = __offsetDateTimeConverter.toOffsetDateTime(
              _cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
          // A NULL or unconvertible timestamp aborts the whole read with IllegalStateException.
          // The transaction ends without the success mark, so nothing from this call is returned.
          if (_timestamp == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.OffsetDateTime', but it was NULL.");
          }
          _messages.add(new LocalChatMessageEntity(_id, _cursor.getString(_cursorIndexOfAccountId), _timestamp,
              _cursor.getString(_cursorIndexOfText), __chatMessageStateConverter.toState(_cursor.getInt(_cursorIndexOfState))));
          // Repeated ids would collapse into one map key; null here means no attachment has been
          // found yet.
          _collectionLocalAttachment.put(_id, null);
          _collectionRemoteAttachment.put(_id, null);
        }
        // Each table is queried once for all collected ids, not once per message.
        __fetchRelationshiplocalAttachment(_collectionLocalAttachment);
        __fetchRelationshipremoteAttachment(_collectionRemoteAttachment);
        final List<LocalChatMessageWithAttachmentEntity> _result = new ArrayList<LocalChatMessageWithAttachmentEntity>(_messages.size());
        // A message whose id got no attachment row keeps null for that attachment.
        for (LocalChatMessageEntity _message : _messages) {
          _result.add(new LocalChatMessageWithAttachmentEntity(_message,
              _collectionLocalAttachment.get(_message.getId()), _collectionRemoteAttachment.get(_message.getId())));
        }
        // The success mark is set only after every row and attachment has been assembled. The
        // cursor and statement are closed in the inner finally before endTransaction runs.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO builds its own converter instances, so it asks Room for no converter classes from
    // outside.
    return Collections.emptyList();
  }

  /**
   * Fills [_map] (message id to its attachment) from local_attachment.
   */
  private void __fetchRelationshiplocalAttachment(@NonNull final ArrayMap<String, LocalAttachmentEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no messages there is nothing to look up, and the map stays empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `message_id`,`path`,`name`,`state` FROM `local_attachment` WHERE `message_id` IN (");
    // Appends one comma-separated placeholder per id; for example, three ids give `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, __mapKeySet.size());
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), __mapKeySet.size());
    // Parameters are bound from index 1 in the key set's iteration order, matching the
    // placeholders.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        // Column 0 is message_id, as in the SELECT list.
        final String _key = _cursor.getString(0);
        if (_map.containsKey(_key)) {
          // Columns are read by position: 1 is path, 2 is name and 3 is state, with NULL path or
          // name kept as null. When several rows share a message_id, the last row read overwrites
          // the earlier ones.
          _map.put(_key, new LocalAttachmentEntity(_key,
              _cursor.isNull(1) ? null : _cursor.getString(1),
              _cursor.isNull(2) ? null : _cursor.getString(2),
              __attachmentStateConverter.toAttachmentState(_cursor.getInt(3))));
        }
      }
    } finally {
      // The cursor and the acquired query are released even if reading a row throws.
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Fills [_map] (message id to its attachment) from remote_attachment.
   */
  private void __fetchRelationshipremoteAttachment(@NonNull final ArrayMap<String, RemoteAttachmentEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built the same way as for local attachments, one placeholder per message id.
    _stringBuilder.append("SELECT `message_id`,`result`,`name`,`type`,`size`,`url` FROM `remote_attachment` WHERE `message_id` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, __mapKeySet.size());
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), __mapKeySet.size());
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        final String _key = _cursor.getString(0);
        if (_map.containsKey(_key)) {
          // All five value columns are read with getString and no NULL check. When several rows
          // share a message_id, the last row read wins.
          _map.put(_key, new RemoteAttachmentEntity(_key, _cursor.getString(1), _cursor.getString(2),
              _cursor.getString(3), _cursor.getString(4), _cursor.getString(5)));
        }
      }
    } finally {
      // The cursor and the acquired query are released even if reading a row throws.
      _cursor.close();
      _stmt.release();
    }
  }
}
