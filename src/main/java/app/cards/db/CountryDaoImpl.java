/*
 * Room data access code for CountryEntity rows, all sharing one RoomDatabase. insertAll writes a
 * list in a single transaction through an INSERT OR REPLACE adapter. findByCode maps the first
 * matching row to an entity, or returns null. replaceByCode runs the interface's default logic
 * inside a transaction.
 */
package app.cards.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.quasano.money.cards.db.entity.CountryEntity;

public final class CountryDaoImpl implements CountryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CountryEntity> __insertionAdapterOfCountryEntity;

    public CountryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // bind fills placeholders 1 to 3 in the column order of the INSERT. A null field binds SQL
        // NULL instead of throwing.
        this.__insertionAdapterOfCountryEntity = new EntityInsertionAdapter<CountryEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that conflicts on a unique key replaces the stored row
                // instead of failing the batch.
                return "INSERT OR REPLACE INTO `CountryEntity` (`code`,`name_ru`,`name_en`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CountryEntity value) {
                if (value.getCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCode());
                }
                if (value.getNameRu() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getNameRu());
                }
                if (value.getNameEn() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getNameEn());
                }
            }
        };
    }

    /**
     * An empty list, because every column maps straight to a String and no type converters are
     * needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(List<CountryEntity> countries) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCountryEntity.insert(countries);
            // Marking success before endTransaction commits the batch. If insert throws, this line
            // is skipped and endTransaction rolls back the whole list, so no partial insert stays.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public CountryEntity findByCode(String code) {
        final String _sql = "SELECT * FROM CountryEntity WHERE code = ?";
        // Gets a query object from Room's pool with one argument slot. It must be released in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null code binds NULL. In SQL, "code = NULL" matches no row, so the method then returns
        // null.
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        __db.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Throws if the result lacks one of these columns, for example after a schema change
            // that was not migrated.
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ru");
            final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
            final CountryEntity _result;
            // Only the first row is read. If nothing matches, the method returns null instead of
            // throwing.
            if(_cursor.moveToFirst()) {
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                final String _tmpNameRu;
                if (_cursor.isNull(_cursorIndexOfNameRu)) {
                    _tmpNameRu = null;
                } else {
                    _tmpNameRu = _cursor.getString(_cursorIndexOfNameRu);
                }
                final String _tmpNameEn;
                if (_cursor.isNull(_cursorIndexOfNameEn)) {
                    _tmpNameEn = null;
                } else {
                    _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
                }
                _result = new CountryEntity(_tmpCode,_tmpNameRu,_tmpNameEn);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on both the normal and the exception path, closing the cursor and returning the
            // statement to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String replaceByCode(final String code) {
        __db.beginTransaction();
        try {
            // Delegates to the interface default, passing this DAO. Any calls it makes through
            // this instance share one transaction and commit or roll back together.
            String _result = CountryDao.DefaultImpls.replaceByCode(CountryDaoImpl.this, code);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
