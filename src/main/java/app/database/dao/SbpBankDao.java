/*
 * Implements SbpBankStorage on a RoomDatabase for the cached SBP bank list. Banks are written as a
 * whole list, read back all at once and wiped with a single DELETE. The insertion adapter and the
 * DELETE statement are built once in the constructor and reused on every call. Reads build a
 * pooled query on each call and turn every cursor row into an SbpBankEntity. Each write runs in
 * its own transaction, and every method first checks that no suspending transaction is open.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.quasano.money.database.entity.SbpBankEntity;

/**
 * Room data access for the SbpBankEntity table, the cached list of SBP banks keyed by bankId.
 */
@SuppressWarnings("unchecked")
public final class SbpBankDao implements SbpBankStorage {
  private final RoomDatabase __db;

  /**
   * Bind fills the two placeholders in the column order of its INSERT, bankId first and bankName
   * second, so the order in bind and the order in createQuery must change together.
   */
  private final EntityInsertionAdapter<SbpBankEntity> __insertionAdapterOfSbpBankEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SbpBankDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSbpBankEntity = new EntityInsertionAdapter<SbpBankEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a bank already stored under the same bankId is overwritten with the new name.
        return "INSERT OR REPLACE INTO `SbpBankEntity` (`bankId`,`bankName`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SbpBankEntity value) {
        // bindString does not accept null, so a missing field is bound as SQL NULL.
        if (value.getBankId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getBankId());
        }
        if (value.getBankName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBankName());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SbpBankEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<SbpBankEntity> banks) {
    // This Room check throws if the blocking call is made inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failing row leaves none of them stored.
      __insertionAdapterOfSbpBankEntity.insert(banks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the single compiled DELETE when it is free. The statement is released in
    // finally, after the transaction has ended, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<SbpBankEntity> getAll() {
    final String _sql = "SELECT * FROM SbpBankEntity";
    // The query is borrowed from Room's pool with zero arguments and is handed back by release in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
      // The list is sized from the cursor's row count. For an empty table the loop never runs, and
      // an empty list is returned, never null.
      final List<SbpBankEntity> _result = new ArrayList<SbpBankEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SbpBankEntity _item;
        final String _tmpBankId;
        // Each column is checked with isNull first, so an SQL NULL becomes a Java null in the
        // entity.
        if (_cursor.isNull(_cursorIndexOfBankId)) {
          _tmpBankId = null;
        } else {
          _tmpBankId = _cursor.getString(_cursorIndexOfBankId);
        }
        final String _tmpBankName;
        if (_cursor.isNull(_cursorIndexOfBankName)) {
          _tmpBankName = null;
        } else {
          _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
        }
        _item = new SbpBankEntity(_tmpBankId,_tmpBankName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Always returns an empty, immutable list, because both columns map directly to String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
