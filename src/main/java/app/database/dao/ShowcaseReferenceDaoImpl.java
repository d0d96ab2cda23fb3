/*
 * Stores showcase reference rows and the links that tie each reference to categories, reading and
 * writing them through a Room-managed SQLite database. The constructor builds one insert, update
 * or delete helper per statement, all bound to the same database, and the DAO methods reuse them.
 * Every write runs inside a transaction that commits only when `setTransactionSuccessful` is
 * reached. Compound operations delegate to the interface's default bodies inside one outer
 * transaction, so all their steps commit or roll back together. Reads bind a pooled query, walk
 * the cursor, and rebuild entities through the two column converters.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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

import converters.BonusOperationTypeListConverter;
import converters.LegacyShowcaseFormatConverter;
import ru.quasano.money.database.entity.ShowcaseReferenceCategoryCrossRef;
import ru.quasano.money.database.entity.ShowcaseReferenceEntity;
import ru.quasano.money.showcase.model.ShowcaseReference;

@SuppressWarnings("unchecked")
public final class ShowcaseReferenceDaoImpl implements ShowcaseReferenceDao {
  /**
   * Shared by every adapter, statement and query below; all transactions are begun and ended on
   * this instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entity rows; with `INSERT OR REPLACE`, a row whose `scid` already exists is
   * overwritten rather than rejected.
   */
  private final EntityInsertionAdapter<ShowcaseReferenceEntity> __insertionAdapterOfShowcaseReferenceEntity;

  /**
   * Writes one (category, scid) link per element. A duplicate pair replaces the existing link
   * instead of failing.
   */
  private final EntityInsertionAdapter<ShowcaseReferenceCategoryCrossRef> __insertionAdapterOfShowcaseReferenceCategoryCrossRef;

  /**
   * Removes a link only when both `scid` and `category_id` match, so other categories of the same
   * reference are kept.
   */
  private final EntityDeletionOrUpdateAdapter<ShowcaseReferenceCategoryCrossRef> __deletionAdapterOfShowcaseReferenceCategoryCrossRef;

  private final EntityDeletionOrUpdateAdapter<ShowcaseReferenceEntity> __updateAdapterOfShowcaseReferenceEntity;

  /**
   * Statement objects from `SharedSQLiteStatement` are reused between calls, so each use must be
   * paired with `release` after `acquire`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEntityByScid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEntities;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCrossRefs;

  /**
   * Converts the `Format` enum to and from the integer stored in the `format` column.
   */
  private final LegacyShowcaseFormatConverter __legacyShowcaseFormatConverter = new LegacyShowcaseFormatConverter();

  /**
   * Converts the list of bonus operation types to and from the JSON text kept in `bonusPoints`.
   */
  private final BonusOperationTypeListConverter __bonusOperationTypeListConverter = new BonusOperationTypeListConverter();

  public ShowcaseReferenceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShowcaseReferenceEntity = new EntityInsertionAdapter<ShowcaseReferenceEntity>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders, filled by `bind` in column order: 1 scid, 2 title, 3 top, 4 format, 5
        // bonusPoints.
        return "INSERT OR REPLACE INTO `ShowcaseReferenceEntity` (`scid`,`title`,`top`,`format`,`bonusPoints`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShowcaseReferenceEntity value) {
        statement.bindLong(1, value.getScid());
        // Nullable columns are bound as SQL NULL, because `bindString` and `bindLong` cannot take
        // a null value.
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getTop() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getTop());
        }
        final Integer _tmp;
        // Converted values are stored in a local first, since the converter may itself return null
        // for a null format.
        _tmp = __legacyShowcaseFormatConverter.toOrdinal(value.getFormat());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __bonusOperationTypeListConverter.toJson(value.getBonusPoints());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfShowcaseReferenceCategoryCrossRef = new EntityInsertionAdapter<ShowcaseReferenceCategoryCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ShowcaseReferenceCategoryCrossRef` (`category_id`,`scid`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          ShowcaseReferenceCategoryCrossRef value) {
        // Parameter order here follows the column list (category first). The deletion adapter
        // below binds in the reverse order.
        statement.bindLong(1, value.getCategoryId());
        statement.bindLong(2, value.getScid());
      }
    };
    this.__deletionAdapterOfShowcaseReferenceCategoryCrossRef = new EntityDeletionOrUpdateAdapter<ShowcaseReferenceCategoryCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ShowcaseReferenceCategoryCrossRef` WHERE `scid` = ? AND `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          ShowcaseReferenceCategoryCrossRef value) {
        // Binds `scid` first to match the WHERE clause, which names `scid` before `category_id`.
        statement.bindLong(1, value.getScid());
        statement.bindLong(2, value.getCategoryId());
      }
    };
    this.__updateAdapterOfShowcaseReferenceEntity = new EntityDeletionOrUpdateAdapter<ShowcaseReferenceEntity>(__db) {
      @Override
      public String createQuery() {
        // The sixth placeholder selects the row by its current `scid`. Because the same value is
        // written into the SET clause, the key itself is left unchanged.
        return "UPDATE OR REPLACE `ShowcaseReferenceEntity` SET `scid` = ?,`title` = ?,`top` = ?,`format` = ?,`bonusPoints` = ? WHERE `scid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShowcaseReferenceEntity value) {
        statement.bindLong(1, value.getScid());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getTop() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getTop());
        }
        final Integer _tmp;
        _tmp = __legacyShowcaseFormatConverter.toOrdinal(value.getFormat());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __bonusOperationTypeListConverter.toJson(value.getBonusPoints());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // Repeats `scid` for the WHERE clause after the five SET values.
        statement.bindLong(6, value.getScid());
      }
    };
    this.__preparedStmtOfDeleteEntityByScid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShowcaseReferenceEntity WHERE scid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEntities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShowcaseReferenceEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCrossRefs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShowcaseReferenceCategoryCrossRef";
        return _query;
      }
    };
  }

  @Override
  public void insertEntities(final List<ShowcaseReferenceEntity> entities) {
    // Blocking call; the assert rejects use from a thread that holds a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All list elements are inserted under this one transaction, so a failure partway leaves
      // none of them stored.
      __insertionAdapterOfShowcaseReferenceEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCrossRefs(final List<ShowcaseReferenceCategoryCrossRef> crossRefs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShowcaseReferenceCategoryCrossRef.insert(crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCrossRefs(final List<ShowcaseReferenceCategoryCrossRef> crossRefs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per element. Pairs that have no matching row are skipped without an
      // error.
      __deletionAdapterOfShowcaseReferenceCategoryCrossRef.handleMultiple(crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.beginTransaction();
    try {
      // The interface's default body runs the individual deletes. Their nested transactions join
      // this outer one, so the tables are never left half cleared.
      ShowcaseReferenceDao.DefaultImpls.clear(this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertScidsForCategory(final List<Long> scids, final long categoryId) {
    __db.beginTransaction();
    try {
      // Builds and inserts the category links for each scid through the default body; the whole
      // batch commits as a single unit.
      ShowcaseReferenceDao.DefaultImpls.insertScidsForCategory(this, scids, categoryId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEntitiesForCategory(final List<ShowcaseReferenceEntity> entities, final long categoryId) {
    __db.beginTransaction();
    try {
      // Stores the entities and their links for `categoryId` together, so no entity is saved
      // without its category link, or the reverse.
      ShowcaseReferenceDao.DefaultImpls.insertEntitiesForCategory(this, entities, categoryId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntity(final long scid) {
    __db.beginTransaction();
    try {
      // Default body may check links and remove rows in several steps; wrapping them keeps the
      // check and the delete consistent.
      ShowcaseReferenceDao.DefaultImpls.deleteEntity(this, scid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntityByScid(final long scid) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens; SQLite only uses the bound value when
    // `executeUpdateDelete` runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntityByScid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, scid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after `endTransaction` in the finally block, so the shared statement is
      // returned even when the delete throws.
      __preparedStmtOfDeleteEntityByScid.release(_stmt);
    }
  }

  @Override
  public void deleteAllEntities() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEntities.acquire();
    __db.beginTransaction();
    try {
      // Unconditional delete of every entity row; cross-reference rows are cleared by the separate
      // method below.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEntities.release(_stmt);
    }
  }

  @Override
  public void deleteAllCrossRefs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCrossRefs.acquire();
    __db.beginTransaction();
    try {
      // Removes every category link; entity rows are left in place.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCrossRefs.release(_stmt);
    }
  }

  @Override
  public ShowcaseReferenceEntity findEntityByScid(final long scid) {
    final String _sql = "SELECT * FROM ShowcaseReferenceEntity WHERE scid = ?";
    // Takes a pooled query with one argument slot; `release` in the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, outside the row loop. A missing column throws instead
      // of reading the wrong data.
      final int _cursorIndexOfScid = CursorUtil.getColumnIndexOrThrow(_cursor, "scid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfBonusPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPoints");
      final ShowcaseReferenceEntity _result;
      // `scid` is expected to match at most one row; only the first row is read, and null is
      // returned when nothing matches.
      if (_cursor.moveToFirst()) {
        final long _tmpScid;
        _tmpScid = _cursor.getLong(_cursorIndexOfScid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Integer _tmpTop;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpTop = null;
        } else {
          _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        }
        final Integer _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getInt(_cursorIndexOfFormat);
        }
        final ShowcaseReference.Format _tmpFormat_1;
        // The converter receives the nullable ordinal, so a NULL `format` column is passed through
        // as null rather than as 0.
        _tmpFormat_1 = __legacyShowcaseFormatConverter.fromOrdinal(_tmpFormat);
        final String _tmpTmp;
        if (_cursor.isNull(_cursorIndexOfBonusPoints)) {
          _tmpTmp = null;
        } else {
          _tmpTmp = _cursor.getString(_cursorIndexOfBonusPoints);
        }
        final List<ShowcaseReference.BonusOperationType> _tmpBonusPoints;
        _tmpBonusPoints = __bonusOperationTypeListConverter.fromJson(_tmpTmp);
        _result = new ShowcaseReferenceEntity(_tmpScid,_tmpTitle,_tmpTop,_tmpFormat_1,_tmpBonusPoints);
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
  public List<ShowcaseReferenceEntity> findByCategoryId(final long categoryId) {
    // The join produces two `scid` columns that hold equal values. In SQLite, NULLs sort lowest,
    // so under DESC, tops 9, NULL and 5 come back in the order 9, 5, NULL.
    final String _sql = "SELECT * from ShowcaseReferenceEntity t1 join ShowcaseReferenceCategoryCrossRef t2 on t1.scid = t2.scid where t2.category_id = ? ORDER BY t1.top DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScid = CursorUtil.getColumnIndexOrThrow(_cursor, "scid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfBonusPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPoints");
      final int _cursorIndexOfScid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scid");
      // `getCount` only sizes the list; the loop still reads row by row until `moveToNext` returns
      // false.
      final List<ShowcaseReferenceEntity> _result = new ArrayList<ShowcaseReferenceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShowcaseReferenceEntity _item;
        final long _tmpScid;
        _tmpScid = _cursor.getLong(_cursorIndexOfScid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Integer _tmpTop;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpTop = null;
        } else {
          _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        }
        final Integer _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getInt(_cursorIndexOfFormat);
        }
        final ShowcaseReference.Format _tmpFormat_1;
        _tmpFormat_1 = __legacyShowcaseFormatConverter.fromOrdinal(_tmpFormat);
        final String _tmpTmp;
        if (_cursor.isNull(_cursorIndexOfBonusPoints)) {
          _tmpTmp = null;
        } else {
          _tmpTmp = _cursor.getString(_cursorIndexOfBonusPoints);
        }
        final List<ShowcaseReference.BonusOperationType> _tmpBonusPoints;
        _tmpBonusPoints = __bonusOperationTypeListConverter.fromJson(_tmpTmp);
        final long _tmpScid_1;
        _tmpScid_1 = _cursor.getLong(_cursorIndexOfScid_1);
        // Each joined row becomes one entity. A reference linked to the same category twice would
        // appear twice, but the insert adapter's replace rule keeps each pair unique.
        _item = new ShowcaseReferenceEntity(_tmpScid,_tmpTitle,_tmpTop,_tmpFormat_1,_tmpBonusPoints);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long findCategoryIdByScid(final long scid) {
    // A reference can be linked to several categories. There is no ORDER BY, so which row comes
    // first is up to SQLite.
    final String _sql = "SELECT category_id FROM ShowcaseReferenceCategoryCrossRef WHERE scid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // No link yields null; a stored NULL `category_id` is also mapped to null, not to 0.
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

  @Override
  public List<Long> findScidsByCategoryId(final long categoryId) {
    final String _sql = "SELECT scid FROM ShowcaseReferenceCategoryCrossRef WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // When no links exist for the category, an empty list is returned, never null.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countCategoriesByScid(final long scid) {
    // COUNT(*) always yields exactly one row, so the else branch is only a fallback; an unlinked
    // scid gives 0.
    final String _sql = "SELECT COUNT(*) FROM ShowcaseReferenceCategoryCrossRef WHERE scid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  @Override
  public List<ShowcaseReferenceEntity> findByTitle(final String pattern) {
    // The bound text is wrapped in `%` on both sides, so "ab" matches "xaby". `%` and `_` inside
    // the pattern still act as wildcards. SQLite's LIKE ignores ASCII case.
    final String _sql = "SELECT * FROM ShowcaseReferenceEntity WHERE title LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds NULL. The concatenation then becomes NULL, so LIKE matches no row and
    // the list comes back empty.
    if (pattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pattern);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScid = CursorUtil.getColumnIndexOrThrow(_cursor, "scid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfBonusPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPoints");
      final List<ShowcaseReferenceEntity> _result = new ArrayList<ShowcaseReferenceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShowcaseReferenceEntity _item;
        final long _tmpScid;
        _tmpScid = _cursor.getLong(_cursorIndexOfScid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Integer _tmpTop;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpTop = null;
        } else {
          _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        }
        final Integer _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getInt(_cursorIndexOfFormat);
        }
        final ShowcaseReference.Format _tmpFormat_1;
        // Same mapping as `findEntityByScid`: a NULL ordinal gives a null format, and NULL JSON is
        // handed to `fromJson`.
        _tmpFormat_1 = __legacyShowcaseFormatConverter.fromOrdinal(_tmpFormat);
        final String _tmpTmp;
        if (_cursor.isNull(_cursorIndexOfBonusPoints)) {
          _tmpTmp = null;
        } else {
          _tmpTmp = _cursor.getString(_cursorIndexOfBonusPoints);
        }
        final List<ShowcaseReference.BonusOperationType> _tmpBonusPoints;
        _tmpBonusPoints = __bonusOperationTypeListConverter.fromJson(_tmpTmp);
        _item = new ShowcaseReferenceEntity(_tmpScid,_tmpTitle,_tmpTop,_tmpFormat_1,_tmpBonusPoints);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: no converter has to be supplied from outside, because both are created
   * in this class's own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
