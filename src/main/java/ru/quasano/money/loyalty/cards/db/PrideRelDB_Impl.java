/*
 * Room database implementation with two tables at schema version 3. On a new file, the open helper
 * creates both tables and stores the identity hash. On a destructive migration it drops the tables
 * and notifies callbacks. On every open it checks that each stored table matches the expected
 * columns. onOpen saves the database and starts the invalidation tracker before user callbacks
 * run, so DAOs, which are created lazily and once each, can be used from those callbacks.
 * clearAllTables empties both tables in a single transaction.
 */
package ru.quasano.money.loyalty.cards.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.loyalty.db.LoyaltyCardDao;
import app.loyalty.db.LoyaltyCardDao_Impl;
import app.loyalty.db.PartnerDao;
import app.loyalty.db.PartnerDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the loyalty cards: the user's cards ({@code LOYALTY_CARDS}) and the partners whose cards can be
 * added ({@code PARTNERS}), schema version 3.
 */
public final class PrideRelDB_Impl extends PrideRelDB {
  /**
   * The column list here must agree with the one in onValidateSchema, otherwise opening the
   * database fails validation.
   */
  private static final String CARDS_TABLE = "CREATE TABLE IF NOT EXISTS `LOYALTY_CARDS` (`id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `title` TEXT NOT NULL, `merchant_title` TEXT, `issued` TEXT, `cover` TEXT, `description` TEXT, `expiry` TEXT, `slug` TEXT, `barcode_binary` INTEGER NOT NULL, `barcode_type` TEXT NOT NULL, `barcode_content` TEXT, `number` TEXT, `customer_service_phone` TEXT, `terms_link` TEXT, `user_photo_front` TEXT, `user_photo_back` TEXT, `balance` TEXT, `discount` TEXT, `rejected_count` INTEGER NOT NULL, PRIMARY KEY(`id`))";
  private static final String PARTNERS_TABLE = "CREATE TABLE IF NOT EXISTS `PARTNERS` (`slug` TEXT NOT NULL, `template_id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `cover` TEXT, `barcode_type` TEXT NOT NULL, `customer_service_phone` TEXT, `terms_link` TEXT, PRIMARY KEY(`slug`, `template_id`))";
  /**
   * Stored in room_master_table and passed to RoomOpenHelper, which compares it with the stored
   * value when the database is opened.
   */
  private static final String IDENTITY_HASH = "5b1d0c3e8f7a4a2e9c6d1f0b3a8e7c42";

  /**
   * Volatile so that a DAO published inside the lock is seen fully built by threads that read it
   * without the lock.
   */
  private volatile LoyaltyCardDao cardDao;
  private volatile PartnerDao partnerDao;

  @Override
  public LoyaltyCardDao getCardDao() {
    // The first check avoids locking once the DAO exists; the second, inside the lock, stops two
    // threads from each creating one.
    if (cardDao == null) {
      synchronized (this) {
        if (cardDao == null) {
          cardDao = new LoyaltyCardDao_Impl(this);
        }
      }
    }
    return cardDao;
  }

  @Override
  public PartnerDao getPartnerDao() {
    if (partnerDao == null) {
      synchronized (this) {
        if (partnerDao == null) {
          partnerDao = new PartnerDao_Impl(this);
        }
      }
    }
    return partnerDao;
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version; RoomOpenHelper compares it with the file's version to choose
    // between creating, migrating and dropping.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(CARDS_TABLE);
        _db.execSQL(PARTNERS_TABLE);
        // INSERT OR REPLACE with a fixed id keeps a single hash row, however often this runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LOYALTY_CARDS`");
        _db.execSQL("DROP TABLE IF EXISTS `PARTNERS`");
        // Callbacks are told only after both tables are gone.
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
        // mDatabase is set before the tracker and callbacks run, because both work on the open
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
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Each stored table must have the entity's columns (name, type, NOT NULL, position in the primary key).
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each row is name, type, NOT NULL, primary key position. For example,
        // {"template_id","TEXT","1","2"} is a non-null text column that comes second in the
        // composite key.
        final TableInfo cards = table("LOYALTY_CARDS", new String[][] {
            {"id", "TEXT", "1", "1"}, {"account_id", "TEXT", "1", "0"}, {"title", "TEXT", "1", "0"},
            {"merchant_title", "TEXT", "0", "0"}, {"issued", "TEXT", "0", "0"}, {"cover", "TEXT", "0", "0"},
            {"description", "TEXT", "0", "0"}, {"expiry", "TEXT", "0", "0"}, {"slug", "TEXT", "0", "0"},
            {"barcode_binary", "INTEGER", "1", "0"}, {"barcode_type", "TEXT", "1", "0"},
            {"barcode_content", "TEXT", "0", "0"}, {"number", "TEXT", "0", "0"},
            {"customer_service_phone", "TEXT", "0", "0"}, {"terms_link", "TEXT", "0", "0"},
            {"user_photo_front", "TEXT", "0", "0"}, {"user_photo_back", "TEXT", "0", "0"},
            {"balance", "TEXT", "0", "0"}, {"discount", "TEXT", "0", "0"}, {"rejected_count", "INTEGER", "1", "0"}});
        final TableInfo partners = table("PARTNERS", new String[][] {
            {"slug", "TEXT", "1", "1"}, {"template_id", "TEXT", "1", "2"}, {"title", "TEXT", "1", "0"},
            {"subtitle", "TEXT", "0", "0"}, {"cover", "TEXT", "0", "0"}, {"barcode_type", "TEXT", "1", "0"},
            {"customer_service_phone", "TEXT", "0", "0"}, {"terms_link", "TEXT", "0", "0"}});
        // Tables are checked in order, and the first mismatch ends validation with a message
        // showing the expected and found descriptions.
        for (TableInfo expected : Arrays.asList(cards, partners)) {
          final TableInfo found = TableInfo.read(_db, expected.name);
          if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, expected.name + "\n Expected:\n" + expected + "\n Found:\n" + found);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, "a3f1c2b4d5e6f7081920a1b2c3d4e5f6");
    // The file name comes from the Room configuration; SupportSQLiteOpenHelper treats a null name
    // as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /** The table [name] as an entity describes it: each column's name, type, NOT NULL (1) and primary key position. */
  private static TableInfo table(String name, String[][] columns) {
    // Columns are keyed by name, so a repeated name would replace the earlier entry.
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length);
    for (String[] column : columns) {
      // Only "1" means NOT NULL. The key position must be a decimal number or parseInt throws. No
      // default value is expected.
      _columns.put(column[0], new TableInfo.Column(column[0], column[1], column[2].equals("1"),
          Integer.parseInt(column[3]), null, TableInfo.CREATED_FROM_ENTITY));
    }
    // The expected table has no foreign keys and no indices.
    return new TableInfo(name, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the two tables are watched, with no views or shadow tables.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
        "LOYALTY_CARDS", "PARTNERS");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LOYALTY_CARDS`");
      _db.execSQL("DELETE FROM `PARTNERS`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, so they also follow a failed delete. VACUUM is
      // skipped while a transaction is still open, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs type converters.
    _typeConvertersMap.put(LoyaltyCardDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PartnerDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs and no auto-migrations, so moving between versions depends
    // on the migrations in the Room configuration.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }
}
