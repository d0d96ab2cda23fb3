/*
 * Persists the LDE data in one SQLite table per kind of record, with each McbpDataBase method
 * running a single query, insert or delete against one table. onCreate builds the schema and
 * onUpdate drops and rebuilds it, so the tables' primary and unique keys decide what counts as the
 * same record. Reads go through the helper's readable database and writes through its writable
 * one. Most inserts use CONFLICT_REPLACE, so storing a record whose key already exists overwrites
 * it, while MPA actions and transaction log rows are always appended. Every cursor is closed by
 * try-with-resources, also when reading fails.
 */
package com.sylatix.mcbp.lde;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sylatix.mcbp.lde.containers.DigitalizedCardTemplate;
import com.sylatix.mcbp.lde.data.SessionKey;
import com.sylatix.mcbp.remotemanagement.mcbpV1.ServiceRequestUtils.ServiceRequestEnum;
import com.sylatix.mcbp.remotemanagement.mcbpV1.actions.MpaActionBase;
import com.sylatix.mcbp.remotemanagement.mcbpV1.profile.DcCpMpp;
import com.sylatix.mobile_api.bytes.ByteArray;

import java.util.ArrayList;
import java.util.List;

import cardlayout.CardLayoutDescription;

/**
 * {@link McbpDataBase} kept in an SQLite database of the application.
 */
public class AndroidBasicMcbpDataBase implements McbpDataBase, DatabaseEventListener {

    /**
     * Name of the database file handed to the helper; changing it starts a new, empty database and
     * leaves the old file behind.
     */
    private static final String DATABASE_NAME = "mcbp_lde.db";

    private static final String TABLE_MPA_ACTION = "mpa_action";
    private static final String TABLE_TOKEN_REFERENCE = "token_reference";
    private static final String TABLE_ENVIRONMENT = "environment";
    private static final String TABLE_MOBILE_KEY = "mobile_key";
    private static final String TABLE_DIGITIZED_CARD = "digitized_card";
    private static final String TABLE_SESSION_KEY = "session_key";
    private static final String TABLE_CREDENTIAL_STATUS = "transaction_credential_status";
    private static final String TABLE_TRANSACTION_LOG = "transaction_log";

    /**
     * Column names shared across tables; COLUMN_ATC, for example, appears in the session key,
     * credential status and transaction log tables, so renaming one changes all three schemas.
     */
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
    private static final String COLUMN_PROFILE = "profile";
    private static final String COLUMN_CVM = "cvm";
    private static final String COLUMN_CL_SUPPORTED = "cl_supported";
    private static final String COLUMN_RP_SUPPORTED = "rp_supported";
    private static final String COLUMN_CVM_RESET_TIMEOUT = "cvm_reset_timeout";
    private static final String COLUMN_DUAL_TAP_RESET_TIMEOUT = "dual_tap_reset_timeout";
    private static final String COLUMN_MAXIMUM_PIN_TRY = "maximum_pin_try";
    private static final String COLUMN_CARD_LAYOUT = "card_layout";
    private static final String COLUMN_CARD_METADATA = "card_metadata";
    private static final String COLUMN_SESSION_KEY_ID = "session_key_id";
    private static final String COLUMN_ATC = "atc";
    private static final String COLUMN_IDN = "idn";
    private static final String COLUMN_SESSION_KEY_UMD = "session_key_umd";
    private static final String COLUMN_SESSION_KEY_MD = "session_key_md";
    private static final String COLUMN_STATUS = "status";
    private static final String COLUMN_TIMESTAMP = "timestamp";
    private static final String COLUMN_AMOUNT = "amount";
    private static final String COLUMN_CURRENCY_CODE = "currency_code";
    private static final String COLUMN_TRANSACTION_DATE = "transaction_date";
    private static final String COLUMN_CRYPTOGRAM = "cryptogram";
    private static final String COLUMN_REMOTE_PAYMENT = "remote_payment";
    private static final String COLUMN_CARDHOLDER_VERIFIED = "cardholder_verified";

    /**
     * Opens the database and routes its creation and upgrade back to this object, which it
     * receives as the listener.
     */
    private final DatabaseHelper mDatabaseHelper;

