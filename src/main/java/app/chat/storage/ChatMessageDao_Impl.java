package app.chat.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import chat.attachments.LocalChatMessageWithAttachmentEntity;
import chat.converters.AttachmentStateConverter;
import chat.converters.ChatMessageStateConverter;
import chat.converters.OffsetDateTimeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.quasano.money.chatthreads.db.entity.LocalAttachmentEntity;
import ru.quasano.money.chatthreads.db.entity.LocalChatMessageEntity;
import ru.quasano.money.chatthreads.db.entity.RemoteAttachmentEntity;

/**
 * Room's implementation of {@link ChatMessageDao}: rows are written with INSERT OR REPLACE, and an
 * unsent message is read with the attachments that share its id.
 */
public final class ChatMessageDao_Impl extends ChatMessageDao {
  private final RoomDatabase __db;

  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  private final ChatMessageStateConverter __chatMessageStateConverter = new ChatMessageStateConverter();

  private final AttachmentStateConverter __attachmentStateConverter = new AttachmentStateConverter();

  private final EntityInsertionAdapter<LocalChatMessageEntity> __insertionAdapterOfLocalChatMessageEntity;

  private final EntityInsertionAdapter<LocalAttachmentEntity> __insertionAdapterOfLocalAttachmentEntity;

  private final EntityInsertionAdapter<RemoteAttachmentEntity> __insertionAdapterOfRemoteAttachmentEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotSentMessage;

  public ChatMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalChatMessageEntity = new EntityInsertionAdapter<LocalChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `not_sent_chat_messages` (`id`,`account_id`,`timestamp`,`text`,`state`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalChatMessageEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getAccountId());
        final String _tmp = __offsetDateTimeConverter.fromOffsetDateTime(value.getTimestamp());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindString(4, value.getText());
        stmt.bindLong(5, __chatMessageStateConverter.fromState(value.getState()));
      }
    };
    this.__insertionAdapterOfLocalAttachmentEntity = new EntityInsertionAdapter<LocalAttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `local_attachment` (`message_id`,`path`,`name`,`state`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalAttachmentEntity value) {
        stmt.bindString(1, value.getMessageId());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, __attachmentStateConverter.fromAttachmentState(value.getState()));
      }
    };
    this.__insertionAdapterOfRemoteAttachmentEntity = new EntityInsertionAdapter<RemoteAttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `remote_attachment` (`message_id`,`result`,`name`,`type`,`size`,`url`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteAttachmentEntity value) {
        stmt.bindString(1, value.getMessageId());
        stmt.bindString(2, value.getResult());
        stmt.bindString(3, value.getName());
        stmt.bindString(4, value.getType());
        stmt.bindString(5, value.getSize());
        stmt.bindString(6, value.getUrl());
      }
    };
    this.__preparedStmtOfDeleteNotSentMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM not_sent_chat_messages WHERE id = ? AND account_id = ?";
      }
    };
  }

  @Override
  public void insertLocalMessage(final LocalChatMessageEntity message) {
    __db.assertNotSuspendingTransaction();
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
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRemoteAttachmentEntity.insert(remoteAttachmentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveMessage(final LocalChatMessageWithAttachmentEntity message) {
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
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotSentMessage.acquire();
    _stmt.bindString(1, messageId);
    _stmt.bindString(2, accountId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotSentMessage.release(_stmt);
    }
  }

  @Override
  public List<LocalChatMessageWithAttachmentEntity> getNotSentMessages(final String accountId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM not_sent_chat_messages WHERE account_id = ? ORDER BY timestamp ASC", 1);
    _statement.bindString(1, accountId);
    __db.assertNotSuspendingTransaction();
    // The messages and their attachments are read in one transaction, so they match each other.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final List<LocalChatMessageWithAttachmentEntity> _result = new ArrayList<LocalChatMessageWithAttachmentEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _tmpId = _cursor.getString(_cursorIndexOfId);
          final LocalChatMessageEntity _message = new LocalChatMessageEntity(
              _tmpId,
              _cursor.getString(_cursorIndexOfAccountId),
              __offsetDateTimeConverter.toOffsetDateTime(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp)),
              _cursor.getString(_cursorIndexOfText),
              __chatMessageStateConverter.toState(_cursor.getInt(_cursorIndexOfState)));
          _result.add(new LocalChatMessageWithAttachmentEntity(_message, __fetchLocalAttachment(_tmpId), __fetchRemoteAttachment(_tmpId)));
        }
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private LocalAttachmentEntity __fetchLocalAttachment(final String messageId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `message_id`,`path`,`name`,`state` FROM `local_attachment` WHERE `message_id` = ?", 1);
    _statement.bindString(1, messageId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new LocalAttachmentEntity(
          _cursor.getString(0),
          _cursor.isNull(1) ? null : _cursor.getString(1),
          _cursor.isNull(2) ? null : _cursor.getString(2),
          __attachmentStateConverter.toAttachmentState(_cursor.getInt(3)));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private RemoteAttachmentEntity __fetchRemoteAttachment(final String messageId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `message_id`,`result`,`name`,`type`,`size`,`url` FROM `remote_attachment` WHERE `message_id` = ?", 1);
    _statement.bindString(1, messageId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new RemoteAttachmentEntity(_cursor.getString(0), _cursor.getString(1), _cursor.getString(2),
          _cursor.getString(3), _cursor.getString(4), _cursor.getString(5));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
