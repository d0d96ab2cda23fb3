/*
 * Reads and writes category display rows in CategoryRepresentationEntity and their MCC codes in
 * MccEntity, and joins the two into CategoryWithMccEntity on reads. Writes go through insertion
 * adapters or shared delete statements, each inside its own transaction. insertAll wraps the
 * interface's default implementation, so a failure there rolls back all of its writes. Both
 * lookups open a transaction, collect the category ids the main query returns, let loadMccs fill
 * an id-to-list map from MccEntity, and then build the result from the first row. Background
 * shades are stored as integers through BackgroundShadeConverter.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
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
import java.util.Set;

import converters.BackgroundShadeConverter;

import app.database.model.CategoryWithMccEntity;

import ru.quasano.money.banks.model.Background;
import ru.quasano.money.database.entity.CategoryRepresentationEntity;
import ru.quasano.money.database.entity.MccEntity;

/**
 * Работа с категориями, а также их МСС
 */
public final class CategoryDao implements CategoryDataSource {

    /**
     * Converts Background.Shade to the integer kept in backgroundShade and back; the category
     * adapter and both lookups depend on the two directions matching.
     */
    private final BackgroundShadeConverter converter = new BackgroundShadeConverter();

    private final RoomDatabase database;

    /**
     * Both adapters run INSERT OR REPLACE, so a row that conflicts on a key replaces the existing
     * one.
     */
    private final EntityInsertionAdapter<CategoryRepresentationEntity> categoryInsertionAdapter;
    private final EntityInsertionAdapter<MccEntity> mccInsertionAdapter;

    /**
     * Shared delete statements for the two tables; the delete methods acquire each one and release
     * it after use.
     */
    private final SharedSQLiteStatement deleteCategoriesStatement;

    private final SharedSQLiteStatement deleteMccsStatement;