    public AndroidBasicMcbpDataBase(Context context) {
        mDatabaseHelper = new DatabaseHelper(context, DATABASE_NAME, this);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement id records insertion order, which getAllMpaActions and deleteMpaAction
        // rely on; nothing is unique here, so identical actions may be queued more than once.
        db.execSQL("CREATE TABLE " + TABLE_MPA_ACTION + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_ENTITY_ID + " TEXT, "
                + COLUMN_SERVICE_TAG + " TEXT NOT NULL, "
                + COLUMN_SERVICE_DATA + " TEXT)");
        // At most one token unique reference per digitized card id.
        db.execSQL("CREATE TABLE " + TABLE_TOKEN_REFERENCE + " ("
                + COLUMN_DIGITIZED_CARD_ID + " TEXT PRIMARY KEY, "
                + COLUMN_TOKEN_UNIQUE_REFERENCE + " TEXT NOT NULL)");
        // Name is the key, so setEnvironmentValue's replace overwrites the former value of the
        // same name.
        db.execSQL("CREATE TABLE " + TABLE_ENVIRONMENT + " ("
                + COLUMN_NAME + " TEXT PRIMARY KEY, "
                + COLUMN_VALUE + " TEXT)");
        // One key per set id, card id and key type; storing the same triple again replaces the
        // key.
        db.execSQL("CREATE TABLE " + TABLE_MOBILE_KEY + " ("
                + COLUMN_MOBILE_KEY_SET_ID + " TEXT NOT NULL, "
                + COLUMN_DIGITIZED_CARD_ID + " TEXT NOT NULL, "
                + COLUMN_KEY_TYPE + " TEXT NOT NULL, "
                + COLUMN_KEY + " BLOB NOT NULL, "
                + "PRIMARY KEY (" + COLUMN_MOBILE_KEY_SET_ID + ", " + COLUMN_DIGITIZED_CARD_ID + ", "
                + COLUMN_KEY_TYPE + "))");
        // The card id is UNIQUE besides the autoincrement id, so a replace in insertDigitizedCard
        // removes the former row of that card; the boolean flags are kept as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + TABLE_DIGITIZED_CARD + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_DIGITIZED_CARD_ID + " TEXT NOT NULL UNIQUE, "
                + COLUMN_PROFILE + " TEXT NOT NULL, "
                + COLUMN_CVM + " TEXT, "
                + COLUMN_CL_SUPPORTED + " INTEGER NOT NULL, "
                + COLUMN_RP_SUPPORTED + " INTEGER NOT NULL, "
                + COLUMN_CVM_RESET_TIMEOUT + " INTEGER NOT NULL, "
                + COLUMN_DUAL_TAP_RESET_TIMEOUT + " INTEGER NOT NULL, "
                + COLUMN_MAXIMUM_PIN_TRY + " INTEGER NOT NULL, "
                + COLUMN_CARD_LAYOUT + " TEXT, "
                + COLUMN_CARD_METADATA + " TEXT)");
        // Keys are identified by card and key id; the ATC is a BLOB, and SQLite orders BLOBs byte
        // by byte, so for ATCs of equal length 00 01 sorts before 01 00 as their big-endian values
        // do.
        db.execSQL("CREATE TABLE " + TABLE_SESSION_KEY + " ("
                + COLUMN_DIGITIZED_CARD_ID + " TEXT NOT NULL, "
                + COLUMN_SESSION_KEY_ID + " TEXT NOT NULL, "
                + COLUMN_ATC + " BLOB NOT NULL, "
                + COLUMN_IDN + " BLOB, "
                + COLUMN_SESSION_KEY_UMD + " BLOB NOT NULL, "
                + COLUMN_SESSION_KEY_MD + " BLOB NOT NULL, "
                + "PRIMARY KEY (" + COLUMN_DIGITIZED_CARD_ID + ", " + COLUMN_SESSION_KEY_ID + "))");
        // One status per card and ATC, with the time of its last write in milliseconds.
        db.execSQL("CREATE TABLE " + TABLE_CREDENTIAL_STATUS + " ("
                + COLUMN_DIGITIZED_CARD_ID + " TEXT NOT NULL, "
                + COLUMN_ATC + " BLOB NOT NULL, "
                + COLUMN_STATUS + " TEXT NOT NULL, "
                + COLUMN_TIMESTAMP + " INTEGER NOT NULL, "
                + "PRIMARY KEY (" + COLUMN_DIGITIZED_CARD_ID + ", " + COLUMN_ATC + "))");
        // Append-only log: the byte columns may be NULL, while the two flags and the timestamp
        // must always be set.
        db.execSQL("CREATE TABLE " + TABLE_TRANSACTION_LOG + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_DIGITIZED_CARD_ID + " TEXT NOT NULL, "
                + COLUMN_ATC + " BLOB, "
                + COLUMN_AMOUNT + " BLOB, "
                + COLUMN_CURRENCY_CODE + " BLOB, "
                + COLUMN_TRANSACTION_DATE + " BLOB, "
                + COLUMN_CRYPTOGRAM + " BLOB, "
                + COLUMN_REMOTE_PAYMENT + " INTEGER NOT NULL, "
                + COLUMN_CARDHOLDER_VERIFIED + " INTEGER NOT NULL, "
                + COLUMN_TIMESTAMP + " INTEGER NOT NULL)");
    }

    /**
     * Ignores both version numbers: every table is dropped and recreated empty, so an upgrade
     * discards all cards, keys, statuses, logs and queued actions.
     */
    @Override
    public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MPA_ACTION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TOKEN_REFERENCE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ENVIRONMENT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MOBILE_KEY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DIGITIZED_CARD);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SESSION_KEY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CREDENTIAL_STATUS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRANSACTION_LOG);
        onCreate(db);
    }

    /**
     * Rows come back in ascending id order, that is, in insertion order; an empty table yields an
     * empty list. The tag is turned back into the enum by valueOf, which throws
     * IllegalArgumentException for a name that no constant of ServiceRequestEnum has.
     */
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

    /**
     * The tag is stored by its enum name so that getAllMpaActions can rebuild it with valueOf;
     * each call appends a new row even if an equal action is already queued.
     */
    @Override
    public void insertMpaAction(MpaActionBase action) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ENTITY_ID, action.getEntityId());
        values.put(COLUMN_SERVICE_TAG, action.getServiceTag().name());
        values.put(COLUMN_SERVICE_DATA, action.getServiceData());
        mDatabaseHelper.getWritableDatabase().insert(TABLE_MPA_ACTION, null, values);
    }

    /**
     * The subquery picks the lowest id among the rows with this tag and entity id, so only the
     * oldest duplicate goes: with matching rows 3 and 7, row 3 is deleted and row 7 stays queued.
     * A call that matches no row deletes nothing.
     */
    @Override
    public void deleteMpaAction(MpaActionBase action) {
        mDatabaseHelper.getWritableDatabase().execSQL("DELETE FROM " + TABLE_MPA_ACTION
                        + " WHERE " + COLUMN_ID + " = (SELECT " + COLUMN_ID + " FROM " + TABLE_MPA_ACTION
                        + " WHERE " + COLUMN_SERVICE_TAG + " = ? AND " + COLUMN_ENTITY_ID + " = ?"
                        + " ORDER BY " + COLUMN_ID + " ASC LIMIT 1)",
                new Object[]{action.getServiceTag().name(), action.getEntityId()});
    }

    /**
     * The card id is the primary key, so the cursor holds at most one row; no row gives null.
     */
    @Override
    public String getTokenUniqueReference(String digitizedCardId) {
        try (Cursor cursor = mDatabaseHelper.getReadableDatabase().query(TABLE_TOKEN_REFERENCE,
                new String[]{COLUMN_TOKEN_UNIQUE_REFERENCE},
                COLUMN_DIGITIZED_CARD_ID + " = ?", new String[]{digitizedCardId},
                null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * No row for the name gives null, which is also what a name removed by
     * setEnvironmentValue(name, null) returns.
     */
    @Override
    public String getEnvironmentValue(String name) {
        try (Cursor cursor = mDatabaseHelper.getReadableDatabase().query(TABLE_ENVIRONMENT,
                new String[]{COLUMN_VALUE},
                COLUMN_NAME + " = ?", new String[]{name},
                null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * A null value deletes the row instead of storing NULL, so reading the name afterwards returns
     * null.
     */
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

    /**
     * Replaces any key already stored for the same set, card and type.
     */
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

    /**
     * The profile is stored as the JSON of toJsonString and read back through DcCpMpp.valueOf, so
     * the two must stay in step. A card without a layout stores NULL, which getAllDigitizedCards
     * turns back into null.
     */
    @Override
    public void insertDigitizedCard(DigitalizedCardTemplate card) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_DIGITIZED_CARD_ID, card.getDigitizedCardId());
        values.put(COLUMN_PROFILE, card.getDcCpMpp().toJsonString());
        values.put(COLUMN_CVM, card.getCvm());
        values.put(COLUMN_CL_SUPPORTED, card.isClSupported());
        values.put(COLUMN_RP_SUPPORTED, card.isRpSupported());
        values.put(COLUMN_CVM_RESET_TIMEOUT, card.getCvmResetTimeout());
        values.put(COLUMN_DUAL_TAP_RESET_TIMEOUT, card.getDualTapResetTimeout());
        values.put(COLUMN_MAXIMUM_PIN_TRY, card.getMaximumPinTry());
        values.put(COLUMN_CARD_LAYOUT, card.getCld() == null ? null : card.getCld().getDescription());
        values.put(COLUMN_CARD_METADATA, card.getCardMetadata());
        mDatabaseHelper.getWritableDatabase().insertWithOnConflict(TABLE_DIGITIZED_CARD, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The cursor indexes 0 to 9 follow the order of the projection below, so adding or moving a
     * column means renumbering the reads too; the flags are read back as true for any value but 0.
     */
    @Override
    public List<DigitalizedCardTemplate> getAllDigitizedCards() {
        List<DigitalizedCardTemplate> cards = new ArrayList<>();
        try (Cursor cursor = mDatabaseHelper.getReadableDatabase().query(TABLE_DIGITIZED_CARD,
                new String[]{COLUMN_DIGITIZED_CARD_ID, COLUMN_PROFILE, COLUMN_CVM, COLUMN_CL_SUPPORTED,
                        COLUMN_RP_SUPPORTED, COLUMN_CVM_RESET_TIMEOUT, COLUMN_DUAL_TAP_RESET_TIMEOUT,
                        COLUMN_MAXIMUM_PIN_TRY, COLUMN_CARD_LAYOUT, COLUMN_CARD_METADATA},
                null, null, null, null, COLUMN_ID + " ASC")) {
            while (cursor.moveToNext()) {
                cards.add(new DigitalizedCardTemplate(cursor.getString(0), DcCpMpp.valueOf(cursor.getString(1)),
                        cursor.getString(2), cursor.getInt(3) != 0, cursor.getInt(4) != 0, cursor.getInt(5),
                        cursor.getInt(6), cursor.getInt(7),
                        cursor.isNull(8) ? null : new CardLayoutDescription(cursor.getString(8)), cursor.getString(9)));
            }
        }
        return cards;
    }

    /**
     * A session key without an IDN stores NULL in that column, which getFirstSessionKey reads back
     * as null; a key with the same card and id replaces the old one.
     */
    @Override
    public void insertSessionKey(String digitizedCardId, SessionKey sessionKey) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_DIGITIZED_CARD_ID, digitizedCardId);
        values.put(COLUMN_SESSION_KEY_ID, sessionKey.getId());
        values.put(COLUMN_ATC, sessionKey.getAtc().h());
        values.put(COLUMN_IDN, sessionKey.getIdn() == null ? null : sessionKey.getIdn().h());
        values.put(COLUMN_SESSION_KEY_UMD, sessionKey.getSessionKeyUmd().h());
        values.put(COLUMN_SESSION_KEY_MD, sessionKey.getSessionKeyMd().h());
        mDatabaseHelper.getWritableDatabase().insertWithOnConflict(TABLE_SESSION_KEY, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns the key with the lowest ATC in byte order, limited to one row, or null when the card
     * has none; the key stays stored, so a caller that uses it has to remove it with
     * deleteSessionKey.
     */
    @Override
    public SessionKey getFirstSessionKey(String digitizedCardId) {
        try (Cursor cursor = mDatabaseHelper.getReadableDatabase().query(TABLE_SESSION_KEY,
                new String[]{COLUMN_SESSION_KEY_ID, COLUMN_ATC, COLUMN_IDN, COLUMN_SESSION_KEY_UMD,
                        COLUMN_SESSION_KEY_MD},
                COLUMN_DIGITIZED_CARD_ID + " = ?", new String[]{digitizedCardId},
                null, null, COLUMN_ATC + " ASC", "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new SessionKey(cursor.getString(0), ByteArray.q(cursor.getBlob(1)),
                    cursor.isNull(2) ? null : ByteArray.q(cursor.getBlob(2)),
                    ByteArray.q(cursor.getBlob(3)), ByteArray.q(cursor.getBlob(4)));
        }
    }

    /**
     * COUNT(*) always yields one row, holding 0 for a card without keys; the fallback of 0 covers
     * a cursor with no row.
     */
    @Override
    public int getSessionKeyCount(String digitizedCardId) {
        try (Cursor cursor = mDatabaseHelper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM "
                        + TABLE_SESSION_KEY + " WHERE " + COLUMN_DIGITIZED_CARD_ID + " = ?",
                new String[]{digitizedCardId})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * Removes a key by card and id; an id that is not stored leaves the table as it was.
     */
    @Override
    public void deleteSessionKey(String digitizedCardId, String sessionKeyId) {
        mDatabaseHelper.getWritableDatabase().delete(TABLE_SESSION_KEY,
                COLUMN_DIGITIZED_CARD_ID + " = ? AND " + COLUMN_SESSION_KEY_ID + " = ?",
                new String[]{digitizedCardId, sessionKeyId});
    }

    /**
     * A later status for the same card and ATC replaces the earlier row, and the timestamp is
     * refreshed on each write.
     */
    @Override
    public void insertOrUpdateTransactionCredentialStatus(String digitizedCardId, byte[] atc, String status) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_DIGITIZED_CARD_ID, digitizedCardId);
        values.put(COLUMN_ATC, atc);
        values.put(COLUMN_STATUS, status);
        values.put(COLUMN_TIMESTAMP, System.currentTimeMillis());
        mDatabaseHelper.getWritableDatabase().insertWithOnConflict(TABLE_CREDENTIAL_STATUS, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * insertOrThrow raises SQLException when the row cannot be written, where insert would return
     * -1; the timestamp is the time of storing, not a value of the transaction.
     */
    @Override
    public void insertTransactionLog(TransactionLog transactionLog) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_DIGITIZED_CARD_ID, transactionLog.getDigitizedCardId());
        values.put(COLUMN_ATC, bytesOf(transactionLog.getAtc()));
        values.put(COLUMN_AMOUNT, bytesOf(transactionLog.getAmount()));
        values.put(COLUMN_CURRENCY_CODE, bytesOf(transactionLog.getCurrencyCode()));
        values.put(COLUMN_TRANSACTION_DATE, bytesOf(transactionLog.getTransactionDate()));
        values.put(COLUMN_CRYPTOGRAM, bytesOf(transactionLog.getCryptogram()));
        values.put(COLUMN_REMOTE_PAYMENT, transactionLog.isRemotePayment());
        values.put(COLUMN_CARDHOLDER_VERIFIED, transactionLog.isCardholderVerified());
        values.put(COLUMN_TIMESTAMP, System.currentTimeMillis());
        mDatabaseHelper.getWritableDatabase().insertOrThrow(TABLE_TRANSACTION_LOG, null, values);
    }

    /**
     * Keeps absent transaction values as NULL in their columns instead of failing on a null
     * ByteArray.
     */
    private static byte[] bytesOf(ByteArray value) {
        return value == null ? null : value.h();
    }
}
