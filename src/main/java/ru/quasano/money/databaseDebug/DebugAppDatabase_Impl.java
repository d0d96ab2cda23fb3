/*
 * Implements a debug Room database holding a single table, GarroTroEntity, keyed by name, at
 * schema version 1. createOpenHelper wires a delegate that the open helper calls to create, drop,
 * validate and open the schema. createAllTables stores an identity hash in room_master_table that
 * equals the one passed to RoomOpenHelper. Once the database is open, the invalidation tracker
 * watches the same table and clearAllTables empties it. cacheDao hands out one lazily created DAO
 * instance shared by all callers.
 */
package ru.quasano.money.databaseDebug;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.debug.database.CacheDao;
import app.debug.database.GarroTroDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DebugAppDatabase_Impl extends DebugAppDatabase {

    // Holds the single DAO instance; volatile so that a thread reading it without the lock in
    // cacheDao sees a fully built object.
    private volatile CacheDao _hostsDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 given to the delegate is the schema version; the first string after the delegate
        // is the same identity hash that createAllTables stores, so an opened file whose stored
        // hash differs is rejected.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // IF NOT EXISTS keeps this from failing when the table is already present; all
                // nine columns are NOT NULL, with name as the primary key.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `GarroTroEntity` (`name` TEXT NOT NULL, `clientId` TEXT NOT NULL, `authCenterClientId` TEXT NOT NULL, `yandexPassportClientId` TEXT NOT NULL, `serverOperations` TEXT NOT NULL, `paymentApi` TEXT NOT NULL, `cardsPanTokenApi` TEXT NOT NULL, `mcbpApi` TEXT NOT NULL, `debugCertificate` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE keeps a single fixed row, so running this again overwrites the stored
                // hash instead of adding a second row.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab41dc449f3d74a76714c7960b1164e5')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops the table first, then tells each registered callback about the destructive
                // migration, so the callbacks see the emptied schema.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `GarroTroEntity`");
                if (DebugAppDatabase_Impl.this.mCallbacks != null) {
                    int size = DebugAppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DebugAppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Callbacks are optional: a null list skips notification, and the size is read
                // once before the loop.
                if (DebugAppDatabase_Impl.this.mCallbacks != null) {
                    int size = DebugAppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DebugAppDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is set and the invalidation tracker initialised before user callbacks
                // run, so a callback that touches the database finds it ready.
                DebugAppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                DebugAppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (DebugAppDatabase_Impl.this.mCallbacks != null) {
                    int size = DebugAppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DebugAppDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes full-text-search sync triggers before a migration runs; the only table
                // here is a plain one, so onPostMigrate below has nothing to restore.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Builds the expected shape: each Column gives the name, SQL type, not-null flag,
                // primary-key position (1 only for name, 0 elsewhere), default value and a final
                // source marker.
                HashMap hashMap = new HashMap(9);
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                hashMap.put("clientId", new TableInfo.Column("clientId", "TEXT", true, 0, null, 1));
                hashMap.put("authCenterClientId", new TableInfo.Column("authCenterClientId", "TEXT", true, 0, null, 1));
                hashMap.put("yandexPassportClientId", new TableInfo.Column("yandexPassportClientId", "TEXT", true, 0, null, 1));
                hashMap.put("serverOperations", new TableInfo.Column("serverOperations", "TEXT", true, 0, null, 1));
                hashMap.put("paymentApi", new TableInfo.Column("paymentApi", "TEXT", true, 0, null, 1));
                hashMap.put("cardsPanTokenApi", new TableInfo.Column("cardsPanTokenApi", "TEXT", true, 0, null, 1));
                hashMap.put("mcbpApi", new TableInfo.Column("mcbpApi", "TEXT", true, 0, null, 1));
                hashMap.put("debugCertificate", new TableInfo.Column("debugCertificate", "INTEGER", true, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected;
                // TableInfo.read then loads what the file actually contains.
                TableInfo tableInfo = new TableInfo("GarroTroEntity", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "GarroTroEntity");
                // Any difference in columns, types, nullability or keys fails validation, and the
                // message prints the expected table against the one found.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "GarroTroEntity(ru.quasano.money.databaseDebug.entity.GarroTroEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "ab41dc449f3d74a76714c7960b1164e5", "71472d7a7d602b465191b5e5b22ff67a");
        // The configured factory builds the helper with the configured file name and the
        // RoomOpenHelper as its callback, so the delegate above drives creation and migration.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Only GarroTroEntity is tracked for invalidation, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "GarroTroEntity");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Refuses the main thread, since the delete, the checkpoint and VACUUM all do disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `GarroTroEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction: the FULL checkpoint copies the write-ahead log back into
            // the main file, and VACUUM runs only when no transaction is still open, because
            // SQLite rejects VACUUM inside one, as happens when a caller holds an outer
            // transaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO interface to the converter classes its implementation reports, which Room
        // uses to check that the required converters were supplied.
        HashMap hashMap = new HashMap();
        hashMap.put(CacheDao.class, GarroTroDaoImpl.requiredConverters());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty: this database declares no automatic migrations and no specs for them.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override // ru.quasano.money.databaseDebug.DebugAppDatabase
    public CacheDao cacheDao() {
        CacheDao cacheDao;
        // Double-checked locking: once the DAO exists, the fast path returns without taking the
        // lock, and the second check inside synchronized stops two threads from each creating one.
        if (this._hostsDao != null) {
            return this._hostsDao;
        }
        synchronized (this) {
            if (this._hostsDao == null) {
                this._hostsDao = new GarroTroDaoImpl(this);
            }
            cacheDao = this._hostsDao;
        }
        return cacheDao;
    }
}
