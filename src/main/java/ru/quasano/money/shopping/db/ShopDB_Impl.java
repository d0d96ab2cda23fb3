/*
 * Room database implementation of ShopDB with two tables, SHOP and ETAG, at schema version 3.
 * createOpenHelper supplies the callbacks that Room's open helper runs: it creates the tables for
 * a new file, drops them on a destructive migration, and on open checks that each table matches
 * the expected column layout. The DAO is created lazily, once per database. The invalidation
 * tracker watches both tables. clearAllTables empties them in one transaction, then checkpoints
 * and vacuums.
 */
package ru.quasano.money.shopping.db;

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

import shopping.dao.ShopDao;
import shopping.dao.ShopDao2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ShopDB_Impl extends ShopDB {
  /**
   * volatile lets the unsynchronized first read in shopDao see a fully built DAO.
   */
  private volatile ShopDao shopEtagDao;

  @Override
  public ShopDao shopDao() {
    // Double-checked locking: the fast path skips the lock, and the second check under the lock
    // makes sure two racing threads still share one ShopDao2.
    if (shopEtagDao != null) {
      return shopEtagDao;
    } else {
      synchronized(this) {
        if(shopEtagDao == null) {
          shopEtagDao = new ShopDao2(this);
        }
        return shopEtagDao;
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper checks the identity string stored in room_master_table against the two
    // strings passed after the delegate, and calls these callbacks for create, migrate and open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The NOT NULL markers here must agree with the notNull flags in onValidateSchema, or
        // every open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SHOP` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `monochromeImageUrl` TEXT NOT NULL, `articleMaskUrl` TEXT, `url` TEXT NOT NULL, `miteRoAvailable` INTEGER NOT NULL, `miteRoRules` TEXT, `offerId` TEXT, `walletAvailable` INTEGER NOT NULL, `legalInfo` TEXT NOT NULL, `regionalPrice` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ETAG` (`id` TEXT NOT NULL, `nextCheckTime` TEXT, `eTagToken` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps the master table to a single row holding the
        // schema identity.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84553a6a9cb7afe512576953cf866816')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SHOP`");
        _db.execSQL("DROP TABLE IF EXISTS `ETAG`");
        // Registered database callbacks are told about the destructive migration only after both
        // tables have been dropped.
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
        // mDatabase is set before the tracker and the callbacks run, so they see the open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's helper removes its FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 12 matches the SHOP column count. Only id has primary key position 1; 0
        // marks columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsSHOP = new HashMap<String, TableInfo.Column>(12);
        _columnsSHOP.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOP.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOP.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOP.put("monochromeImageUrl", new TableInfo.Column("monochromeImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOP.put("articleMaskUrl", new TableInfo.Column("articleMaskUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOP.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOP.put("miteRoAvailable", new TableInfo.Column("miteRoAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOP.put("miteRoRules", new TableInfo.Column("miteRoRules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOP.put("offerId", new TableInfo.Column("offerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOP.put("walletAvailable", new TableInfo.Column("walletAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOP.put("legalInfo", new TableInfo.Column("legalInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOP.put("regionalPrice", new TableInfo.Column("regionalPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSHOP = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSHOP = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSHOP = new TableInfo("SHOP", _columnsSHOP, _foreignKeysSHOP, _indicesSHOP);
        final TableInfo _existingSHOP = TableInfo.read(_db, "SHOP");
        // TableInfo equality compares columns, foreign keys and indices. On any difference the
        // failed result carries both layouts so the mismatch can be read off.
        if (!_infoSHOP.equals(_existingSHOP)) {
          return new RoomOpenHelper.ValidationResult(false, "SHOP(ru.quasano.money.shopping.db.ShopEntityDB).\n"
                  + " Expected:\n" + _infoSHOP + "\n"
                  + " Found:\n" + _existingSHOP);
        }
        // Same check for ETAG: three columns, with only id required and used as the key.
        final HashMap<String, TableInfo.Column> _columnsETAG = new HashMap<String, TableInfo.Column>(3);
        _columnsETAG.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsETAG.put("nextCheckTime", new TableInfo.Column("nextCheckTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsETAG.put("eTagToken", new TableInfo.Column("eTagToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysETAG = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesETAG = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoETAG = new TableInfo("ETAG", _columnsETAG, _foreignKeysETAG, _indicesETAG);
        final TableInfo _existingETAG = TableInfo.read(_db, "ETAG");
        if (!_infoETAG.equals(_existingETAG)) {
          return new RoomOpenHelper.ValidationResult(false, "ETAG(ru.quasano.money.shopping.db.ShopEtagDB).\n"
                  + " Expected:\n" + _infoETAG + "\n"
                  + " Found:\n" + _existingETAG);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "84553a6a9cb7afe512576953cf866816", "c57b3240375623e9f6b5a504c9aba670");
    // The database file name comes from the configuration; with no name, SupportSQLiteOpenHelper
    // opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps because there are no FTS shadow tables or views; only SHOP and ETAG are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SHOP","ETAG");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: if either throws, endTransaction runs without success
      // and both are rolled back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SHOP`");
      _db.execSQL("DELETE FROM `ETAG`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint happens even after a failed delete. VACUUM cannot run
      // inside a transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters required by the DAO are looked up from ShopDao2 and keyed by the ShopDao
    // interface.
    _typeConvertersMap.put(ShopDao.class, ShopDao2.requiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list: this database declares no automatic migrations.
    return Arrays.asList();
  }
}
