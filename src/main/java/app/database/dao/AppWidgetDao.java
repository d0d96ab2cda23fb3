/*
 * Stores and reads app widget rows in the AppWidgetEntity table through Room, turning each row
 * into an AppWidgetEntity whose type is kept as an integer by AppWidgetTypeConverter. The
 * constructor builds reusable insert, update and delete statements tied to the given RoomDatabase.
 * Each write method then runs one statement inside its own transaction. Each read acquires a
 * query, walks the cursor, and closes the cursor and releases the query before returning. Every
 * public method except getDependencies first calls assertNotSuspendingTransaction, so Room rejects
 * calls that clash with a suspending transaction.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import converters.AppWidgetTypeConverter;

import ru.quasano.money.appwidget.AppWidgetType;
import ru.quasano.money.database.entity.AppWidgetEntity;

public final class AppWidgetDao implements AppWidgetDataSource {

    private final RoomDatabase __db;

    /**
     * Maps AppWidgetType to the integer stored in widgetType and back again; the write adapters
     * and both read methods use this one instance, so a stored number keeps its meaning only while
     * toOrdinal and fromOrdinal stay inverse to each other.
     */
    private final AppWidgetTypeConverter converter = new AppWidgetTypeConverter();

    /**
     * Runs INSERT OR REPLACE, so inserting an entity whose row conflicts on a key replaces the old
     * row instead of failing.
     */
    private final EntityInsertionAdapter<AppWidgetEntity> __insertionAdapterOfAppWidgetEntity;

    private final EntityDeletionOrUpdateAdapter<AppWidgetEntity> __updateAdapterOfAppWidgetEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AppWidgetDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAppWidgetEntity = new EntityInsertionAdapter<AppWidgetEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AppWidgetEntity` (`widgetId`,`account_id`,`widgetType`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final AppWidgetEntity value) {
                // Parameters are bound in column order: widgetId, then account_id, which becomes
                // SQL NULL when the entity has none, then the widget type as the converter's
                // integer.
                stmt.bindLong(1, value.getWidgetId());
                if (value.getAccountId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccountId());
                }
                stmt.bindLong(3, converter.toOrdinal(value.getWidgetType()));
            }
        };
        // The fourth parameter repeats widgetId for the WHERE clause, so this statement touches
        // only the row that has the entity's own id.
        this.__updateAdapterOfAppWidgetEntity = new EntityDeletionOrUpdateAdapter<AppWidgetEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `AppWidgetEntity` SET `widgetId` = ?,`account_id` = ?,`widgetType` = ? WHERE `widgetId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final AppWidgetEntity value) {
                stmt.bindLong(1, value.getWidgetId());
                if (value.getAccountId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccountId());
                }
                stmt.bindLong(3, converter.toOrdinal(value.getWidgetType()));
                stmt.bindLong(4, value.getWidgetId());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM AppWidgetEntity WHERE widgetId = ?";
                return _query;
            }
        };
        // A shared statement is compiled once and reused; clear must acquire it and hand it back
        // with release after each use.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM AppWidgetEntity";
                return _query;
            }
        };
    }

    @Override
    public void insert(final AppWidgetEntity appWidgetEntity) {
        __db.assertNotSuspendingTransaction();
        // The write runs in a transaction. endTransaction in the finally block commits only if
        // setTransactionSuccessful was reached; if insert throws, the transaction is rolled back
        // instead.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAppWidgetEntity.insert(appWidgetEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final AppWidgetEntity appWidgetEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfAppWidgetEntity.handle(appWidgetEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByIds(final List<Integer> ids) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM AppWidgetEntity WHERE widgetId IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // A new statement is compiled on every call because the placeholder count changes with the
        // list size, so a shared statement cannot be reused here.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally block after
        // endTransaction, so it goes back to the shared holder even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public AppWidgetEntity getById(final int appWidgetId) {
        final String _sql = "SELECT * FROM AppWidgetEntity WHERE widgetId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, appWidgetId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow fails at once if the table lacks a column, instead of reading
            // a wrong index later.
            final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfWidgetType = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetType");
            final AppWidgetEntity _result;
            if (_cursor.moveToFirst()) {
                final int _tmpWidgetId;
                _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                final String _tmpAccountId;
                // A NULL account_id stays null in the entity, the same way the adapters write a
                // null id as NULL.
                if (_cursor.isNull(_cursorIndexOfAccountId)) {
                    _tmpAccountId = null;
                } else {
                    _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                }
                final AppWidgetType _tmpWidgetType;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfWidgetType);
                _tmpWidgetType = converter.fromOrdinal(_tmp);
                _result = new AppWidgetEntity(_tmpWidgetId,_tmpAccountId,_tmpWidgetType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first, and then the query is released back to Room's pool; both
            // steps run even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<AppWidgetEntity> getAll() {
        final String _sql = "SELECT * FROM AppWidgetEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfWidgetType = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetType");
            // The list is sized to the row count in advance. An empty table gives an empty list,
            // never null.
            final List<AppWidgetEntity> _result = new ArrayList<AppWidgetEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppWidgetEntity _item;
                final int _tmpWidgetId;
                _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                final String _tmpAccountId;
                if (_cursor.isNull(_cursorIndexOfAccountId)) {
                    _tmpAccountId = null;
                } else {
                    _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                }
                final AppWidgetType _tmpWidgetType;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfWidgetType);
                _tmpWidgetType = converter.fromOrdinal(_tmp);
                _item = new AppWidgetEntity(_tmpWidgetId,_tmpAccountId,_tmpWidgetType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports no dependent classes for this DAO.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }
}
