/*
 * Reads and writes shop records and their etag records in a Room-managed SQLite database. The
 * constructor builds two insertion adapters that bind entity fields to INSERT OR REPLACE
 * statements, and the two insert methods run them inside a transaction. The two finders bind one
 * id into a pooled query, map only the first matching row into an entity column by column, and
 * return null when no row matches. Every method uses the single database handle passed in and runs
 * synchronously on the calling thread.
 */
package shopping.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.quasano.money.shopping.db.ShopEntityDB;
import ru.quasano.money.shopping.db.ShopEtagDB;

public final class ShopDao2 implements ShopDao {
  /**
   * Runs every query, insert and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Holds the SHOP insert statement and binds one ShopEntityDB into it on each insert call.
   */
  private final EntityInsertionAdapter<ShopEntityDB> __insertionAdapterOfShopEntityDB;

  /**
   * Holds the ETAG insert statement and binds one ShopEtagDB into it on each insert call.
   */
  private final EntityInsertionAdapter<ShopEtagDB> __insertionAdapterOfShopEtagDB;

  /**
   * Only builds the two adapters against the same database; no SQL runs until a finder or insert
   * method is called.
   */
  public ShopDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShopEntityDB = new EntityInsertionAdapter<ShopEntityDB>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites any row that conflicts on a unique or primary key instead
        // of failing. The twelve placeholders follow the column order, and bind fills them as
        // indexes 1 through 12.
        return "INSERT OR REPLACE INTO `SHOP` (`id`,`title`,`imageUrl`,`monochromeImageUrl`,`articleMaskUrl`,`url`,`miteRoAvailable`,`miteRoRules`,`offerId`,`walletAvailable`,`legalInfo`,`regionalPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopEntityDB value) {
        // Each nullable string is stored as SQL NULL through bindNull instead of being passed to
        // bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        if (value.getMonochromeImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMonochromeImageUrl());
        }
        if (value.getArticleMaskUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArticleMaskUrl());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        // Booleans are stored as integers, so a true miteRoAvailable binds 1 and a false one binds
        // 0. findShop turns the value back into a boolean by testing it for nonzero.
        final int _tmp;
        _tmp = value.getMiteRoAvailable() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getMiteRoRules() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMiteRoRules());
        }
        if (value.getOfferId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOfferId());
        }
        // walletAvailable is stored as 1 or 0 in the same way.
        final int _tmp_1;
        _tmp_1 = value.getWalletAvailable() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getLegalInfo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLegalInfo());
        }
        // regionalPrice is stored as 1 or 0 in the same way.
        final int _tmp_2;
        _tmp_2 = value.getRegionalPrice() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
      }
    };
    this.__insertionAdapterOfShopEtagDB = new EntityInsertionAdapter<ShopEtagDB>(__db) {
      @Override
      public String createQuery() {
        // Three placeholders, bound in order as id, nextCheckTime and eTagToken. nextCheckTime is
        // kept as text.
        return "INSERT OR REPLACE INTO `ETAG` (`id`,`nextCheckTime`,`eTagToken`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopEtagDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNextCheckTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNextCheckTime());
        }
        if (value.getETagToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getETagToken());
        }
      }
    };
  }

  /**
   * Returns an empty list, so no type converters are needed; every column is read and written with
   * plain string or integer calls.
   */
  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public ShopEtagDB findShopEtag(String shopId) {
    // This reads the etag table and maps the id, next check time and token columns.
    final String _sql = "SELECT * FROM `ETAG` WHERE id = ?";
    // Takes a pooled statement sized for one argument. It must be released in the finally block to
    // return it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null shopId binds NULL, and in SQL "id = NULL" never matches, so the lookup then returns
    // null.
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    // A Room check that this blocking read does not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Passing false makes the cursor be used directly rather than copied, and the null signal
    // means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws here instead of returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNextCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCheckTime");
      final int _cursorIndexOfETagToken = CursorUtil.getColumnIndexOrThrow(_cursor, "eTagToken");
      final ShopEtagDB _result;
      // Only the first row is mapped. An empty result takes the else branch and returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpNextCheckTime;
        if (_cursor.isNull(_cursorIndexOfNextCheckTime)) {
          _tmpNextCheckTime = null;
        } else {
          _tmpNextCheckTime = _cursor.getString(_cursorIndexOfNextCheckTime);
        }
        final String _tmpETagToken;
        if (_cursor.isNull(_cursorIndexOfETagToken)) {
          _tmpETagToken = null;
        } else {
          _tmpETagToken = _cursor.getString(_cursorIndexOfETagToken);
        }
        // The constructor arguments follow the column order: id, nextCheckTime, eTagToken.
        _result = new ShopEtagDB(_tmpId,_tmpNextCheckTime,_tmpETagToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertShopEtag(ShopEtagDB etag) {
    // The same blocking-call check as the finders, made before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShopEtagDB.insert(etag);
      // Marked successful only after insert returns, so an exception skips this line and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ShopEntityDB findShop(String shopId) {
    // SQLite table names ignore case, so "shop" here names the same table that the insert writes
    // as `SHOP`.
    final String _sql = "SELECT * FROM shop WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    __db.assertNotSuspendingTransaction();
    // The same query path as findShopEtag: no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfMonochromeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "monochromeImageUrl");
      final int _cursorIndexOfArticleMaskUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "articleMaskUrl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfMiteRoAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "miteRoAvailable");
      final int _cursorIndexOfMiteRoRules = CursorUtil.getColumnIndexOrThrow(_cursor, "miteRoRules");
      final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
      final int _cursorIndexOfWalletAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "walletAvailable");
      final int _cursorIndexOfLegalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "legalInfo");
      final int _cursorIndexOfRegionalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "regionalPrice");
      final ShopEntityDB _result;
      // Reads only the first row; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpMonochromeImageUrl;
        if (_cursor.isNull(_cursorIndexOfMonochromeImageUrl)) {
          _tmpMonochromeImageUrl = null;
        } else {
          _tmpMonochromeImageUrl = _cursor.getString(_cursorIndexOfMonochromeImageUrl);
        }
        final String _tmpArticleMaskUrl;
        if (_cursor.isNull(_cursorIndexOfArticleMaskUrl)) {
          _tmpArticleMaskUrl = null;
        } else {
          _tmpArticleMaskUrl = _cursor.getString(_cursorIndexOfArticleMaskUrl);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        // An integer column becomes a boolean by testing for nonzero, so a stored 1 yields true
        // and a stored 0 yields false. There is no isNull check here as there is for the string
        // columns.
        final boolean _tmpAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMiteRoAvailable);
        _tmpAvailable = _tmp != 0;
        final String _tmpRules;
        if (_cursor.isNull(_cursorIndexOfMiteRoRules)) {
          _tmpRules = null;
        } else {
          _tmpRules = _cursor.getString(_cursorIndexOfMiteRoRules);
        }
        // Holds the offerId column, passed to the constructor as its ninth argument.
        final String _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfOfferId)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getString(_cursorIndexOfOfferId);
        }
        final boolean _tmpWalletAvailable;
        final int _tmp_1;
        // walletAvailable is decoded the same way: nonzero means true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfWalletAvailable);
        _tmpWalletAvailable = _tmp_1 != 0;
        final String _tmpLegalInfo;
        if (_cursor.isNull(_cursorIndexOfLegalInfo)) {
          _tmpLegalInfo = null;
        } else {
          _tmpLegalInfo = _cursor.getString(_cursorIndexOfLegalInfo);
        }
        final boolean _tmpRegionalPrice;
        final int _tmp_2;
        // regionalPrice is decoded the same way: nonzero means true.
        _tmp_2 = _cursor.getInt(_cursorIndexOfRegionalPrice);
        _tmpRegionalPrice = _tmp_2 != 0;
        // The argument order mirrors the insert column order, so a shop saved by insertShop reads
        // back with the same field values.
        _result = new ShopEntityDB(_tmpId,_tmpTitle,_tmpImageUrl,_tmpMonochromeImageUrl,_tmpArticleMaskUrl,_tmpUrl,_tmpAvailable,_tmpRules,_tmpId_1,_tmpWalletAvailable,_tmpLegalInfo,_tmpRegionalPrice);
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
  public void insertShop(ShopEntityDB shop) {
    __db.assertNotSuspendingTransaction();
    // Opens the transaction only after the blocking-call check. The finally block always ends it,
    // committing only if the insert completed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShopEntityDB.insert(shop);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
