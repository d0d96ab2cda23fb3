/*
 * Room database for the cards store, built at schema version 3 with the tables
 * internal_cards_flat, internal_cards_delivery_info_short and CountryEntity. The two DAO getters
 * create one DAO each on first use and return it from then on. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens the tables, then wraps it in
 * the helper from the configuration's factory. createInvalidationTracker registers the same three
 * tables for change notifications, and clearAllTables empties them in one transaction and then
 * compacts the file. All of these share the database object, which also serves as the lock for DAO
 * creation.
 */
package ru.quasano.money.cards.db;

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

import app.cards.db.CardsDao;
import app.cards.db.CardsDaoImpl;
import app.cards.db.CountryDao;
import app.cards.db.CountryDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of {@link CardsDB} (written as Room generates it, like ShopDB_Impl): the
 * schema of version 3 with the cards, their delivery info and the countries.
 */
public final class CardsDB_Impl extends CardsDB {
  /**
   * Volatile so that the unlocked first check in getCardDao sees a DAO fully built by another
   * thread, not a half-published one.
   */
  private volatile CardsDao _cardsDao;

  private volatile CountryDao _countryDao;

  @Override
  public CardsDao getCardDao() {
    // Double-checked locking: once set, the field is returned without taking the lock; the second
    // null check inside the lock stops two threads that both saw null from creating two
    // CardsDaoImpl instances.
    if (_cardsDao != null) {
      return _cardsDao;
    } else {
      synchronized(this) {
        if(_cardsDao == null) {
          _cardsDao = new CardsDaoImpl(this);
        }
        return _cardsDao;
      }
    }
  }

