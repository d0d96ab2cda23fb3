/*
 * Implements ShowcaseCategoryDao on a RoomDatabase for the cached tree of showcase categories.
 * Rows are identified in two ways: by the string row id, which parent_id refers to, and by the
 * numeric server category_id, which most lookups take. The three writes (single-row upsert,
 * cache-time update and full clear) each run in their own transaction through statements built
 * once in the constructor. Reads build a pooled query on each call and read the same seven columns
 * into a ShowcaseCategoryEntity, keeping nullable columns null. getCategoryByScid also reads
 * ShowcaseReferenceCategoryCrossRef to link a showcase to its category.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.quasano.money.database.entity.ShowcaseCategoryEntity;

/**
 * Room data access for the ShowcaseCategoryEntity table, the showcase category tree. Rows are keyed
 * by their string id; parent_id points at the parent row's id.
 */
@SuppressWarnings("unchecked")
public final class ShowcaseCategoryDaoImpl implements ShowcaseCategoryDao {
  /**
   * Every statement and query runs against this database; it is shared by the adapter and both
   * prepared statements.
   */
  private final RoomDatabase __db;

  /**
   * This upsert adapter is built once. Its bind indices must follow the column list of its INSERT,
   * from id at 1 to expires at 7.
   */
  private final EntityInsertionAdapter<ShowcaseCategoryEntity> __insertionAdapterOfShowcaseCategoryEntity;

