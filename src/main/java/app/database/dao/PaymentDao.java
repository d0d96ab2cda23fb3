/*
 * Implements PaymentStorage over SQLite: inserts payments, deletes them by account or all at once,
 * reads an account's payments from a given time and counts all rows. Every write runs in its own
 * transaction, and the two DELETE statements are shared, acquired and released on each call. The
 * amount passes through BigDecimalConverter as a double in both directions, and the category id is
 * a nullable Long that is stored as NULL when absent.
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import converters.BigDecimalConverter;

import ru.quasano.money.database.entity.PaymentEntity;

/**
 * Room data access for the PaymentEntity table: the payments made from each account, one row per
 * payment with an id SQLite assigns.
 */
@SuppressWarnings("unchecked")
public final class PaymentDao implements PaymentStorage {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR ABORT, so a row whose id already exists fails instead of replacing it.
   */
  private final EntityInsertionAdapter<PaymentEntity> __insertionAdapterOfPaymentEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAccountId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * The amount is stored as a REAL through the database's BigDecimal converter.
   */
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  public PaymentDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentEntity = new EntityInsertionAdapter<PaymentEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns id 0 into NULL, so SQLite assigns the next AUTOINCREMENT id to a new row.
        return "INSERT OR ABORT INTO `PaymentEntity` (`id`,`datetime`,`account_id`,`category_id`,`pattern_id`,`amount`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PaymentEntity value) {
        // The id is bound as given and the SQL turns 0 into NULL: a new entity with id 0 gets an
        // id chosen by SQLite, while id 42 is written as 42 and aborts if 42 is already stored.
        statement.bindLong(1, value.getId());
        // datetime always binds a number; getSince compares it with its fromMillis bound.
        statement.bindLong(2, value.getDatetime());
        if (value.getAccountId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAccountId());
        }
        if (value.getCategoryId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getCategoryId());
        }
        if (value.getPatternId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPatternId());
        }
        final Double _tmp;
        // A null from the converter binds NULL; otherwise the amount is written as a REAL, so it
        // keeps only double precision, and 0.1, for example, is stored as the nearest double.
        _tmp = __bigDecimalConverter.toDouble(value.getAmount());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteByAccountId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PaymentEntity WHERE account_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PaymentEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PaymentEntity payment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentEntity.insert(payment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByAccountId(final String accountId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccountId.acquire();
    int _argIndex = 1;
    // A null account id matches no row, since account_id = NULL is never true in SQL.
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAccountId.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The whole table is emptied in one statement; the returned row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<PaymentEntity> getSince(final String accountId, final long fromMillis) {
    // fromMillis is inclusive, so a payment at exactly fromMillis is returned; the query has no
    // ORDER BY, so rows come back in no defined order.
    final String _sql = "SELECT * FROM PaymentEntity WHERE account_id = ? AND datetime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, fromMillis);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfPatternId = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      // The list is sized up front with the cursor's row count.
      final List<PaymentEntity> _result = new ArrayList<PaymentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PaymentEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDatetime;
        _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final String _tmpPatternId;
        if (_cursor.isNull(_cursorIndexOfPatternId)) {
          _tmpPatternId = null;
        } else {
          _tmpPatternId = _cursor.getString(_cursorIndexOfPatternId);
        }
        final BigDecimal _tmpAmount;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfAmount);
        }
        // A row whose amount is NULL ends the whole call with IllegalStateException instead of
        // returning the rows read so far.
        _tmpAmount = __bigDecimalConverter.fromDouble(_tmp);
        if (_tmpAmount == null) {
          throw new IllegalStateException("Expected non-null java.math.BigDecimal, but it was null.");
        }
        _item = new PaymentEntity(_tmpId,_tmpDatetime,_tmpAccountId,_tmpCategoryId,_tmpPatternId,_tmpAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    // Counts the payments of every account, not just one.
    final String _sql = "SELECT COUNT(*) FROM PaymentEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row; the 0 fallback covers a cursor that has none.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converter supplied from outside is needed; BigDecimalConverter is created in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