  @Override
  public CountryDao getCountryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        // Same double check as getCardDao, on the same lock (this), so creating either DAO also
        // waits for the other.
        if(_countryDao == null) {
          _countryDao = new CountryDaoImpl(this);
        }
        return _countryDao;
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the 3 passed here with the version stored in the file. A new file
    // gets createAllTables; an older one runs the configured migrations or, under destructive
    // fallback, dropAllTables and then createAllTables. The two trailing strings are the identity
    // hash and the legacy hash, checked against room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns without NOT NULL hold nullable fields (title, the three prolongated close date
        // parts, the front image text color, the close notice); flags such as has_pin and
        // is_multi_currency are stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `internal_cards_flat` (`id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `title` TEXT, `media` TEXT NOT NULL, `paymentSystem` TEXT NOT NULL, `state` TEXT NOT NULL, `pan_fragment_first` TEXT NOT NULL, `pan_fragment_last` TEXT NOT NULL, `pan_fragment_length` INTEGER NOT NULL, `expiry_date_month` INTEGER NOT NULL, `expiry_date_year` INTEGER NOT NULL, `prolongated_close_date_day` INTEGER, `prolongated_close_date_month` INTEGER, `prolongated_close_date_year` INTEGER, `cardholder` TEXT NOT NULL, `has_pin` INTEGER NOT NULL, `currency` TEXT NOT NULL, `product` TEXT NOT NULL, `is_multi_currency` INTEGER NOT NULL, `design_code` TEXT NOT NULL, `design_front_image_url` TEXT NOT NULL, `design_front_image_placeholder_color` TEXT NOT NULL, `design_front_image_text_color` TEXT, `design_logo_image_url` TEXT NOT NULL, `design_logo_image_placeholder_color` TEXT NOT NULL, `close_card_notice_message` TEXT, `indx` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `internal_cards_delivery_info_short` (`id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `type` TEXT NOT NULL, `delivery_stage` TEXT NOT NULL, `step` TEXT, `estimated_delivery_date` TEXT NOT NULL, `should_take_before` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CountryEntity` (`code` TEXT NOT NULL, `name_ru` TEXT, `name_en` TEXT, PRIMARY KEY(`code`))");
        // The single row with id 42 stores the identity hash; on a later open it is compared with
        // the hash given to RoomOpenHelper, so a changed schema is caught even when the version
        // stays 3.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72429bcbf56a2978cb22574aa9170107')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No foreign keys are declared, so the drop order does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `internal_cards_flat`");
        _db.execSQL("DROP TABLE IF EXISTS `internal_cards_delivery_info_short`");
        _db.execSQL("DROP TABLE IF EXISTS `CountryEntity`");
        // mCallbacks is null when no callback was added to the database builder; each callback is
        // told of the destructive migration after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs once, after createAllTables on a new file, so callbacks can seed data into the
        // empty tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before invalidation tracking starts and before user
        // callbacks run, so callbacks and the tracker already work on this handle.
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
        // Triggers of FTS tables are dropped before any migration; this schema has none, which
        // also leaves the shadow table map in createInvalidationTracker empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 27 is the number of columns put below. Each Column takes name, type affinity,
        // not-null flag, position in the primary key (1 for id, 0 for the rest), default value
        // (none) and where the definition came from.
        final HashMap<String, TableInfo.Column> _columnsInternalCardsFlat = new HashMap<String, TableInfo.Column>(27);
        _columnsInternalCardsFlat.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("media", new TableInfo.Column("media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("paymentSystem", new TableInfo.Column("paymentSystem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("pan_fragment_first", new TableInfo.Column("pan_fragment_first", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("pan_fragment_last", new TableInfo.Column("pan_fragment_last", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("pan_fragment_length", new TableInfo.Column("pan_fragment_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("expiry_date_month", new TableInfo.Column("expiry_date_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("expiry_date_year", new TableInfo.Column("expiry_date_year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("prolongated_close_date_day", new TableInfo.Column("prolongated_close_date_day", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("prolongated_close_date_month", new TableInfo.Column("prolongated_close_date_month", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("prolongated_close_date_year", new TableInfo.Column("prolongated_close_date_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("cardholder", new TableInfo.Column("cardholder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("has_pin", new TableInfo.Column("has_pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("product", new TableInfo.Column("product", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("is_multi_currency", new TableInfo.Column("is_multi_currency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("design_code", new TableInfo.Column("design_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("design_front_image_url", new TableInfo.Column("design_front_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("design_front_image_placeholder_color", new TableInfo.Column("design_front_image_placeholder_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("design_front_image_text_color", new TableInfo.Column("design_front_image_text_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("design_logo_image_url", new TableInfo.Column("design_logo_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("design_logo_image_placeholder_color", new TableInfo.Column("design_logo_image_placeholder_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("close_card_notice_message", new TableInfo.Column("close_card_notice_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsFlat.put("indx", new TableInfo.Column("indx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected, so an index present in the file makes the
        // comparison fail just as a changed column does.
        final TableInfo _infoInternalCardsFlat = new TableInfo("internal_cards_flat", _columnsInternalCardsFlat, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingInternalCardsFlat = TableInfo.read(_db, "internal_cards_flat");
        // Tables are checked in order and the first mismatch ends validation; RoomOpenHelper then
        // fails the open with this text, which names the entity class and prints the expected and
        // found table side by side.
        if (!_infoInternalCardsFlat.equals(_existingInternalCardsFlat)) {
          return new RoomOpenHelper.ValidationResult(false, "internal_cards_flat(ru.quasano.money.cards.db.entity.CardFlatEntityDB).\n"
                  + " Expected:\n" + _infoInternalCardsFlat + "\n"
                  + " Found:\n" + _existingInternalCardsFlat);
        }
        final HashMap<String, TableInfo.Column> _columnsInternalCardsDeliveryInfoShort = new HashMap<String, TableInfo.Column>(7);
        _columnsInternalCardsDeliveryInfoShort.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsDeliveryInfoShort.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsDeliveryInfoShort.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsDeliveryInfoShort.put("delivery_stage", new TableInfo.Column("delivery_stage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsDeliveryInfoShort.put("step", new TableInfo.Column("step", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsDeliveryInfoShort.put("estimated_delivery_date", new TableInfo.Column("estimated_delivery_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalCardsDeliveryInfoShort.put("should_take_before", new TableInfo.Column("should_take_before", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoInternalCardsDeliveryInfoShort = new TableInfo("internal_cards_delivery_info_short", _columnsInternalCardsDeliveryInfoShort, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingInternalCardsDeliveryInfoShort = TableInfo.read(_db, "internal_cards_delivery_info_short");
        if (!_infoInternalCardsDeliveryInfoShort.equals(_existingInternalCardsDeliveryInfoShort)) {
          return new RoomOpenHelper.ValidationResult(false, "internal_cards_delivery_info_short(ru.quasano.money.cards.db.entity.DeliveryInfoShortEntityDB).\n"
                  + " Expected:\n" + _infoInternalCardsDeliveryInfoShort + "\n"
                  + " Found:\n" + _existingInternalCardsDeliveryInfoShort);
        }
        // Capacity 3 matches the three CountryEntity columns; code is the sole primary key and
        // both names may be null.
        final HashMap<String, TableInfo.Column> _columnsCountryentity = new HashMap<String, TableInfo.Column>(3);
        _columnsCountryentity.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryentity.put("name_ru", new TableInfo.Column("name_ru", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryentity.put("name_en", new TableInfo.Column("name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCountryentity = new TableInfo("CountryEntity", _columnsCountryentity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCountryentity = TableInfo.read(_db, "CountryEntity");
        if (!_infoCountryentity.equals(_existingCountryentity)) {
          return new RoomOpenHelper.ValidationResult(false, "CountryEntity(ru.quasano.money.cards.db.entity.CountryEntity).\n"
                  + " Expected:\n" + _infoCountryentity + "\n"
                  + " Found:\n" + _existingCountryentity);
        }
        // Reached only when all three tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "72429bcbf56a2978cb22574aa9170107", "498e2de73a9a9ecaf3de89943a10404d");
    // The file name comes from the configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the SQLite implementation; this callback carries
    // all schema handling.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty; queries that read the
    // three named tables are notified when a write touches them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "internal_cards_flat","internal_cards_delivery_info_short","CountryEntity");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries, since deleting and
    // vacuuming may take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together; if one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `internal_cards_flat`");
      _db.execSQL("DELETE FROM `internal_cards_delivery_info_short`");
      _db.execSQL("DELETE FROM `CountryEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint first writes the freed pages back to the main file so that VACUUM
      // can shrink it; VACUUM cannot run inside a transaction, so it is skipped when the caller
      // still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lists for each DAO the type converter classes it needs, so Room can check at build time that
   * each one was supplied; CardsDaoImpl and CountryDaoImpl each report their own list.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CardsDao.class, CardsDaoImpl.getDependencies());
    _typeConvertersMap.put(CountryDao.class, CountryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations, so moving to version 3 relies only on
    // migrations given to the builder or on destructive fallback.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }
}