  /**
   * A single compiled UPDATE reused across calls. acquire returns the cached statement when no
   * other caller holds it and a new one otherwise.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryCache;

  /**
   * A single compiled DELETE for clear, shared in the same way as the UPDATE.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ShowcaseCategoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShowcaseCategoryEntity = new EntityInsertionAdapter<ShowcaseCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a category with an existing id overwrites the stored row.
        return "INSERT OR REPLACE INTO `ShowcaseCategoryEntity` (`id`,`category_id`,`parent_id`,`title`,`ordinal`,`last_update_time`,`expires`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ShowcaseCategoryEntity value) {
        // bindString does not accept null, so each nullable field is bound explicitly as SQL NULL
        // when it is missing.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getCategoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getCategoryId());
        }
        if (value.getParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getParentId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTitle());
        }
        // ordinal is a plain int, so it is always bound with no null branch.
        statement.bindLong(5, value.getOrdinal());
        if (value.getLastUpdateTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getLastUpdateTime());
        }
        if (value.getExpires() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getExpires());
        }
      }
    };
    // Only the two cache columns are set, so title, parent and ordinal stay as they were inserted.
    this.__preparedStmtOfUpdateCategoryCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ShowcaseCategoryEntity SET last_update_time = ?, expires = ? WHERE category_id = ?";
        return _query;
      }
    };
    // Deletes every category row. Other tables, such as the cross-reference table, are not touched
    // here.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShowcaseCategoryEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertCategory(final ShowcaseCategoryEntity category) {
    // This Room check throws if the blocking call is made inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR REPLACE deletes the old row and inserts the new one. Any field that is null in category
      // is therefore stored as null, not kept from the old row.
      __insertionAdapterOfShowcaseCategoryEntity.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCategoryCache(final long categoryId, final long lastUpdateTime, final long expires) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryCache.acquire();
    // Bound in the order the placeholders appear in the statement: the two SET values, then the
    // WHERE key.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastUpdateTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, expires);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded. An unknown categoryId updates nothing and raises
      // no error, and several rows sharing one category_id would all get the new times.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally, after endTransaction, so it is freed even when the
      // update throws.
      __preparedStmtOfUpdateCategoryCache.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // All rows go in one DELETE inside the transaction, so a failure leaves the table as it was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<ShowcaseCategoryEntity> getAllCategories() {
    final String _sql = "SELECT * FROM ShowcaseCategoryEntity";
    // Zero arguments, because this pooled query needs no bindings. There is no ORDER BY, so the
    // rows come back in whatever order SQLite returns them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once per query. A missing column throws here, before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinal");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      // For an empty table the loop never runs, and an empty list is returned, never null.
      final List<ShowcaseCategoryEntity> _result = new ArrayList<ShowcaseCategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShowcaseCategoryEntity _item;
        final String _tmpId;
        // Each nullable column is tested with isNull first, so an SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpOrdinal;
        // ordinal is read without a null check because the entity takes a plain int.
        _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal);
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final Long _tmpExpires;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmpExpires = null;
        } else {
          _tmpExpires = _cursor.getLong(_cursorIndexOfExpires);
        }
        // The constructor arguments follow the column order id, category_id, parent_id, title,
        // ordinal, last_update_time, expires. Every row-returning query in this class repeats the
        // same read.
        _item = new ShowcaseCategoryEntity(_tmpId,_tmpCategoryId,_tmpParentId,_tmpTitle,_tmpOrdinal,_tmpLastUpdateTime,_tmpExpires);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is returned in finally, even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShowcaseCategoryEntity> getSubcategories(final long parentCategoryId) {
    // The scalar subquery turns the server id into the parent's row id, because parent_id stores
    // row ids. For example, a parent with category_id 7 and id "a" yields the rows whose parent_id
    // is "a". If no row has category_id 7, the subquery is NULL and the list is empty. If several
    // rows have it, SQLite uses the first one it finds.
    final String _sql = "SELECT * FROM ShowcaseCategoryEntity WHERE parent_id = (SELECT id FROM ShowcaseCategoryEntity WHERE category_id = ?) ORDER BY ordinal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentCategoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinal");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final List<ShowcaseCategoryEntity> _result = new ArrayList<ShowcaseCategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShowcaseCategoryEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpOrdinal;
        _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal);
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final Long _tmpExpires;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmpExpires = null;
        } else {
          _tmpExpires = _cursor.getLong(_cursorIndexOfExpires);
        }
        _item = new ShowcaseCategoryEntity(_tmpId,_tmpCategoryId,_tmpParentId,_tmpTitle,_tmpOrdinal,_tmpLastUpdateTime,_tmpExpires);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShowcaseCategoryEntity> getCategoriesByRefs(final List<Long> categoryIds) {
    // One placeholder per id, so the statement is built for each call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The list is read for its size before the query exists, so categoryIds must not be null.
    _stringBuilder.append("SELECT * FROM ShowcaseCategoryEntity WHERE category_id NOT IN (");
    final int _inputSize = categoryIds.size();
    // Three ids give "NOT IN (?,?,?)", and _argCount is then 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Rows are ordered by ordinal only, so rows with equal ordinals come back in no set order.
    _stringBuilder.append(") ORDER BY ordinal");
    final String _sql = _stringBuilder.toString();
    // _argCount must equal the number of placeholders appended, because the ids are bound from
    // index 1 upward in list order.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : categoryIds) {
      // A null id is bound as SQL NULL. In NOT IN, a NULL in the list makes the test false or
      // unknown for every row, so no row is returned.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinal");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final List<ShowcaseCategoryEntity> _result = new ArrayList<ShowcaseCategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShowcaseCategoryEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpOrdinal;
        _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal);
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final Long _tmpExpires;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmpExpires = null;
        } else {
          _tmpExpires = _cursor.getLong(_cursorIndexOfExpires);
        }
        _item = new ShowcaseCategoryEntity(_tmpId,_tmpCategoryId,_tmpParentId,_tmpTitle,_tmpOrdinal,_tmpLastUpdateTime,_tmpExpires);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShowcaseCategoryEntity> getCategoriesByIds(final List<Long> categoryIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // This is the same builder as in getCategoriesByRefs without the NOT. It returns the rows
    // whose server id is listed, sorted by ordinal, not by the order of categoryIds.
    _stringBuilder.append("SELECT * FROM ShowcaseCategoryEntity WHERE category_id IN (");
    // categoryIds must not be null, because its size is read first.
    final int _inputSize = categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY ordinal");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // SQLite caps the number of bound parameters in one statement, so a very long categoryIds list
    // can go past that cap.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : categoryIds) {
      // A null entry matches no row, because NULL never compares equal. A duplicate id in the list
      // does not duplicate rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinal");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final List<ShowcaseCategoryEntity> _result = new ArrayList<ShowcaseCategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShowcaseCategoryEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpOrdinal;
        _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal);
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final Long _tmpExpires;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmpExpires = null;
        } else {
          _tmpExpires = _cursor.getLong(_cursorIndexOfExpires);
        }
        _item = new ShowcaseCategoryEntity(_tmpId,_tmpCategoryId,_tmpParentId,_tmpTitle,_tmpOrdinal,_tmpLastUpdateTime,_tmpExpires);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ShowcaseCategoryEntity getCategory(final long categoryId) {
    // category_id is not the row key, so this query can match several rows.
    final String _sql = "SELECT * FROM ShowcaseCategoryEntity WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinal");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final ShowcaseCategoryEntity _result;
      // moveToFirst is false on an empty result, so an unknown categoryId gives null and no
      // exception. When several rows match, only the first is read.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpOrdinal;
        _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal);
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final Long _tmpExpires;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmpExpires = null;
        } else {
          _tmpExpires = _cursor.getLong(_cursorIndexOfExpires);
        }
        _result = new ShowcaseCategoryEntity(_tmpId,_tmpCategoryId,_tmpParentId,_tmpTitle,_tmpOrdinal,_tmpLastUpdateTime,_tmpExpires);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getCategoryTitle(final String id) {
    // Returns the parent_id stored on the row whose string id matches, or null.
    final String _sql = "SELECT parent_id FROM ShowcaseCategoryEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and id = NULL is never true, so a null input always gives null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column selected. Null comes back both for a missing row and for a
        // row whose parent_id is NULL.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ShowcaseCategoryEntity getCategoryByScid(final long scid) {
    // The subquery takes one cross-reference row for the showcase. With LIMIT 1 and no ORDER BY, a
    // showcase linked to several categories gets just one of them, in no set order. A showcase
    // with no link makes the subquery NULL, so the result is null.
    final String _sql = "SELECT * FROM ShowcaseCategoryEntity WHERE category_id = (SELECT category_id FROM ShowcaseReferenceCategoryCrossRef WHERE scid = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinal");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final ShowcaseCategoryEntity _result;
      // Only the first matching row is read. Any further rows with the same category_id are
      // ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpOrdinal;
        _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal);
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final Long _tmpExpires;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmpExpires = null;
        } else {
          _tmpExpires = _cursor.getLong(_cursorIndexOfExpires);
        }
        _result = new ShowcaseCategoryEntity(_tmpId,_tmpCategoryId,_tmpParentId,_tmpTitle,_tmpOrdinal,_tmpLastUpdateTime,_tmpExpires);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShowcaseCategoryEntity> searchCategories(final String query) {
    // This is a substring match: the bound text is wrapped in % on both sides, so "card" matches
    // "Credit cards". In SQLite, LIKE ignores case only for ASCII letters, and any % or _ inside
    // the query acts as a wildcard.
    final String _sql = "SELECT * FROM ShowcaseCategoryEntity WHERE title LIKE '%' || ? || '%' ORDER BY ordinal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query makes the whole pattern NULL, so no title matches. An empty query gives the
    // pattern "%%", which matches every non-null title.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinal");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final List<ShowcaseCategoryEntity> _result = new ArrayList<ShowcaseCategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShowcaseCategoryEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpOrdinal;
        _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal);
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final Long _tmpExpires;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmpExpires = null;
        } else {
          _tmpExpires = _cursor.getLong(_cursorIndexOfExpires);
        }
        _item = new ShowcaseCategoryEntity(_tmpId,_tmpCategoryId,_tmpParentId,_tmpTitle,_tmpOrdinal,_tmpLastUpdateTime,_tmpExpires);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getCacheExpiry(final long categoryId) {
    // Reads the last_update_time column for the given server id, from the first matching row only.
    final String _sql = "SELECT last_update_time FROM ShowcaseCategoryEntity WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Null stands both for an unknown category and for a NULL last_update_time, so callers
      // cannot tell the two apart from this value alone.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Always returns an empty, immutable list of classes.
   */
  public static List<Class<?>> emptyClasses() {
    return Collections.emptyList();
  }
}
