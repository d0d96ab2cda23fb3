/*
 * Implements McbpCardStorage over SQLite: one insertion adapter writes whole McbpCardEntity rows,
 * five shared statements update or delete rows by digitalizedId, by accountId or all at once, and
 * getByAccountId reads a row back. Every write runs in its own transaction, after asserting that
 * no suspending transaction is open. Each shared statement is acquired for a call and released in
 * that call's finally block, so the compiled statement is reused across calls. The card brand
 * travels as an int through CardBrandConverter and the suggestion flag as 1 or 0, both when
 * binding and when reading.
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

import java.util.Collections;
import java.util.List;

import converters.CardBrandConverter;

import ru.quasano.money.account.models.CardBrand;
import ru.quasano.money.database.entity.McbpCardEntity;

/**
 * Room data access for the McbpCardEntity table, keyed by digitalizedId.
 */
@SuppressWarnings("unchecked")
public final class McbpCardDao implements McbpCardStorage {
  /**
   * Database that hands out the statements and opens the transaction of every method.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and binds the nine fields of one entity per insert.
   */
  private final EntityInsertionAdapter<McbpCardEntity> __insertionAdapterOfMcbpCardEntity;

  /**
   * Each shared statement holds one UPDATE or DELETE; acquire hands it out and release returns it,
   * so every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetSuggested;

  private final SharedSQLiteStatement __preparedStmtOfSetProlongatedCloseDate;

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAccountId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * The card brand is stored as its ordinal, the entity's own converter.
   */
  private final CardBrandConverter __cardBrandConverter = new CardBrandConverter();