    public CategoryDao(RoomDatabase database) {
        this.database = database;
        this.categoryInsertionAdapter = new EntityInsertionAdapter<CategoryRepresentationEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CategoryRepresentationEntity` (`id`,`logoForm`,`logoList`,"
                        + "`backgroundShade`,`backgroundSolid`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryRepresentationEntity value) {
                // Nullable text columns bind SQL NULL when the field is null. The shade is always
                // bound as the converter's integer.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getLogoForm() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getLogoForm());
                }
                if (value.getLogoList() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLogoList());
                }
                statement.bindLong(4, converter.toOrdinal(value.getBackgroundShade()));
                if (value.getBackgroundSolid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getBackgroundSolid());
                }
            }
        };
        this.mccInsertionAdapter = new EntityInsertionAdapter<MccEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `MccEntity` (`mcc`,`category_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MccEntity value) {
                // The MCC code is bound as a long; a null category id is stored as NULL, and such
                // an MCC never matches a category in the lookups.
                statement.bindLong(1, value.getMcc());
                if (value.getCategoryId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCategoryId());
                }
            }
        };
        this.deleteCategoriesStatement = new SharedSQLiteStatement(this.database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM CategoryRepresentationEntity";
                return _query;
            }
        };
        this.deleteMccsStatement = new SharedSQLiteStatement(this.database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MccEntity";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<CategoryWithMccEntity> items) {
        // Unlike the other write methods, this one does not call assertNotSuspendingTransaction.
        // If the default implementation throws, setTransactionSuccessful is skipped and
        // endTransaction rolls back whatever was written inside this transaction.
        database.beginTransaction();
        try {
            // runs the interface's default implementation inside one transaction
            CategoryDataSource.DefaultImpls.insertAll(this, items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertMccs(List<MccEntity> mccs) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list is inserted under one transaction, so either every MCC is written or
            // none is; a conflicting MCC replaces the stored row.
            mccInsertionAdapter.insert(mccs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertCategory(CategoryRepresentationEntity category) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            categoryInsertionAdapter.insert(category);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAllCategories() {
        database.assertNotSuspendingTransaction();
        // Deletes only category rows; MCC rows stay until deleteAllMccs is called, so callers that
        // want both tables empty must call both methods.
        final SupportSQLiteStatement _stmt = deleteCategoriesStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteCategoriesStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAllMccs() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteMccsStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteMccsStatement.release(_stmt);
        }
    }

    @Override
    public CategoryWithMccEntity getById(String id) {
        final String _sql = "SELECT * from CategoryRepresentationEntity WHERE id = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and "id = NULL" matches no row in SQL, so a null id always gives a
        // null result.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        database.assertNotSuspendingTransaction();
        // The category query and the MCC query in loadMccs run in one transaction, so the MCC
        // lists are read against the same data as the categories.
        database.beginTransaction();
        try {
            final android.database.Cursor _cursor = DBUtil.query(database, _statement,true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLogoForm = CursorUtil.getColumnIndexOrThrow(_cursor, "logoForm");
                final int _cursorIndexOfLogoList = CursorUtil.getColumnIndexOrThrow(_cursor, "logoList");
                final int _cursorIndexOfBackgroundShade = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundShade");
                final int _cursorIndexOfBackgroundSolid = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundSolid");
                final CategoryWithMccEntity _result;
                final androidx.collection.ArrayMap<String, ArrayList<MccEntity>> _collectionMcc = new androidx.collection.ArrayMap<String, ArrayList<MccEntity>>();
                // The first pass over the cursor collects each distinct category id as a map key
                // with an empty list; duplicate ids reuse the list already stored.
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_cursorIndexOfId);
                    if (_collectionMcc.get(_tmpKey) == null) {
                        _collectionMcc.put(_tmpKey, new ArrayList<MccEntity>());
                    }
                }
                // Rewinds the cursor to before the first row so it can be read again after
                // loadMccs has filled the lists.
                _cursor.moveToPosition(-1);
                loadMccs(_collectionMcc);
                // Only the first row becomes the result; further rows are ignored, and an empty
                // cursor gives null.
                if (_cursor.moveToFirst()) {
                    final CategoryRepresentationEntity _tmpCategory;
                    // When all five category columns are NULL, the category part is null but a
                    // CategoryWithMccEntity is still returned with its MCC list.
                    if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLogoForm) && _cursor.isNull(_cursorIndexOfLogoList) && _cursor.isNull(_cursorIndexOfBackgroundShade) && _cursor.isNull(_cursorIndexOfBackgroundSolid))) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpLogoForm;
                        if (_cursor.isNull(_cursorIndexOfLogoForm)) {
                            _tmpLogoForm = null;
                        } else {
                            _tmpLogoForm = _cursor.getString(_cursorIndexOfLogoForm);
                        }
                        final String _tmpLogoList;
                        if (_cursor.isNull(_cursorIndexOfLogoList)) {
                            _tmpLogoList = null;
                        } else {
                            _tmpLogoList = _cursor.getString(_cursorIndexOfLogoList);
                        }
                        final Background.Shade _tmpBackgroundShade;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfBackgroundShade);
                        _tmpBackgroundShade = converter.fromOrdinal(_tmp);
                        final String _tmpBackgroundSolid;
                        if (_cursor.isNull(_cursorIndexOfBackgroundSolid)) {
                            _tmpBackgroundSolid = null;
                        } else {
                            _tmpBackgroundSolid = _cursor.getString(_cursorIndexOfBackgroundSolid);
                        }
                        _tmpCategory = new CategoryRepresentationEntity(_tmpId,_tmpLogoForm,_tmpLogoList,_tmpBackgroundShade,_tmpBackgroundSolid);
                    } else {
                        _tmpCategory = null;
                    }
                    ArrayList<MccEntity> _tmpMccsCollection = null;
                    final String _tmpKey_1;
                    // The id is read again to look up the list that loadMccs filled; a missing key
                    // falls back to an empty list, so the MCC list is never null.
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    _tmpMccsCollection = _collectionMcc.get(_tmpKey_1);
                    if (_tmpMccsCollection == null) {
                        _tmpMccsCollection = new ArrayList<MccEntity>();
                    }
                    _result = new CategoryWithMccEntity(_tmpCategory,_tmpMccsCollection);
                } else {
                    _result = null;
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public CategoryWithMccEntity getByMcc(long mccId) {
        // Finds the category through its MCC join, but the attached list holds every MCC of that
        // category. For example, if a category owns 5411 and 5812, getByMcc(5411) returns that
        // category with both codes. If no MCC row matches, the result is null.
        final String _sql = "SELECT * from CategoryRepresentationEntity t1 join MccEntity t2 on t1.id = t2.category_id where t2.mcc = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, mccId);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final android.database.Cursor _cursor = DBUtil.query(database, _statement,true, null);
            try {
                // Columns are looked up by name. With SELECT * over the join, "id" and the other
                // four names resolve to the category table's columns.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLogoForm = CursorUtil.getColumnIndexOrThrow(_cursor, "logoForm");
                final int _cursorIndexOfLogoList = CursorUtil.getColumnIndexOrThrow(_cursor, "logoList");
                final int _cursorIndexOfBackgroundShade = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundShade");
                final int _cursorIndexOfBackgroundSolid = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundSolid");
                final CategoryWithMccEntity _result;
                final androidx.collection.ArrayMap<String, ArrayList<MccEntity>> _collectionMcc = new androidx.collection.ArrayMap<String, ArrayList<MccEntity>>();
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_cursorIndexOfId);
                    if (_collectionMcc.get(_tmpKey) == null) {
                        _collectionMcc.put(_tmpKey, new ArrayList<MccEntity>());
                    }
                }
                _cursor.moveToPosition(-1);
                loadMccs(_collectionMcc);
                if (_cursor.moveToFirst()) {
                    final CategoryRepresentationEntity _tmpCategory;
                    if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLogoForm) && _cursor.isNull(_cursorIndexOfLogoList) && _cursor.isNull(_cursorIndexOfBackgroundShade) && _cursor.isNull(_cursorIndexOfBackgroundSolid))) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpLogoForm;
                        if (_cursor.isNull(_cursorIndexOfLogoForm)) {
                            _tmpLogoForm = null;
                        } else {
                            _tmpLogoForm = _cursor.getString(_cursorIndexOfLogoForm);
                        }
                        final String _tmpLogoList;
                        if (_cursor.isNull(_cursorIndexOfLogoList)) {
                            _tmpLogoList = null;
                        } else {
                            _tmpLogoList = _cursor.getString(_cursorIndexOfLogoList);
                        }
                        final Background.Shade _tmpBackgroundShade;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfBackgroundShade);
                        _tmpBackgroundShade = converter.fromOrdinal(_tmp);
                        final String _tmpBackgroundSolid;
                        if (_cursor.isNull(_cursorIndexOfBackgroundSolid)) {
                            _tmpBackgroundSolid = null;
                        } else {
                            _tmpBackgroundSolid = _cursor.getString(_cursorIndexOfBackgroundSolid);
                        }
                        _tmpCategory = new CategoryRepresentationEntity(_tmpId,_tmpLogoForm,_tmpLogoList,_tmpBackgroundShade,_tmpBackgroundSolid);
                    } else {
                        _tmpCategory = null;
                    }
                    ArrayList<MccEntity> _tmpMccsCollection = null;
                    final String _tmpKey_1;
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    _tmpMccsCollection = _collectionMcc.get(_tmpKey_1);
                    if (_tmpMccsCollection == null) {
                        _tmpMccsCollection = new ArrayList<MccEntity>();
                    }
                    _result = new CategoryWithMccEntity(_tmpCategory,_tmpMccsCollection);
                } else {
                    _result = null;
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The map's keys are category ids and its values are lists to append to. The method fills
     * those lists in place and returns nothing, so callers read the results from the same map they
     * passed in.
     */
    private void loadMccs(final ArrayMap<String, ArrayList<MccEntity>> _map) {
        Set<String> __mapKeys = _map.keySet();
        // With no keys there is nothing to query, so no statement is built.
        if (__mapKeys.isEmpty()) {
            return;
        }
        // large key sets are loaded in batches of 999
        if (_map.size() > 999) {
            // Copies keys and their lists into inner maps of at most 999 entries each, so no
            // single query binds more than 999 parameters. For example, 2000 keys give batches of
            // 999, 999 and 2. Each inner map holds the caller's own list objects, so the recursive
            // calls fill the outer map's lists.
            ArrayMap<String, ArrayList<MccEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<MccEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadMccs(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<MccEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadMccs(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Only mcc and category_id are selected, in that order, which is why the fixed cursor
        // positions 0 and 1 below are valid.
        _stringBuilder.append("SELECT `mcc`,`category_id` FROM `MccEntity` WHERE `category_id` IN (");
        final int _inputSize = __mapKeys.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeys) {
            // A null key binds NULL, which matches nothing inside an IN list, so the list for a
            // null key stays empty.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // _itemKeyIndex == -1 means that we couldn't find the corresponding
            // column in the returned cursor
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "category_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfMcc = 0;
            final int _cursorIndexOfCategoryId = 1;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Rows whose category_id is not a key in the map are skipped.
                final ArrayList<MccEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final MccEntity _item_1;
                    final long _tmpMcc;
                    _tmpMcc = _cursor.getLong(_cursorIndexOfMcc);
                    final String _tmpCategoryId;
                    if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                        _tmpCategoryId = null;
                    } else {
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                    }
                    _item_1 = new MccEntity(_tmpMcc,_tmpCategoryId);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Reports no dependent classes for this DAO.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }
}
