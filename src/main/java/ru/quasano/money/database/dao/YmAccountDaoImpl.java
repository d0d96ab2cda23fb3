/*
 * Stores account records in the YmAccountEntity table through a Room database, with
 * insert-or-replace, update, delete by entity or by account name, clear, login change, listing and
 * counting. The constructor prepares three entity adapters and three shared statements once. Each
 * write method then binds values, runs one statement inside a database transaction and, for shared
 * statements, hands the statement back for reuse. Every data method except upsert first asserts
 * that it is not inside a suspending transaction. Reads map cursor columns by name into
 * YmAccountEntity objects and close the cursor in every case.
 */
package ru.quasano.money.database.dao;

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

import ru.quasano.money.account.models.AccountInfo;
import ru.quasano.money.database.entity.YmAccountEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class YmAccountDaoImpl implements YmAccountDao {

    // Owns the connection and transactions; every adapter and shared statement below is created
    // against this same database, so their writes join the transactions the methods open here.
    private final RoomDatabase database;

    // Binds all nine columns from an entity; because the SQL is INSERT OR REPLACE, inserting an
    // entity whose key already exists overwrites that row instead of failing.
    private final EntityInsertionAdapter<YmAccountEntity> insertionAdapter;

    // Deletes by the entity's account_name alone; the other fields of the passed entity play no
    // part in which row is removed.
    private final EntityDeletionOrUpdateAdapter<YmAccountEntity> deletionAdapter;

    // Rewrites all nine columns of the row whose account_name equals the entity's own
    // account_name.
    private final EntityDeletionOrUpdateAdapter<YmAccountEntity> updateAdapter;

    // Reusable UPDATE of only the login column; see updateLogin for which argument fills which
    // placeholder.
    private final SharedSQLiteStatement updateLoginStatement;

    private final SharedSQLiteStatement deleteByNameStatement;

    // Removes every row, since the statement has no WHERE clause.
    private final SharedSQLiteStatement clearStatement;

    // No SQL runs here; the adapters and statements only hold their query text until a method
    // first uses them.
    public YmAccountDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<YmAccountEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                return "INSERT OR REPLACE INTO `YmAccountEntity` (`account_name`,`login`,`account_info`,`passport_token`,`access_token`,`aux_token`,`uid`,`reg_date`,`auth_date`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Placeholders are numbered from 1 in the column order of the INSERT: String fields go
            // in as text, the three token byte arrays as blobs, reg_date as a long, and any null
            // field as SQL NULL.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, YmAccountEntity ymAccountEntity) {
                if (ymAccountEntity.getAccountName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, ymAccountEntity.getAccountName());
                }
                if (ymAccountEntity.getLogin() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, ymAccountEntity.getLogin());
                }
                if (ymAccountEntity.getAccountInfo() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, ymAccountEntity.getAccountInfo());
                }
                if (ymAccountEntity.getPassportToken() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindBlob(4, ymAccountEntity.getPassportToken());
                }
                if (ymAccountEntity.getAccessToken() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindBlob(5, ymAccountEntity.getAccessToken());
                }
                if (ymAccountEntity.getAuxToken() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindBlob(6, ymAccountEntity.getAuxToken());
                }
                if (ymAccountEntity.getUid() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, ymAccountEntity.getUid());
                }
                if (ymAccountEntity.getRegDate() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, ymAccountEntity.getRegDate());
                }
                // auth_date has no null branch, unlike reg_date above, so it is always written as
                // an integer.
                supportSQLiteStatement.bindLong(9, ymAccountEntity.getAuthDate());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<YmAccountEntity>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                return "DELETE FROM `YmAccountEntity` WHERE `account_name` = ?";
            }

            // The DELETE has only one placeholder, so only account_name is bound.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, YmAccountEntity ymAccountEntity) {
                if (ymAccountEntity.getAccountName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, ymAccountEntity.getAccountName());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<YmAccountEntity>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                return "UPDATE OR REPLACE `YmAccountEntity` SET `account_name` = ?,`login` = ?,`account_info` = ?,`passport_token` = ?,`access_token` = ?,`aux_token` = ?,`uid` = ?,`reg_date` = ?,`auth_date` = ? WHERE `account_name` = ?";
            }

            // Binds placeholders 1 to 9 exactly as the insert adapter does, then placeholder 10
            // for the WHERE key.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, YmAccountEntity ymAccountEntity) {
                if (ymAccountEntity.getAccountName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, ymAccountEntity.getAccountName());
                }
                if (ymAccountEntity.getLogin() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, ymAccountEntity.getLogin());
                }
                if (ymAccountEntity.getAccountInfo() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, ymAccountEntity.getAccountInfo());
                }
                if (ymAccountEntity.getPassportToken() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindBlob(4, ymAccountEntity.getPassportToken());
                }
                if (ymAccountEntity.getAccessToken() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindBlob(5, ymAccountEntity.getAccessToken());
                }
                if (ymAccountEntity.getAuxToken() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindBlob(6, ymAccountEntity.getAuxToken());
                }
                if (ymAccountEntity.getUid() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, ymAccountEntity.getUid());
                }
                if (ymAccountEntity.getRegDate() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, ymAccountEntity.getRegDate());
                }
                supportSQLiteStatement.bindLong(9, ymAccountEntity.getAuthDate());
                // Placeholder 10 reuses the entity's account_name as the row selector, so the SET
                // and WHERE values are the same and this adapter cannot rename an account.
                // Example: an entity with account_name "a" updates only the row where account_name
                // = "a".
                if (ymAccountEntity.getAccountName() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, ymAccountEntity.getAccountName());
                }
            }
        };
        this.updateLoginStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE YmAccountEntity SET login=? WHERE account_name = ?";
            }
        };
        this.deleteByNameStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM YmAccountEntity WHERE account_name = ?";
            }
        };
        this.clearStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM YmAccountEntity";
            }
        };
    }

    // Empty list: every column maps to a plain SQLite type, so this DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // ru.quasano.money.database.dao.YmAccountDao
    public void deleteByName(String str) {
        // A null name binds NULL, and since "= NULL" is never true in SQL, no row is removed in
        // that case.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteByNameStatement.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // The name is bound before the transaction opens. setTransactionSuccessful is reached only
        // if the DELETE did not throw; endTransaction in finally then commits, or rolls back on
        // failure, and the statement is released for reuse either way.
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByNameStatement.release(acquire);
        }
    }

    @Override // ru.quasano.money.database.dao.YmAccountDao
    public List<YmAccountEntity> getAll() {
        // The 0 is the number of bind parameters, and this query has none.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM YmAccountEntity", 0);
        this.database.assertNotSuspendingTransaction();
        // false asks for no copied cursor and null passes no cancellation signal.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Indices are resolved by column name once, before the loop, so the column order
            // SELECT * returns does not matter; a missing column throws instead of reading the
            // wrong field.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "account_name");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "login");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "account_info");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "passport_token");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "access_token");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "aux_token");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "reg_date");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "auth_date");
            // Presized to the row count so adding rows does not grow the list; an empty table
            // gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Each nullable column is checked with isNull first, so NULL text, blob and
                // reg_date values come back as Java null.
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                byte[] blob = query.isNull(columnIndexOrThrow4) ? null : query.getBlob(columnIndexOrThrow4);
                byte[] blob2 = query.isNull(columnIndexOrThrow5) ? null : query.getBlob(columnIndexOrThrow5);
                byte[] blob3 = query.isNull(columnIndexOrThrow6) ? null : query.getBlob(columnIndexOrThrow6);
                String string4 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                Long valueOf = query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8));
                // auth_date is read with no null check, matching how it is always bound on write.
                long j = query.getLong(columnIndexOrThrow9);
                arrayList.add(new YmAccountEntity(string, string2, string3, blob, blob2, blob3, string4, valueOf, j));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the pooled query both happen even if mapping a row
            // throws.
            query.close();
            acquire.release();
        }
    }

    @Override // ru.quasano.money.database.dao.YmAccountDao
    public void delete(YmAccountEntity ymAccountEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the affected row count, which is discarded here, so deleting an
            // account that is not stored is silent.
            this.deletionAdapter.handle(ymAccountEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // ru.quasano.money.database.dao.YmAccountDao
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            // Empties the table in one transaction; the shared statement goes back in finally
            // whether or not the DELETE succeeded.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(acquire);
        }
    }

    @Override // ru.quasano.money.database.dao.YmAccountDao
    public void insert(YmAccountEntity ymAccountEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A conflicting existing row is replaced, so insert also serves as overwrite; the
            // transaction rolls back if the adapter throws.
            this.insertionAdapter.insert(ymAccountEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // ru.quasano.money.database.dao.YmAccountDao
    public void update(YmAccountEntity ymAccountEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The returned count is ignored, so an entity whose account_name matches no row
            // changes nothing. OR REPLACE lets the update remove another row that would clash on a
            // unique constraint instead of failing.
            this.updateAdapter.handle(ymAccountEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // ru.quasano.money.database.dao.YmAccountDao
    public void upsert(AccountInfo accountInfo) {
        // The body is the interface's default upsert, run with this DAO as receiver, so any DAO
        // call it makes through this object runs inside this outer transaction and commits or
        // rolls back with it. Unlike the other writes, it makes no suspending-transaction
        // assertion.
        this.database.beginTransaction();
        try {
            YmAccountDao.DefaultImpls.upsert(this, accountInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // ru.quasano.money.database.dao.YmAccountDao
    public void updateLogin(String str, String str2) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.updateLoginStatement.acquire();
        if (str2 == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str2);
        }
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateLoginStatement.release(acquire);
        }
    }

    @Override // ru.quasano.money.database.dao.YmAccountDao
    public int getCount() {
        int i = 0;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM YmAccountEntity", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // COUNT(*) always yields one row, so the initial 0 is returned only if the cursor has
            // no row.
            if (query.moveToFirst()) {
                i = query.getInt(0);
            }
            return i;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