  /**
   * Only the SQL text is supplied here; each statement is compiled when it is first acquired.
   */
  public McbpCardDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMcbpCardEntity = new EntityInsertionAdapter<McbpCardEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a card with an existing digitalizedId overwrites the stored row.
        return "INSERT OR REPLACE INTO `McbpCardEntity` (`digitalizedId`,`panFragment`,`expiry`,`prolongatedCloseDate`,`cardType`,`mobilePin`,`accountId`,`shouldBeSuggested`,`externalReference`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final McbpCardEntity value) {
        // Nullable text and blob fields bind SQL NULL rather than passing null to bindString or
        // bindBlob.
        if (value.getDigitalizedId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDigitalizedId());
        }
        if (value.getPanFragment() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPanFragment());
        }
        if (value.getExpiry() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getExpiry());
        }
        if (value.getProlongatedCloseDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getProlongatedCloseDate());
        }
        final int _tmp;
        // cardType always binds a number, never NULL: the ordinal the converter gives for the
        // brand.
        _tmp = __cardBrandConverter.toOrdinal(value.getCardType());
        statement.bindLong(5, _tmp);
        if (value.getMobilePin() == null) {
          statement.bindNull(6);
        } else {
          // The mobile PIN is stored as raw bytes in a BLOB column.
          statement.bindBlob(6, value.getMobilePin());
        }
        if (value.getAccountId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAccountId());
        }
        final int _tmp_1;
        // The flag is stored as 1 for true and 0 for false, the form getByAccountId reads back.
        _tmp_1 = value.getShouldBeSuggested() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (value.getExternalReference() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getExternalReference());
        }
      }
    };
    // Parameter 1 is the new flag and parameter 2 the card id, in the order of the ? marks.
    this.__preparedStmtOfSetSuggested = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE McbpCardEntity SET shouldBeSuggested = ? WHERE digitalizedId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetProlongatedCloseDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE McbpCardEntity SET prolongatedCloseDate = ? WHERE digitalizedId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM McbpCardEntity WHERE digitalizedId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAccountId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM McbpCardEntity WHERE accountId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM McbpCardEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final McbpCardEntity card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMcbpCardEntity.insert(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setSuggested(final String digitalizedId, final boolean shouldBeSuggested) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSuggested.acquire();
    int _argIndex = 1;
    // true binds 1 and false binds 0, the same encoding the insertion adapter uses.
    final int _tmp = shouldBeSuggested ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (digitalizedId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, digitalizedId);
    }
    __db.beginTransaction();
    try {
      // An id that matches no row updates nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in the same finally as endTransaction, so it goes back even when
      // the update throws.
      __preparedStmtOfSetSuggested.release(_stmt);
    }
  }

  @Override
  public void setProlongatedCloseDate(final String digitalizedId, final String prolongatedCloseDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetProlongatedCloseDate.acquire();
    int _argIndex = 1;
    // The date is parameter 1 and the card id parameter 2, matching the order of the ? marks in
    // the UPDATE.
    if (prolongatedCloseDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, prolongatedCloseDate);
    }
    _argIndex = 2;
    if (digitalizedId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, digitalizedId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetProlongatedCloseDate.release(_stmt);
    }
  }

  @Override
  public void remove(final String digitalizedId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    int _argIndex = 1;
    // With a null id the WHERE clause compares digitalizedId = NULL, which is never true in SQL,
    // so no row is deleted.
    if (digitalizedId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, digitalizedId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public void deleteByAccountId(final String accountId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccountId.acquire();
    int _argIndex = 1;
    // A null account id matches no row, for the same reason as in remove; a real id removes every
    // card of that account.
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
      // The whole table is emptied in one statement; the row count executeUpdateDelete returns is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Returns null when the account has no stored card.
   */
  @Override
  public McbpCardEntity getByAccountId(final String accountId) {
    // The query is taken from Room's pool with one argument slot and given back in the finally
    // block.
    final String _sql = "SELECT * FROM McbpCardEntity WHERE accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before reading; a missing column throws instead
      // of reading a wrong field.
      final int _cursorIndexOfDigitalizedId = CursorUtil.getColumnIndexOrThrow(_cursor, "digitalizedId");
      final int _cursorIndexOfPanFragment = CursorUtil.getColumnIndexOrThrow(_cursor, "panFragment");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
      final int _cursorIndexOfProlongatedCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "prolongatedCloseDate");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfMobilePin = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePin");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfShouldBeSuggested = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldBeSuggested");
      final int _cursorIndexOfExternalReference = CursorUtil.getColumnIndexOrThrow(_cursor, "externalReference");
      final McbpCardEntity _result;
      // Only the first matching row is read, and the query has no ORDER BY, so with several cards
      // for one account which one comes back is not fixed; with no row the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpDigitalizedId;
        if (_cursor.isNull(_cursorIndexOfDigitalizedId)) {
          _tmpDigitalizedId = null;
        } else {
          _tmpDigitalizedId = _cursor.getString(_cursorIndexOfDigitalizedId);
        }
        final String _tmpPanFragment;
        if (_cursor.isNull(_cursorIndexOfPanFragment)) {
          _tmpPanFragment = null;
        } else {
          _tmpPanFragment = _cursor.getString(_cursorIndexOfPanFragment);
        }
        final String _tmpExpiry;
        if (_cursor.isNull(_cursorIndexOfExpiry)) {
          _tmpExpiry = null;
        } else {
          _tmpExpiry = _cursor.getString(_cursorIndexOfExpiry);
        }
        final String _tmpProlongatedCloseDate;
        if (_cursor.isNull(_cursorIndexOfProlongatedCloseDate)) {
          _tmpProlongatedCloseDate = null;
        } else {
          _tmpProlongatedCloseDate = _cursor.getString(_cursorIndexOfProlongatedCloseDate);
        }
        final CardBrand _tmpCardType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCardType);
        // The stored int is turned back into a CardBrand by the same converter that wrote it.
        _tmpCardType = __cardBrandConverter.fromOrdinal(_tmp);
        final byte[] _tmpMobilePin;
        if (_cursor.isNull(_cursorIndexOfMobilePin)) {
          _tmpMobilePin = null;
        } else {
          _tmpMobilePin = _cursor.getBlob(_cursorIndexOfMobilePin);
        }
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final boolean _tmpShouldBeSuggested;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShouldBeSuggested);
        // Any nonzero value reads as true, matching the 1 or 0 written by bind and setSuggested.
        _tmpShouldBeSuggested = _tmp_1 != 0;
        final String _tmpExternalReference;
        if (_cursor.isNull(_cursorIndexOfExternalReference)) {
          _tmpExternalReference = null;
        } else {
          _tmpExternalReference = _cursor.getString(_cursorIndexOfExternalReference);
        }
        _result = new McbpCardEntity(_tmpDigitalizedId,_tmpPanFragment,_tmpExpiry,_tmpProlongatedCloseDate,_tmpCardType,_tmpMobilePin,_tmpAccountId,_tmpShouldBeSuggested,_tmpExternalReference);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converter supplied from outside is needed; CardBrandConverter is created in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
