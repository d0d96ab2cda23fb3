/*
 * Implements SearchQueryStorage on a RoomDatabase for the history of recent searches. Recording a
 * query and clearing the history each use a statement built once in the constructor and reused,
 * and each runs inside its own transaction. Reading builds a pooled query with one parameter on
 * each call and maps each row into a SearchQueryEntity. SQLite sets the timestamp at insert time
 * from its own clock, and getRecent ranks rows by that timestamp, newest first.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.quasano.money.database.entity.SearchQueryEntity;

/**
 * Room data access for the SearchQueryEntity table, the recent search queries keyed by their text.
 */
@SuppressWarnings("unchecked")
public final class SearchQueryDao implements SearchQueryStorage {
  private final RoomDatabase __db;

  /**
   * Holds the upsert statement, which is the only place in this class that writes
   * last_search_time.
   */
  private final SharedSQLiteStatement __preparedStmtOfInsert;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SearchQueryDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a query searched again keeps one row and gets the new time, in milliseconds
        // since the epoch, computed by SQLite itself.
        final String _query = "INSERT OR REPLACE INTO SearchQueryEntity (query_text, last_search_time) VALUES (?, CAST((julianday('now') - 2440587.5) * 86400000 AS INTEGER))";
        // Worked numbers: when julianday('now') is 2440587.5 the stored time is 0. Half a day
        // later it is 2440588.0, which gives 0.5 × 86400000 = 43200000 milliseconds.
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SearchQueryEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final String query) {
    __db.assertNotSuspendingTransaction();
    // The parameter is bound before the transaction opens. The statement goes back through release
    // in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
    int _argIndex = 1;
    // A null query is bound as SQL NULL for the row's text.
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    __db.beginTransaction();
    try {
      // The row id returned by executeInsert is dropped. A row that already has the same
      // query_text is replaced, not duplicated.
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInsert.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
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
  public List<SearchQueryEntity> getRecent(final int limit) {
    final String _sql = "SELECT * FROM SearchQueryEntity ORDER BY last_search_time DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is bound as a number. A limit of 0 gives an empty list, and SQLite treats a negative
    // LIMIT as no limit, so every stored query comes back. Rows with the same millisecond come
    // back in no set order.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQueryText = CursorUtil.getColumnIndexOrThrow(_cursor, "query_text");
      final int _cursorIndexOfLastSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_search_time");
      final List<SearchQueryEntity> _result = new ArrayList<SearchQueryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchQueryEntity _item;
        final String _tmpQueryText;
        if (_cursor.isNull(_cursorIndexOfQueryText)) {
          _tmpQueryText = null;
        } else {
          _tmpQueryText = _cursor.getString(_cursorIndexOfQueryText);
        }
        // last_search_time is read as a nullable Long, so a row without a time keeps null.
        final Long _tmpLastSearchTime;
        if (_cursor.isNull(_cursorIndexOfLastSearchTime)) {
          _tmpLastSearchTime = null;
        } else {
          _tmpLastSearchTime = _cursor.getLong(_cursorIndexOfLastSearchTime);
        }
        _item = new SearchQueryEntity(_tmpQueryText,_tmpLastSearchTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Always returns an empty, immutable list, because the columns map directly to String and Long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
