/*
 * Defines the Room database behind this app's local storage: fourteen SQLite tables, the SQL to
 * create, drop, check and empty them, and one cached DAO per storage interface. Room's open helper
 * drives the lifecycle. createOpenHelper wraps a RoomOpenHelper whose delegate creates every table
 * on a new file, drops them for destructive migration, compares the live schema with the expected
 * TableInfo on open, and turns on foreign keys before invalidation tracking starts. Each DAO
 * getter builds its DAO at most once under this object's monitor, passes in this database and
 * caches the result in a volatile field. clearAllTables, the invalidation tracker, the DDL, the
 * drop list and validation each list the same fourteen tables, so a new table must be added to all
 * five.
 */
package ru.quasano.money.database;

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

import app.database.dao.AppWidgetDao;
import app.database.dao.AppWidgetDataSource;
import app.database.dao.CategoryDao;
import app.database.dao.CategoryDataSource;
import app.database.dao.McbpCardDao;
import app.database.dao.McbpCardStorage;
import app.database.dao.OperationDao;
import app.database.dao.OperationDaoImpl;
import app.database.dao.PaymentDao;
import app.database.dao.PaymentStorage;
import app.database.dao.RoomShowcaseDao;
import app.database.dao.SbpBankDao;
import app.database.dao.SbpBankStorage;
import app.database.dao.SearchQueryDao;
import app.database.dao.SearchQueryStorage;
import app.database.dao.ShowcaseCategoryDao;
import app.database.dao.ShowcaseCategoryDaoImpl;
import app.database.dao.ShowcaseDao;
import app.database.dao.ShowcaseReferenceDao;
import app.database.dao.ShowcaseReferenceDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.quasano.money.database.dao.YmAccountDao;
import ru.quasano.money.database.dao.YmAccountDaoImpl;

