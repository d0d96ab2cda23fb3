package com.sylatix.mcbp.lde;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sylatix.mcbp.remotemanagement.mcbpV1.ServiceRequestUtils.ServiceRequestEnum;
import com.sylatix.mcbp.remotemanagement.mcbpV1.actions.MpaActionBase;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link McbpDataBase} kept in an SQLite database of the application.
 */
public class AndroidBasicMcbpDataBase implements McbpDataBase, DatabaseEventListener {

    private static final String DATABASE_NAME = "mcbp_lde.db";

    private static final String TABLE_MPA_ACTION = "mpa_action";
    private static final String TABLE_TOKEN_REFERENCE = "token_reference";
    private static final String TABLE_ENVIRONMENT = "environment";
    private static final String TABLE_MOBILE_KEY = "mobile_key";

    private static final String COLUMN_ID = "id";
    private static final String COLUMN_ENTITY_ID = "entity_id";
    private static final String COLUMN_SERVICE_TAG = "service_tag";
    private static final String COLUMN_SERVICE_DATA = "service_data";
    private static final String COLUMN_DIGITIZED_CARD_ID = "digitized_card_id";
    private static final String COLUMN_TOKEN_UNIQUE_REFERENCE = "token_unique_reference";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_VALUE = "value";
    private static final String COLUMN_MOBILE_KEY_SET_ID = "mobile_key_set_id";
    private static final String COLUMN_KEY_TYPE = "key_type";
    private static final String COLUMN_KEY = "key";

    private final DatabaseHelper mDatabaseHelper;

    public AndroidBasicMcbpDataBase(Context context) {
        mDatabaseHelper = new DatabaseHelper(context, DATABASE_NAME, this);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_MPA_ACTION + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_ENTITY_ID + " TEXT, "
                + COLUMN_SERVICE_TAG + " TEXT NOT NULL, "
                + COLUMN_SERVICE_DATA + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_TOKEN_REFERENCE + " ("
                + COLUMN_DIGITIZED_CARD_ID + " TEXT PRIMARY KEY, "
                + COLUMN_TOKEN_UNIQUE_REFERENCE + " TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_ENVIRONMENT + " ("
                + COLUMN_NAME + " TEXT PRIMARY KEY, "
                + COLUMN_VALUE + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_MOBILE_KEY + " ("
                + COLUMN_MOBILE_KEY_SET_ID + " TEXT NOT NULL, "
                + COLUMN_DIGITIZED_CARD_ID + " TEXT NOT NULL, "
                + COLUMN_KEY_TYPE + " TEXT NOT NULL, "
                + COLUMN_KEY + " BLOB NOT NULL, "
                + "PRIMARY KEY (" + COLUMN_MOBILE_KEY_SET_ID + ", " + COLUMN_DIGITIZED_CARD_ID + ", "
                + COLUMN_KEY_TYPE + "))");
    }

    @Override
    public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MPA_ACTION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TOKEN_REFERENCE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ENVIRONMENT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MOBILE_KEY);
        onCreate(db);
    }

    @Override
    public List<MpaActionBase> getAllMpaActions() {
        List<MpaActionBase> actions = new ArrayList<>();
        try (Cursor cursor = mDatabaseHelper.getReadableDatabase().query(TABLE_MPA_ACTION,
                new String[]{COLUMN_SERVICE_TAG, COLUMN_SERVICE_DATA},
                null, null, null, null, COLUMN_ID + " ASC")) {
            while (cursor.moveToNext()) {
                actions.add(MpaActionBase.createAction(
                        ServiceRequestEnum.valueOf(cursor.getString(0)), cursor.getString(1)));
            }
        }
        return actions;
    }

    @Override
    public void insertMpaAction(MpaActionBase action) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ENTITY_ID, action.getEntityId());
        values.put(COLUMN_SERVICE_TAG, action.getServiceTag().name());
        values.put(COLUMN_SERVICE_DATA, action.getServiceData());
        mDatabaseHelper.getWritableDatabase().insert(TABLE_MPA_ACTION, null, values);
    }

    @Override
    public void deleteMpaAction(MpaActionBase action) {
        mDatabaseHelper.getWritableDatabase().execSQL("DELETE FROM " + TABLE_MPA_ACTION
                        + " WHERE " + COLUMN_ID + " = (SELECT " + COLUMN_ID + " FROM " + TABLE_MPA_ACTION
                        + " WHERE " + COLUMN_SERVICE_TAG + " = ? AND " + COLUMN_ENTITY_ID + " = ?"
                        + " ORDER BY " + COLUMN_ID + " ASC LIMIT 1)",
                new Object[]{action.getServiceTag().name(), action.getEntityId()});
    }

    @Override
    public String getTokenUniqueReference(String digitizedCardId) {
        try (Cursor cursor = mDatabaseHelper.getReadableDatabase().query(TABLE_TOKEN_REFERENCE,
                new String[]{COLUMN_TOKEN_UNIQUE_REFERENCE},
                COLUMN_DIGITIZED_CARD_ID + " = ?", new String[]{digitizedCardId},
                null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public String getEnvironmentValue(String name) {
        try (Cursor cursor = mDatabaseHelper.getReadableDatabase().query(TABLE_ENVIRONMENT,
                new String[]{COLUMN_VALUE},
                COLUMN_NAME + " = ?", new String[]{name},
                null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public void setEnvironmentValue(String name, String value) {
        if (value == null) {
            mDatabaseHelper.getWritableDatabase().delete(TABLE_ENVIRONMENT, COLUMN_NAME + " = ?",
                    new String[]{name});
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);
        values.put(COLUMN_VALUE, value);
        mDatabaseHelper.getWritableDatabase().insertWithOnConflict(TABLE_ENVIRONMENT, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void insertMobileKey(String mobileKeySetId, String digitizedCardId, String keyType, byte[] encryptedKey) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_MOBILE_KEY_SET_ID, mobileKeySetId);
        values.put(COLUMN_DIGITIZED_CARD_ID, digitizedCardId);
        values.put(COLUMN_KEY_TYPE, keyType);
        values.put(COLUMN_KEY, encryptedKey);
        mDatabaseHelper.getWritableDatabase().insertWithOnConflict(TABLE_MOBILE_KEY, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