/**
 * Implements the abstract getters of AppDatabase. Every field below starts as null and is filled
 * by exactly one getter, the first time that getter is called.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Caches the SbpBankDao built by getSbpBankStorage. It is volatile so that another thread's
   * unsynchronized first read sees a value written inside the synchronized block.
   */
  private volatile SbpBankStorage sbpBankStorage;

  /**
   * Caches the McbpCardDao built by getMcbpCardStorage. It is reused for the life of this database
   * object.
   */
  private volatile McbpCardStorage mcbpCardStorage;

  /**
   * Caches the OperationDaoImpl built by getOperationsDao. The getter's name does not match the
   * field's name.
   */
  private volatile OperationDao operationDao;

  /**
   * Caches the YmAccountDaoImpl built by getYmAccountDao.
   */
  private volatile YmAccountDao ymAccountDao;

  /**
   * Caches the PaymentDao built by getPaymentStorage.
   */
  private volatile PaymentStorage paymentStorage;

  /**
   * Caches the SearchQueryDao built by getSearchQueryStorage.
   */
  private volatile SearchQueryStorage searchQueryStorage;

  /**
   * Caches the AppWidgetDao built by getAppWidgetDataSource.
   */
  private volatile AppWidgetDataSource appWidgetDataSource;

  /**
   * Caches the ShowcaseReferenceDaoImpl built by getShowcaseReferenceDao.
   */
  private volatile ShowcaseReferenceDao showcaseReferenceDao;

  /**
   * Caches the ShowcaseCategoryDaoImpl built by getShowcaseCategoryDao.
   */
  private volatile ShowcaseCategoryDao showcaseCategoryDao;

  /**
   * Typed as CategoryDataSource but named transactionalDao. getTransactionalDao fills it with a
   * CategoryDao.
   */
  private volatile CategoryDataSource transactionalDao;

  /**
   * Caches the RoomShowcaseDao built by getShowcaseRepresentationDao.
   */
  private volatile ShowcaseDao showcaseDao;

  /**
   * Returns this database's single YmAccountDaoImpl and creates it on the first call, using
   * double-checked locking. Every getter below follows the same shape, so a change here should be
   * made in all of them.
   */
  @Override
  public YmAccountDao getYmAccountDao() {
    // Fast path with no lock. Once the field is set, every later call returns here.
    if (ymAccountDao != null) {
      return ymAccountDao;
    } else {
      // Locks on the database object itself. Every DAO getter uses this same monitor, so first
      // calls to two different getters also wait for each other.
      synchronized(this) {
        // Checks again under the lock, because another thread may have created the DAO between the
        // unlocked test and getting the monitor. Without this check, a second instance could
        // overwrite the first one that was already handed out.
        if(ymAccountDao == null) {
          ymAccountDao = new YmAccountDaoImpl(this);
        }
        // Returns inside the lock, so the caller gets exactly the instance now stored in the
        // field.
        return ymAccountDao;
      }
    }
  }

  /**
   * Empties every table in one transaction but keeps the schema, then checkpoints the write-ahead
   * log and compacts the file. The schema stays, so room_master_table and its identity hash
   * remain, and the next open does not treat the file as new.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries. The
    // deletes, checkpoint and VACUUM below can block for a long time.
    super.assertNotMainThread();
    // Gets the writable connection from the helper built in createOpenHelper. If no connection is
    // open yet, this can first run the create, migrate and validate callbacks.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through the RoomDatabase wrapper rather than directly on _db, so
      // Room's own transaction state and invalidation tracking take part in it.
      super.beginTransaction();
      // Moves foreign key checks to commit time, so the order of the DELETEs below cannot trip a
      // constraint partway through. By commit every table is empty and no dangling reference is
      // left.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Table list matches the one given to the invalidation tracker. A table missing here would
      // keep its rows after a clear.
      _db.execSQL("DELETE FROM `SbpBankEntity`");
      _db.execSQL("DELETE FROM `McbpCardEntity`");
      _db.execSQL("DELETE FROM `OperationEntity`");
      _db.execSQL("DELETE FROM `YmAccountEntity`");
      _db.execSQL("DELETE FROM `PaymentEntity`");
      _db.execSQL("DELETE FROM `SearchQueryEntity`");
      _db.execSQL("DELETE FROM `AppWidgetEntity`");
      _db.execSQL("DELETE FROM `ShowcaseReferenceEntity`");
      _db.execSQL("DELETE FROM `ShowcaseReferenceCategoryCrossRef`");
      _db.execSQL("DELETE FROM `ShowcaseCategoryEntity`");
      // Once foreign keys are on, deleting from CategoryRepresentationEntity already cascades into
      // MccEntity. The explicit DELETE on the next line then finds nothing left, or removes any
      // remainder.
      _db.execSQL("DELETE FROM `CategoryRepresentationEntity`");
      _db.execSQL("DELETE FROM `MccEntity`");
      // Same parent-before-child order as above: removing ShowcaseRepresentationEntity rows
      // cascades into ScidEntity before ScidEntity is cleared itself.
      _db.execSQL("DELETE FROM `ShowcaseRepresentationEntity`");
      // DELETE does not reset the AUTOINCREMENT counters, so new ids in PaymentEntity and
      // ShowcaseRepresentationEntity continue past the highest id used before the clear.
      _db.execSQL("DELETE FROM `ScidEntity`");
      // Marks success only after all fourteen DELETEs have run. If any one throws, this line is
      // skipped and endTransaction rolls back every deletion.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure: it commits or rolls back and releases the transaction
      // before the maintenance steps below.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions are written into the main database file. The
      // result cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer transaction,
      // this step is skipped and the file keeps its freed pages.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the pages freed by the deletes are released.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Tells Room which tables to watch for change notifications. Both maps are empty because the
   * schema has no FTS shadow tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match the DDL names exactly. A table left out here would never notify observers
    // when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SbpBankEntity","McbpCardEntity","OperationEntity","YmAccountEntity","PaymentEntity","SearchQueryEntity","AppWidgetEntity","ShowcaseReferenceEntity","ShowcaseReferenceCategoryCrossRef","ShowcaseCategoryEntity","CategoryRepresentationEntity","MccEntity","ShowcaseRepresentationEntity","ScidEntity");
  }

  /**
   * Builds the SQLite open helper with a RoomOpenHelper as its callback. When a connection is
   * first opened, the helper calls back into the delegate below to create, migrate or check the
   * schema.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Gives the delegate schema version 6. The two strings passed after the delegate are the
    // identity hash that createAllTables writes and a legacy hash; RoomOpenHelper compares the
    // stored value against both when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SbpBankEntity` (`bankId` TEXT NOT NULL, `bankName` TEXT NOT NULL, PRIMARY KEY(`bankId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `McbpCardEntity` (`digitalizedId` TEXT NOT NULL, `panFragment` TEXT NOT NULL, `expiry` TEXT NOT NULL, `prolongatedCloseDate` TEXT, `cardType` INTEGER NOT NULL, `mobilePin` BLOB NOT NULL, `accountId` TEXT NOT NULL, `shouldBeSuggested` INTEGER NOT NULL, `externalReference` TEXT, PRIMARY KEY(`digitalizedId`))");
        // Widest table, with 36 columns keyed by operation_id. Columns such as status, direction,
        // favorite, type, codepro, repeatable and is_sbp_operation are NOT NULL, while amount,
        // datetime and the currency columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OperationEntity` (`operation_id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `status` INTEGER NOT NULL, `datetime` INTEGER, `title` TEXT, `pattern_id` TEXT, `group_id` TEXT, `direction` INTEGER NOT NULL, `amount` REAL, `amount_currency` TEXT, `exchange_amount` REAL, `exchange_amount_currency` TEXT, `amount_due` REAL, `amount_due_currency` TEXT, `fee` REAL, `fee_currency` TEXT, `label` TEXT, `favorite` INTEGER NOT NULL, `type` INTEGER NOT NULL, `sender` TEXT, `recipient` TEXT, `recipientType` INTEGER, `message` TEXT, `comment` TEXT, `codepro` INTEGER NOT NULL, `protection_code` TEXT, `expires` INTEGER, `answer_datetime` INTEGER, `details` TEXT, `repeatable` INTEGER NOT NULL, `payment_parameters` TEXT, `article` TEXT, `bonus` TEXT, `available_operations` TEXT, `is_sbp_operation` INTEGER NOT NULL, `showcase_reference_format` INTEGER, PRIMARY KEY(`operation_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `YmAccountEntity` (`account_name` TEXT NOT NULL, `login` TEXT, `account_info` TEXT NOT NULL, `passport_token` BLOB, `access_token` BLOB NOT NULL, `aux_token` BLOB NOT NULL, `uid` TEXT, `reg_date` INTEGER, `auth_date` INTEGER NOT NULL, PRIMARY KEY(`account_name`))");
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted. The same holds for ShowcaseRepresentationEntity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `datetime` INTEGER NOT NULL, `account_id` TEXT NOT NULL, `category_id` INTEGER, `pattern_id` TEXT, `amount` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchQueryEntity` (`query_text` TEXT NOT NULL, `last_search_time` INTEGER, PRIMARY KEY(`query_text`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppWidgetEntity` (`widgetId` INTEGER NOT NULL, `account_id` TEXT NOT NULL, `widgetType` INTEGER NOT NULL, PRIMARY KEY(`widgetId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShowcaseReferenceEntity` (`scid` INTEGER NOT NULL, `title` TEXT NOT NULL, `top` INTEGER, `format` INTEGER, `bonusPoints` TEXT, PRIMARY KEY(`scid`))");
        // Composite key with scid listed first, so each (scid, category_id) pair can appear only
        // once. Validation expects scid at key position 1 and category_id at 2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShowcaseReferenceCategoryCrossRef` (`category_id` INTEGER NOT NULL, `scid` INTEGER NOT NULL, PRIMARY KEY(`scid`, `category_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShowcaseCategoryEntity` (`id` TEXT NOT NULL, `category_id` INTEGER, `parent_id` TEXT, `title` TEXT NOT NULL, `ordinal` INTEGER NOT NULL, `last_update_time` INTEGER, `expires` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryRepresentationEntity` (`id` TEXT NOT NULL, `logoForm` TEXT NOT NULL, `logoList` TEXT, `backgroundShade` INTEGER NOT NULL, `backgroundSolid` TEXT, PRIMARY KEY(`id`))");
        // Deleting a CategoryRepresentationEntity row also deletes the MccEntity rows whose
        // category_id points at it, but only on connections where onOpen has turned foreign keys
        // on. A change to the parent id is not passed on to children.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MccEntity` (`mcc` INTEGER NOT NULL, `category_id` TEXT NOT NULL, PRIMARY KEY(`mcc`), FOREIGN KEY(`category_id`) REFERENCES `CategoryRepresentationEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShowcaseRepresentationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logoForm` TEXT NOT NULL, `logoList` TEXT, `backgroundShade` INTEGER NOT NULL, `backgroundSolid` TEXT)");
        // Same rule as MccEntity: deleting a ShowcaseRepresentationEntity row removes every
        // ScidEntity row whose showcase_id refers to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScidEntity` (`scid` INTEGER NOT NULL, `showcase_id` INTEGER NOT NULL, PRIMARY KEY(`scid`), FOREIGN KEY(`showcase_id`) REFERENCES `ShowcaseRepresentationEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Holds the schema identity hash, which RoomOpenHelper reads on later opens to detect a
        // schema change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row. Running this again overwrites
        // that row instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '110a6f89b3fa45cd588d06443a8c89bb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SbpBankEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `McbpCardEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `OperationEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `YmAccountEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PaymentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchQueryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AppWidgetEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ShowcaseReferenceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ShowcaseReferenceCategoryCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `ShowcaseCategoryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CategoryRepresentationEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MccEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ShowcaseRepresentationEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ScidEntity`");
        // mCallbacks is the RoomDatabase list of builder callbacks and is null when none were
        // added, hence the check. The list size is read once before the loop.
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
        // Stores the connection on RoomDatabase first, so the tracker setup and the callbacks
        // below work on an already attached database.
        mDatabase = _db;
        // SQLite keeps foreign key enforcement off for each new connection, so it must be turned
        // on every time. Without it, the ON DELETE CASCADE rules on MccEntity and ScidEntity would
        // do nothing.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the fourteen tables listed in
        // createInvalidationTracker, before the builder callbacks run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSbpBankEntity = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are the name, SQL type, not-null flag, primary key position (0 for a
        // non-key column, 1-based for a key column) and default value, which is null for every
        // column here, followed by where the definition came from.
        _columnsSbpBankEntity.put("bankId", new TableInfo.Column("bankId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbpBankEntity.put("bankName", new TableInfo.Column("bankName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: this table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSbpBankEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSbpBankEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSbpBankEntity = new TableInfo("SbpBankEntity", _columnsSbpBankEntity, _foreignKeysSbpBankEntity, _indicesSbpBankEntity);
        final TableInfo _existingSbpBankEntity = TableInfo.read(_db, "SbpBankEntity");
        // Returns as soon as one table differs, so the message names only the first mismatching
        // table and later tables are not checked.
        if (! _infoSbpBankEntity.equals(_existingSbpBankEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SbpBankEntity(ru.quasano.money.database.entity.SbpBankEntity).\n"
                  + " Expected:\n" + _infoSbpBankEntity + "\n"
                  + " Found:\n" + _existingSbpBankEntity);
        }
        // Initial map capacities equal each table's column count, here 9. They only size the map
        // and do not limit what it can hold.
        final HashMap<String, TableInfo.Column> _columnsMcbpCardEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsMcbpCardEntity.put("digitalizedId", new TableInfo.Column("digitalizedId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMcbpCardEntity.put("panFragment", new TableInfo.Column("panFragment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMcbpCardEntity.put("expiry", new TableInfo.Column("expiry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMcbpCardEntity.put("prolongatedCloseDate", new TableInfo.Column("prolongatedCloseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMcbpCardEntity.put("cardType", new TableInfo.Column("cardType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // mobilePin is declared BLOB NOT NULL. The type string must stay "BLOB" to match the DDL
        // affinity.
        _columnsMcbpCardEntity.put("mobilePin", new TableInfo.Column("mobilePin", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMcbpCardEntity.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMcbpCardEntity.put("shouldBeSuggested", new TableInfo.Column("shouldBeSuggested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMcbpCardEntity.put("externalReference", new TableInfo.Column("externalReference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMcbpCardEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMcbpCardEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMcbpCardEntity = new TableInfo("McbpCardEntity", _columnsMcbpCardEntity, _foreignKeysMcbpCardEntity, _indicesMcbpCardEntity);
        final TableInfo _existingMcbpCardEntity = TableInfo.read(_db, "McbpCardEntity");
        if (! _infoMcbpCardEntity.equals(_existingMcbpCardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "McbpCardEntity(ru.quasano.money.database.entity.McbpCardEntity).\n"
                  + " Expected:\n" + _infoMcbpCardEntity + "\n"
                  + " Found:\n" + _existingMcbpCardEntity);
        }
        // Capacity 36 matches the 36 columns put below, one for each column in the OperationEntity
        // DDL.
        final HashMap<String, TableInfo.Column> _columnsOperationEntity = new HashMap<String, TableInfo.Column>(36);
        _columnsOperationEntity.put("operation_id", new TableInfo.Column("operation_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("datetime", new TableInfo.Column("datetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("pattern_id", new TableInfo.Column("pattern_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("amount_currency", new TableInfo.Column("amount_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("exchange_amount", new TableInfo.Column("exchange_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("exchange_amount_currency", new TableInfo.Column("exchange_amount_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("amount_due", new TableInfo.Column("amount_due", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("amount_due_currency", new TableInfo.Column("amount_due_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("fee", new TableInfo.Column("fee", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("fee_currency", new TableInfo.Column("fee_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("recipient", new TableInfo.Column("recipient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("recipientType", new TableInfo.Column("recipientType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("codepro", new TableInfo.Column("codepro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("protection_code", new TableInfo.Column("protection_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("expires", new TableInfo.Column("expires", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("answer_datetime", new TableInfo.Column("answer_datetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("repeatable", new TableInfo.Column("repeatable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("payment_parameters", new TableInfo.Column("payment_parameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("article", new TableInfo.Column("article", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("bonus", new TableInfo.Column("bonus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("available_operations", new TableInfo.Column("available_operations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("is_sbp_operation", new TableInfo.Column("is_sbp_operation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEntity.put("showcase_reference_format", new TableInfo.Column("showcase_reference_format", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOperationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperationEntity = new TableInfo("OperationEntity", _columnsOperationEntity, _foreignKeysOperationEntity, _indicesOperationEntity);
        final TableInfo _existingOperationEntity = TableInfo.read(_db, "OperationEntity");
        if (! _infoOperationEntity.equals(_existingOperationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OperationEntity(ru.quasano.money.database.entity.OperationEntity).\n"
                  + " Expected:\n" + _infoOperationEntity + "\n"
                  + " Found:\n" + _existingOperationEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsYmAccountEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsYmAccountEntity.put("account_name", new TableInfo.Column("account_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYmAccountEntity.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYmAccountEntity.put("account_info", new TableInfo.Column("account_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYmAccountEntity.put("passport_token", new TableInfo.Column("passport_token", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYmAccountEntity.put("access_token", new TableInfo.Column("access_token", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYmAccountEntity.put("aux_token", new TableInfo.Column("aux_token", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYmAccountEntity.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYmAccountEntity.put("reg_date", new TableInfo.Column("reg_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYmAccountEntity.put("auth_date", new TableInfo.Column("auth_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYmAccountEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYmAccountEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYmAccountEntity = new TableInfo("YmAccountEntity", _columnsYmAccountEntity, _foreignKeysYmAccountEntity, _indicesYmAccountEntity);
        final TableInfo _existingYmAccountEntity = TableInfo.read(_db, "YmAccountEntity");
        if (! _infoYmAccountEntity.equals(_existingYmAccountEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "YmAccountEntity(ru.quasano.money.database.entity.YmAccountEntity).\n"
                  + " Expected:\n" + _infoYmAccountEntity + "\n"
                  + " Found:\n" + _existingYmAccountEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsPaymentEntity = new HashMap<String, TableInfo.Column>(6);
        // id is the key at position 1. Declaring it AUTOINCREMENT does not change how it is
        // described here; only type, not-null and key position are given.
        _columnsPaymentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("pattern_id", new TableInfo.Column("pattern_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntity.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentEntity = new TableInfo("PaymentEntity", _columnsPaymentEntity, _foreignKeysPaymentEntity, _indicesPaymentEntity);
        final TableInfo _existingPaymentEntity = TableInfo.read(_db, "PaymentEntity");
        if (! _infoPaymentEntity.equals(_existingPaymentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentEntity(ru.quasano.money.database.entity.PaymentEntity).\n"
                  + " Expected:\n" + _infoPaymentEntity + "\n"
                  + " Found:\n" + _existingPaymentEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchQueryEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchQueryEntity.put("query_text", new TableInfo.Column("query_text", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchQueryEntity.put("last_search_time", new TableInfo.Column("last_search_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchQueryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchQueryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchQueryEntity = new TableInfo("SearchQueryEntity", _columnsSearchQueryEntity, _foreignKeysSearchQueryEntity, _indicesSearchQueryEntity);
        final TableInfo _existingSearchQueryEntity = TableInfo.read(_db, "SearchQueryEntity");
        if (! _infoSearchQueryEntity.equals(_existingSearchQueryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchQueryEntity(ru.quasano.money.database.entity.SearchQueryEntity).\n"
                  + " Expected:\n" + _infoSearchQueryEntity + "\n"
                  + " Found:\n" + _existingSearchQueryEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAppWidgetEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsAppWidgetEntity.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppWidgetEntity.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppWidgetEntity.put("widgetType", new TableInfo.Column("widgetType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppWidgetEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppWidgetEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppWidgetEntity = new TableInfo("AppWidgetEntity", _columnsAppWidgetEntity, _foreignKeysAppWidgetEntity, _indicesAppWidgetEntity);
        final TableInfo _existingAppWidgetEntity = TableInfo.read(_db, "AppWidgetEntity");
        if (! _infoAppWidgetEntity.equals(_existingAppWidgetEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AppWidgetEntity(ru.quasano.money.database.entity.AppWidgetEntity).\n"
                  + " Expected:\n" + _infoAppWidgetEntity + "\n"
                  + " Found:\n" + _existingAppWidgetEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsShowcaseReferenceEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsShowcaseReferenceEntity.put("scid", new TableInfo.Column("scid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowcaseReferenceEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowcaseReferenceEntity.put("top", new TableInfo.Column("top", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowcaseReferenceEntity.put("format", new TableInfo.Column("format", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowcaseReferenceEntity.put("bonusPoints", new TableInfo.Column("bonusPoints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowcaseReferenceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowcaseReferenceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShowcaseReferenceEntity = new TableInfo("ShowcaseReferenceEntity", _columnsShowcaseReferenceEntity, _foreignKeysShowcaseReferenceEntity, _indicesShowcaseReferenceEntity);
        final TableInfo _existingShowcaseReferenceEntity = TableInfo.read(_db, "ShowcaseReferenceEntity");
        if (! _infoShowcaseReferenceEntity.equals(_existingShowcaseReferenceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ShowcaseReferenceEntity(ru.quasano.money.database.entity.ShowcaseReferenceEntity).\n"
                  + " Expected:\n" + _infoShowcaseReferenceEntity + "\n"
                  + " Found:\n" + _existingShowcaseReferenceEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsShowcaseReferenceCategoryCrossRef = new HashMap<String, TableInfo.Column>(2);
        // category_id sits at key position 2 and scid at 1, because the DDL declares PRIMARY
        // KEY(scid, category_id). Swapping the positions here or in the DDL would fail validation.
        _columnsShowcaseReferenceCategoryCrossRef.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowcaseReferenceCategoryCrossRef.put("scid", new TableInfo.Column("scid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowcaseReferenceCategoryCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowcaseReferenceCategoryCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShowcaseReferenceCategoryCrossRef = new TableInfo("ShowcaseReferenceCategoryCrossRef", _columnsShowcaseReferenceCategoryCrossRef, _foreignKeysShowcaseReferenceCategoryCrossRef, _indicesShowcaseReferenceCategoryCrossRef);
        final TableInfo _existingShowcaseReferenceCategoryCrossRef = TableInfo.read(_db, "ShowcaseReferenceCategoryCrossRef");
        if (! _infoShowcaseReferenceCategoryCrossRef.equals(_existingShowcaseReferenceCategoryCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "ShowcaseReferenceCategoryCrossRef(ru.quasano.money.database.entity.ShowcaseReferenceCategoryCrossRef).\n"
                  + " Expected:\n" + _infoShowcaseReferenceCategoryCrossRef + "\n"
                  + " Found:\n" + _existingShowcaseReferenceCategoryCrossRef);
        }
        final HashMap<String, TableInfo.Column> _columnsShowcaseCategoryEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsShowcaseCategoryEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowcaseCategoryEntity.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowcaseCategoryEntity.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowcaseCategoryEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowcaseCategoryEntity.put("ordinal", new TableInfo.Column("ordinal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowcaseCategoryEntity.put("last_update_time", new TableInfo.Column("last_update_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowcaseCategoryEntity.put("expires", new TableInfo.Column("expires", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowcaseCategoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowcaseCategoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShowcaseCategoryEntity = new TableInfo("ShowcaseCategoryEntity", _columnsShowcaseCategoryEntity, _foreignKeysShowcaseCategoryEntity, _indicesShowcaseCategoryEntity);
        final TableInfo _existingShowcaseCategoryEntity = TableInfo.read(_db, "ShowcaseCategoryEntity");
        if (! _infoShowcaseCategoryEntity.equals(_existingShowcaseCategoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ShowcaseCategoryEntity(ru.quasano.money.database.entity.ShowcaseCategoryEntity).\n"
                  + " Expected:\n" + _infoShowcaseCategoryEntity + "\n"
                  + " Found:\n" + _existingShowcaseCategoryEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoryRepresentationEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsCategoryRepresentationEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryRepresentationEntity.put("logoForm", new TableInfo.Column("logoForm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryRepresentationEntity.put("logoList", new TableInfo.Column("logoList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryRepresentationEntity.put("backgroundShade", new TableInfo.Column("backgroundShade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryRepresentationEntity.put("backgroundSolid", new TableInfo.Column("backgroundSolid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryRepresentationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryRepresentationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryRepresentationEntity = new TableInfo("CategoryRepresentationEntity", _columnsCategoryRepresentationEntity, _foreignKeysCategoryRepresentationEntity, _indicesCategoryRepresentationEntity);
        final TableInfo _existingCategoryRepresentationEntity = TableInfo.read(_db, "CategoryRepresentationEntity");
        if (! _infoCategoryRepresentationEntity.equals(_existingCategoryRepresentationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoryRepresentationEntity(ru.quasano.money.database.entity.CategoryRepresentationEntity).\n"
                  + " Expected:\n" + _infoCategoryRepresentationEntity + "\n"
                  + " Found:\n" + _existingCategoryRepresentationEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsMccEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsMccEntity.put("mcc", new TableInfo.Column("mcc", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMccEntity.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMccEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the parent table, the on-delete action, the on-update action, the child
        // columns and the parent columns. They must match the FOREIGN KEY clause in the MccEntity
        // DDL: CASCADE on delete, NO ACTION on update.
        _foreignKeysMccEntity.add(new TableInfo.ForeignKey("CategoryRepresentationEntity", "CASCADE", "NO ACTION",Arrays.asList("category_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMccEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMccEntity = new TableInfo("MccEntity", _columnsMccEntity, _foreignKeysMccEntity, _indicesMccEntity);
        final TableInfo _existingMccEntity = TableInfo.read(_db, "MccEntity");
        if (! _infoMccEntity.equals(_existingMccEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MccEntity(ru.quasano.money.database.entity.MccEntity).\n"
                  + " Expected:\n" + _infoMccEntity + "\n"
                  + " Found:\n" + _existingMccEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsShowcaseRepresentationEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsShowcaseRepresentationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowcaseRepresentationEntity.put("logoForm", new TableInfo.Column("logoForm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowcaseRepresentationEntity.put("logoList", new TableInfo.Column("logoList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowcaseRepresentationEntity.put("backgroundShade", new TableInfo.Column("backgroundShade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowcaseRepresentationEntity.put("backgroundSolid", new TableInfo.Column("backgroundSolid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowcaseRepresentationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowcaseRepresentationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShowcaseRepresentationEntity = new TableInfo("ShowcaseRepresentationEntity", _columnsShowcaseRepresentationEntity, _foreignKeysShowcaseRepresentationEntity, _indicesShowcaseRepresentationEntity);
        final TableInfo _existingShowcaseRepresentationEntity = TableInfo.read(_db, "ShowcaseRepresentationEntity");
        if (! _infoShowcaseRepresentationEntity.equals(_existingShowcaseRepresentationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ShowcaseRepresentationEntity(ru.quasano.money.database.entity.ShowcaseRepresentationEntity).\n"
                  + " Expected:\n" + _infoShowcaseRepresentationEntity + "\n"
                  + " Found:\n" + _existingShowcaseRepresentationEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsScidEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsScidEntity.put("scid", new TableInfo.Column("scid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScidEntity.put("showcase_id", new TableInfo.Column("showcase_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScidEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Mirrors the ScidEntity FOREIGN KEY clause: showcase_id refers to
        // ShowcaseRepresentationEntity.id, with CASCADE on delete.
        _foreignKeysScidEntity.add(new TableInfo.ForeignKey("ShowcaseRepresentationEntity", "CASCADE", "NO ACTION",Arrays.asList("showcase_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScidEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScidEntity = new TableInfo("ScidEntity", _columnsScidEntity, _foreignKeysScidEntity, _indicesScidEntity);
        final TableInfo _existingScidEntity = TableInfo.read(_db, "ScidEntity");
        if (! _infoScidEntity.equals(_existingScidEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ScidEntity(ru.quasano.money.database.entity.ScidEntity).\n"
                  + " Expected:\n" + _infoScidEntity + "\n"
                  + " Found:\n" + _existingScidEntity);
        }
        // Reached only when all fourteen tables matched, which lets the open go on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "110a6f89b3fa45cd588d06443a8c89bb", "f57045463983ac566e1a142891ed9437");
    // Builds the helper configuration from the Room configuration's context and database name,
    // with the RoomOpenHelper as callback. A null name, as an in-memory builder supplies, gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the concrete SQLite implementation. The helper
    // comes back unopened, so the callbacks above run only when a connection is first asked for.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lazily builds and caches an AppWidgetDao for this database, with the same double-checked
   * locking as getYmAccountDao.
   */
  @Override
  public AppWidgetDataSource getAppWidgetDataSource() {
    if (appWidgetDataSource != null) {
      return appWidgetDataSource;
    } else {
      synchronized(this) {
        if(appWidgetDataSource == null) {
          appWidgetDataSource = new AppWidgetDao(this);
        }
        return appWidgetDataSource;
      }
    }
  }

  /**
   * Returns a CategoryDao typed as CategoryDataSource. It is created on the first call and kept in
   * transactionalDao afterwards.
   */
  @Override
  public CategoryDataSource getTransactionalDao() {
    if (transactionalDao != null) {
      return transactionalDao;
    } else {
      synchronized(this) {
        if(transactionalDao == null) {
          transactionalDao = new CategoryDao(this);
        }
        return transactionalDao;
      }
    }
  }

  /**
   * Lazily builds one McbpCardDao around this database and returns that same instance on every
   * later call.
   */
  @Override
  public McbpCardStorage getMcbpCardStorage() {
    if (mcbpCardStorage != null) {
      return mcbpCardStorage;
    } else {
      synchronized(this) {
        if(mcbpCardStorage == null) {
          mcbpCardStorage = new McbpCardDao(this);
        }
        return mcbpCardStorage;
      }
    }
  }

  /**
   * Lazily builds one OperationDaoImpl around this database and caches it in operationDao.
   */
  @Override
  public OperationDao getOperationsDao() {
    if (operationDao != null) {
      return operationDao;
    } else {
      synchronized(this) {
        if(operationDao == null) {
          operationDao = new OperationDaoImpl(this);
        }
        return operationDao;
      }
    }
  }

  /**
   * Returns an empty list: no automatic migrations are declared. Any upgrade from an older version
   * must come from migrations given to the builder or from destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SbpBankStorage.class, SbpBankDao.getRequiredConverters());
    _typeConvertersMap.put(McbpCardStorage.class, McbpCardDao.getRequiredConverters());
    _typeConvertersMap.put(OperationDao.class, OperationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(YmAccountDao.class, YmAccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PaymentStorage.class, PaymentDao.getRequiredConverters());
    _typeConvertersMap.put(SearchQueryStorage.class, SearchQueryDao.getRequiredConverters());
    _typeConvertersMap.put(AppWidgetDataSource.class, AppWidgetDao.getDependencies());
    _typeConvertersMap.put(ShowcaseReferenceDao.class, ShowcaseReferenceDaoImpl.getRequiredConverters());
    // ShowcaseCategoryDaoImpl reports its converter list through emptyClasses rather than
    // getRequiredConverters.
    _typeConvertersMap.put(ShowcaseCategoryDao.class, ShowcaseCategoryDaoImpl.emptyClasses());
    _typeConvertersMap.put(CategoryDataSource.class, CategoryDao.getDependencies());
    _typeConvertersMap.put(ShowcaseDao.class, RoomShowcaseDao.getDependencies());
    return _typeConvertersMap;
  }

  /**
   * Lazily builds one PaymentDao around this database and caches it in paymentStorage.
   */
  @Override
  public PaymentStorage getPaymentStorage() {
    if (paymentStorage != null) {
      return paymentStorage;
    } else {
      synchronized(this) {
        if(paymentStorage == null) {
          paymentStorage = new PaymentDao(this);
        }
        return paymentStorage;
      }
    }
  }

  /**
   * Lazily builds one SbpBankDao around this database and caches it in sbpBankStorage.
   */
  @Override
  public SbpBankStorage getSbpBankStorage() {
    if (sbpBankStorage != null) {
      return sbpBankStorage;
    } else {
      synchronized(this) {
        if(sbpBankStorage == null) {
          sbpBankStorage = new SbpBankDao(this);
        }
        return sbpBankStorage;
      }
    }
  }

  /**
   * Lazily builds one SearchQueryDao around this database and caches it in searchQueryStorage.
   */
  @Override
  public SearchQueryStorage getSearchQueryStorage() {
    if (searchQueryStorage != null) {
      return searchQueryStorage;
    } else {
      synchronized(this) {
        if(searchQueryStorage == null) {
          searchQueryStorage = new SearchQueryDao(this);
        }
        return searchQueryStorage;
      }
    }
  }

  /**
   * Lazily builds one ShowcaseCategoryDaoImpl around this database and caches it in
   * showcaseCategoryDao.
   */
  @Override
  public ShowcaseCategoryDao getShowcaseCategoryDao() {
    if (showcaseCategoryDao != null) {
      return showcaseCategoryDao;
    } else {
      synchronized(this) {
        if(showcaseCategoryDao == null) {
          showcaseCategoryDao = new ShowcaseCategoryDaoImpl(this);
        }
        return showcaseCategoryDao;
      }
    }
  }

  /**
   * Returns a RoomShowcaseDao typed as ShowcaseDao, built on the first call and then kept in
   * showcaseDao.
   */
  @Override
  public ShowcaseDao getShowcaseRepresentationDao() {
    if (showcaseDao != null) {
      return showcaseDao;
    } else {
      synchronized(this) {
        if(showcaseDao == null) {
          showcaseDao = new RoomShowcaseDao(this);
        }
        return showcaseDao;
      }
    }
  }

  /**
   * Lazily builds one ShowcaseReferenceDaoImpl around this database and caches it in
   * showcaseReferenceDao.
   */
  @Override
  public ShowcaseReferenceDao getShowcaseReferenceDao() {
    if (showcaseReferenceDao != null) {
      return showcaseReferenceDao;
    } else {
      synchronized(this) {
        if(showcaseReferenceDao == null) {
          showcaseReferenceDao = new ShowcaseReferenceDaoImpl(this);
        }
        return showcaseReferenceDao;
      }
    }
  }
}
