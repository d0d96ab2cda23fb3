/*
 * Stores and loads OperationEntity rows in one SQLite table through Room, mapping each of the
 * entity's 36 fields to its own column. Writes bind fields to statement placeholders by position,
 * while reads find columns by name on a cursor and rebuild entities through the entity's
 * constructor. Both directions use the same converter fields, so a value written by one converter
 * method is read back by its partner. Each write runs inside its own transaction that commits only
 * if no exception escapes, and each pooled statement or query is released in a finally block. Two
 * methods hand their work to default bodies on the OperationDao interface, one of them wrapped in
 * a transaction.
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.database.model.GoodEntity;
import converters.BigDecimalConverter;
import converters.CurrencyConverter;
import converters.GoodEntityListConverter;
import converters.OperationDirectionConverter;
import converters.OperationStatusConverter;
import converters.OperationTypeConverter;
import converters.PayeeIdentifierTypeConverter;
import converters.ShowcaseFormatConverter;
import converters.StringListConverter;
import converters.StringMapConverter;
import ru.quasano.money.core.model.Currency;
import ru.quasano.money.database.entity.OperationEntity;
import ru.quasano.money.model.Operation;
import ru.quasano.money.model.OperationStatus;
import ru.quasano.money.model.PayeeIdentifierType;
import ru.quasano.money.showcase.model.ShowcaseReference;

/**
 * Room's DAO for the OperationEntity table. Every method runs synchronously on the calling thread
 * and returns plain values or nothing, never a deferred or observable result. Most methods call
 * assertNotSuspendingTransaction before touching the database; the two that delegate to interface
 * default bodies do not.
 */
@SuppressWarnings("unchecked")
public final class OperationDaoImpl implements OperationDao {
  /**
   * The database that every adapter and shared statement is bound to; it provides transactions,
   * compiled statements and query cursors for all methods below.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE. insertOperation and insertAll both go through
   * this one adapter, so they share its cached statement and its 36-column binding order.
   */
  private final EntityInsertionAdapter<OperationEntity> __insertionAdapterOfOperationEntity;

  /**
   * Deletes a single row matched by the entity's operation_id; the entity's other fields play no
   * part in the delete.
   */
  private final EntityDeletionOrUpdateAdapter<OperationEntity> __deletionAdapterOfOperationEntity;

  /**
   * Rewrites every column of the row whose operation_id equals the entity's id, operation_id
   * itself included; updateOperation goes through it.
   */
  private final EntityDeletionOrUpdateAdapter<OperationEntity> __updateAdapterOfOperationEntity;

  /**
   * Cached DELETE statements, one per fixed query. Each is acquired, bound, run and released by
   * its matching delete method; if the cached instance is already held by another caller, acquire
   * hands out a fresh statement instead of blocking.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAccount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAccountAndDirection;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAccountStatusType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Enum-like columns (status, direction, type, recipient type, showcase format) hold the Integer
   * that each converter's toOrdinal returns and are rebuilt with fromOrdinal. One instance per DAO
   * serves inserts, updates and every read, so the write and read mapping of each column comes
   * from the same object.
   */
  private final OperationStatusConverter __operationStatusConverter = new OperationStatusConverter();

  private final OperationDirectionConverter __operationDirectionConverter = new OperationDirectionConverter();

  /**
   * Turns the amount, exchange amount, amount due and fee into Double for bindDouble and back with
   * fromDouble on read, so the value kept in the table is a double, not decimal text.
   */
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  /**
   * Maps the four currency fields to the text that toAlphaCode returns and back with
   * fromAlphaCode; each currency column sits right after its amount column.
   */
  private final CurrencyConverter __currencyConverter = new CurrencyConverter();

  private final OperationTypeConverter __operationTypeConverter = new OperationTypeConverter();

  private final PayeeIdentifierTypeConverter __payeeIdentifierTypeConverter = new PayeeIdentifierTypeConverter();

  /**
   * Serializes the payment parameter map into one text column as JSON, so the whole map is
   * rewritten on every insert or update of the entity.
   */
  private final StringMapConverter __stringMapConverter = new StringMapConverter();

  private final GoodEntityListConverter __goodEntityListConverter = new GoodEntityListConverter();

  /**
   * Keeps the list of available operation names as one JSON text column.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final ShowcaseFormatConverter __showcaseFormatConverter = new ShowcaseFormatConverter();

  /**
   * Builds each adapter and shared statement once per DAO. The anonymous classes supply only SQL
   * text and binding code; no SQL is compiled here, because a statement is compiled on its first
   * acquire.
   */
  public OperationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOperationEntity = new EntityInsertionAdapter<OperationEntity>(__db) {
      @Override
      public String createQuery() {
        // Column list and placeholders are positional: the Nth column takes the value bound at
        // index N in bind below, so adding, removing or reordering a column means changing both in
        // step. OR REPLACE turns a clash on a unique or primary key into deleting the old row and
        // inserting the new one instead of failing.
        return "INSERT OR REPLACE INTO `OperationEntity` (`operation_id`,`account_id`,`status`,`datetime`,`title`,`pattern_id`,`group_id`,`direction`,`amount`,`amount_currency`,`exchange_amount`,`exchange_amount_currency`,`amount_due`,`amount_due_currency`,`fee`,`fee_currency`,`label`,`favorite`,`type`,`sender`,`recipient`,`recipientType`,`message`,`comment`,`codepro`,`protection_code`,`expires`,`answer_datetime`,`details`,`repeatable`,`payment_parameters`,`article`,`bonus`,`available_operations`,`is_sbp_operation`,`showcase_reference_format`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OperationEntity value) {
        // Absent text goes through bindNull because the framework statement rejects a null string
        // in bindString; this if/else shape repeats for every nullable String and Long field.
        if (value.getOperationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOperationId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountId());
        }
        final Integer _tmp;
        // A null from toOrdinal is stored as NULL. On read, whatever fromOrdinal makes of that
        // NULL must be non-null, or the read methods throw, so status has to convert to a value on
        // both sides.
        _tmp = __operationStatusConverter.toOrdinal(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // The null check must come first: passing a null Long to bindLong would unbox it and throw
        // NullPointerException. The same guard protects expires and answer datetime.
        if (value.getDatetime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDatetime());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getPatternId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPatternId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGroupId());
        }
        final Integer _tmp_1;
        _tmp_1 = __operationDirectionConverter.toOrdinal(value.getDirection());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Double _tmp_2;
        // Each money value is split across two columns: the number here as a double and, at the
        // next index, its currency code. The same pairing repeats for exchange amount, amount due
        // and fee at indexes 11 to 16.
        _tmp_2 = __bigDecimalConverter.toDouble(value.getAmount());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, _tmp_2);
        }
        final String _tmp_3;
        // The currency is kept as the text code from toAlphaCode; a null code, whatever its cause,
        // is stored as NULL rather than as an empty string.
        _tmp_3 = __currencyConverter.toAlphaCode(value.getAmountCurrency());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final Double _tmp_4;
        _tmp_4 = __bigDecimalConverter.toDouble(value.getExchangeAmount());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __currencyConverter.toAlphaCode(value.getExchangeAmountCurrency());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        final Double _tmp_6;
        _tmp_6 = __bigDecimalConverter.toDouble(value.getAmountDue());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __currencyConverter.toAlphaCode(value.getAmountDueCurrency());
        if (_tmp_7 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_7);
        }
        final Double _tmp_8;
        _tmp_8 = __bigDecimalConverter.toDouble(value.getFee());
        if (_tmp_8 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __currencyConverter.toAlphaCode(value.getFeeCurrency());
        if (_tmp_9 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_9);
        }
        if (value.getLabel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLabel());
        }
        // Primitive booleans cannot be null, so favorite is written as 1 or 0 with no NULL branch;
        // codepro, repeatable and is_sbp_operation follow the same rule at indexes 25, 30 and 35.
        final int _tmp_10;
        _tmp_10 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(18, _tmp_10);
        final Integer _tmp_11;
        _tmp_11 = __operationTypeConverter.toOrdinal(value.getType());
        if (_tmp_11 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_11);
        }
        if (value.getSender() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSender());
        }
        if (value.getRecipient() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRecipient());
        }
        final Integer _tmp_12;
        _tmp_12 = __payeeIdentifierTypeConverter.toOrdinal(value.getRecipientType());
        if (_tmp_12 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_12);
        }
        if (value.getMessage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMessage());
        }
        if (value.getComment() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getComment());
        }
        final int _tmp_13;
        _tmp_13 = value.isCodePro() ? 1 : 0;
        stmt.bindLong(25, _tmp_13);
        if (value.getProtectionCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getProtectionCode());
        }
        if (value.getExpires() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getExpires());
        }
        if (value.getAnswerDatetime() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getAnswerDatetime());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDetails());
        }
        final int _tmp_14;
        _tmp_14 = value.isRepeatable() ? 1 : 0;
        stmt.bindLong(30, _tmp_14);
        final String _tmp_15;
        // A null from toJson is stored as NULL, and the read methods hand that NULL straight back
        // to fromJson.
        _tmp_15 = __stringMapConverter.toJson(value.getPaymentParameters());
        if (_tmp_15 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_15);
        }
        final String _tmp_16;
        // Article and bonus share one converter. On read, a NULL column turns straight into a null
        // list without calling fromJson, so fromJson is never handed null. The map and
        // string-list columns, by contrast, pass null through to their converters' fromJson.
        _tmp_16 = __goodEntityListConverter.toJson(value.getArticle());
        if (_tmp_16 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_16);
        }
        final String _tmp_17;
        _tmp_17 = __goodEntityListConverter.toJson(value.getBonus());
        if (_tmp_17 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_17);
        }
        final String _tmp_18;
        _tmp_18 = __stringListConverter.toJson(value.getAvailableOperations());
        if (_tmp_18 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_18);
        }
        final int _tmp_19;
        _tmp_19 = value.isSbpOperation() ? 1 : 0;
        stmt.bindLong(35, _tmp_19);
        final Integer _tmp_20;
        // The showcase format is the last column and may be NULL; reads accept a null format
        // without throwing, unlike status, direction and type.
        _tmp_20 = __showcaseFormatConverter.toOrdinal(value.getShowcaseReferenceFormat());
        if (_tmp_20 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_20);
        }
      }
    };
    // Binds only the id into its single placeholder. With a null id the WHERE clause compares
    // against NULL, which is never true, so nothing is deleted.
    this.__deletionAdapterOfOperationEntity = new EntityDeletionOrUpdateAdapter<OperationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OperationEntity` WHERE `operation_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OperationEntity value) {
        if (value.getOperationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOperationId());
        }
      }
    };
    // Writes every field back with the same index layout as the insertion adapter, then uses the
    // entity's id once more to pick the row to change.
    this.__updateAdapterOfOperationEntity = new EntityDeletionOrUpdateAdapter<OperationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE covers conflicts the update itself causes: if the new values clash with
        // another row on a unique key, that other row is deleted so the update can proceed. If no
        // row has this operation_id, nothing changes and no row is inserted.
        return "UPDATE OR REPLACE `OperationEntity` SET `operation_id` = ?,`account_id` = ?,`status` = ?,`datetime` = ?,`title` = ?,`pattern_id` = ?,`group_id` = ?,`direction` = ?,`amount` = ?,`amount_currency` = ?,`exchange_amount` = ?,`exchange_amount_currency` = ?,`amount_due` = ?,`amount_due_currency` = ?,`fee` = ?,`fee_currency` = ?,`label` = ?,`favorite` = ?,`type` = ?,`sender` = ?,`recipient` = ?,`recipientType` = ?,`message` = ?,`comment` = ?,`codepro` = ?,`protection_code` = ?,`expires` = ?,`answer_datetime` = ?,`details` = ?,`repeatable` = ?,`payment_parameters` = ?,`article` = ?,`bonus` = ?,`available_operations` = ?,`is_sbp_operation` = ?,`showcase_reference_format` = ? WHERE `operation_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OperationEntity value) {
        // Indexes 1 to 36 mirror the insertion adapter exactly; only index 37, bound at the end,
        // has no counterpart there.
        if (value.getOperationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOperationId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountId());
        }
        final Integer _tmp;
        _tmp = __operationStatusConverter.toOrdinal(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getDatetime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDatetime());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getPatternId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPatternId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGroupId());
        }
        final Integer _tmp_1;
        _tmp_1 = __operationDirectionConverter.toOrdinal(value.getDirection());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Double _tmp_2;
        _tmp_2 = __bigDecimalConverter.toDouble(value.getAmount());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __currencyConverter.toAlphaCode(value.getAmountCurrency());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final Double _tmp_4;
        _tmp_4 = __bigDecimalConverter.toDouble(value.getExchangeAmount());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __currencyConverter.toAlphaCode(value.getExchangeAmountCurrency());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        final Double _tmp_6;
        _tmp_6 = __bigDecimalConverter.toDouble(value.getAmountDue());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __currencyConverter.toAlphaCode(value.getAmountDueCurrency());
        if (_tmp_7 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_7);
        }
        final Double _tmp_8;
        _tmp_8 = __bigDecimalConverter.toDouble(value.getFee());
        if (_tmp_8 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __currencyConverter.toAlphaCode(value.getFeeCurrency());
        if (_tmp_9 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_9);
        }
        if (value.getLabel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLabel());
        }
        final int _tmp_10;
        _tmp_10 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(18, _tmp_10);
        final Integer _tmp_11;
        _tmp_11 = __operationTypeConverter.toOrdinal(value.getType());
        if (_tmp_11 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_11);
        }
        if (value.getSender() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSender());
        }
        if (value.getRecipient() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRecipient());
        }
        final Integer _tmp_12;
        _tmp_12 = __payeeIdentifierTypeConverter.toOrdinal(value.getRecipientType());
        if (_tmp_12 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_12);
        }
        if (value.getMessage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMessage());
        }
        if (value.getComment() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getComment());
        }
        final int _tmp_13;
        _tmp_13 = value.isCodePro() ? 1 : 0;
        stmt.bindLong(25, _tmp_13);
        if (value.getProtectionCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getProtectionCode());
        }
        if (value.getExpires() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getExpires());
        }
        if (value.getAnswerDatetime() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getAnswerDatetime());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDetails());
        }
        final int _tmp_14;
        _tmp_14 = value.isRepeatable() ? 1 : 0;
        stmt.bindLong(30, _tmp_14);
        final String _tmp_15;
        _tmp_15 = __stringMapConverter.toJson(value.getPaymentParameters());
        if (_tmp_15 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_15);
        }
        final String _tmp_16;
        _tmp_16 = __goodEntityListConverter.toJson(value.getArticle());
        if (_tmp_16 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_16);
        }
        final String _tmp_17;
        _tmp_17 = __goodEntityListConverter.toJson(value.getBonus());
        if (_tmp_17 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_17);
        }
        final String _tmp_18;
        _tmp_18 = __stringListConverter.toJson(value.getAvailableOperations());
        if (_tmp_18 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_18);
        }
        final int _tmp_19;
        _tmp_19 = value.isSbpOperation() ? 1 : 0;
        stmt.bindLong(35, _tmp_19);
        final Integer _tmp_20;
        _tmp_20 = __showcaseFormatConverter.toOrdinal(value.getShowcaseReferenceFormat());
        if (_tmp_20 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_20);
        }
        // Index 37 feeds the WHERE clause. Because index 1 sets operation_id to the same value,
        // the id never changes through this adapter; a null id matches no row and the update has
        // no effect.
        if (value.getOperationId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getOperationId());
        }
      }
    };
    // Removes every operation of one account; a null account id is bound as NULL, which equals
    // nothing, so no row is removed.
    this.__preparedStmtOfDeleteByAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OperationEntity where account_id = ?";
        return _query;
      }
    };
    // Direction is compared as a raw integer, so callers must pass the same number that the
    // direction converter's toOrdinal wrote for the wanted direction.
    this.__preparedStmtOfDeleteByAccountAndDirection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OperationEntity where account_id = ? AND direction = ?";
        return _query;
      }
    };
    // The parentheses keep the OR inside the filter. Without them AND binds tighter, so the query
    // would read as (account AND status AND first type) OR second type and delete rows of the
    // second type from every account and status.
    this.__preparedStmtOfDeleteByAccountStatusType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OperationEntity WHERE account_id = ? AND status = ? AND (type = ? OR type = ?)";
        return _query;
      }
    };
    // Empties the whole table with no filter; only clear uses it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OperationEntity";
        return _query;
      }
    };
  }

  /**
   * Returns every stored operation of the given account as a new list, in whatever order SQLite
   * yields, since the query has no ORDER BY. A null accountId binds NULL, which equals nothing, so
   * the result is an empty list.
   */
  @Override
  public List<OperationEntity> findByAccount(final String accountId) {
    final String _sql = "SELECT * FROM OperationEntity WHERE account_id = ?";
    // Takes a pooled query object sized for one argument; the count must match the single
    // placeholder, and the object goes back to the pool through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    // Room's guard that this blocking read is not made inside a suspending transaction; it runs
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The false flag tells Room not to copy the cursor into memory first, and the null means the
    // query has no cancellation signal; the live cursor is read directly and closed in the finally
    // block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the per-row code uses
      // plain indexes; a column missing from the table throws here rather than letting a wrong
      // column be read.
      final int _cursorIndexOfOperationId = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPatternId = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfAmountCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_currency");
      final int _cursorIndexOfExchangeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_amount");
      final int _cursorIndexOfExchangeAmountCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_amount_currency");
      final int _cursorIndexOfAmountDue = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_due");
      final int _cursorIndexOfAmountDueCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_due_currency");
      final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
      final int _cursorIndexOfFeeCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_currency");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
      final int _cursorIndexOfRecipientType = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCodePro = CursorUtil.getColumnIndexOrThrow(_cursor, "codepro");
      final int _cursorIndexOfProtectionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "protection_code");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final int _cursorIndexOfAnswerDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_datetime");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfRepeatable = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatable");
      final int _cursorIndexOfPaymentParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_parameters");
      final int _cursorIndexOfArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "article");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
      final int _cursorIndexOfAvailableOperations = CursorUtil.getColumnIndexOrThrow(_cursor, "available_operations");
      final int _cursorIndexOfIsSbpOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sbp_operation");
      final int _cursorIndexOfShowcaseReferenceFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "showcase_reference_format");
      // The list is sized from getCount up front. With no matching rows the loop never runs and an
      // empty, non-null list is returned.
      final List<OperationEntity> _result = new ArrayList<OperationEntity>(_cursor.getCount());
      // The cursor starts before the first row, so each pass of moveToNext handles exactly one row
      // and the loop ends when the rows run out.
      while(_cursor.moveToNext()) {
        final OperationEntity _item;
        final String _tmpOperationId;
        // Each nullable column is tested with isNull before reading, so Long and Integer fields
        // get null for a stored NULL instead of the primitive value a getter would return.
        if (_cursor.isNull(_cursorIndexOfOperationId)) {
          _tmpOperationId = null;
        } else {
          _tmpOperationId = _cursor.getString(_cursorIndexOfOperationId);
        }
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final OperationStatus _tmpStatus;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
        }
        // Status is required: a null from fromOrdinal throws IllegalStateException, which abandons
        // the whole query instead of skipping the row; the finally block still closes the cursor
        // and releases the statement.
        _tmpStatus = __operationStatusConverter.fromOrdinal(_tmp);
        if (_tmpStatus == null) {
          throw new IllegalStateException("Expected non-null ru.quasano.money.model.OperationStatus, but it was null.");
        }
        // Datetime, expires and answer datetime are read as plain longs and boxed; a NULL stays
        // null instead of turning into zero.
        final Long _tmpDatetime;
        if (_cursor.isNull(_cursorIndexOfDatetime)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPatternId;
        if (_cursor.isNull(_cursorIndexOfPatternId)) {
          _tmpPatternId = null;
        } else {
          _tmpPatternId = _cursor.getString(_cursorIndexOfPatternId);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final Operation.Direction _tmpDirection;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfDirection);
        }
        // Direction is required in the same way as status; any row whose stored direction converts
        // to null makes the whole read fail.
        _tmpDirection = __operationDirectionConverter.fromOrdinal(_tmp_1);
        if (_tmpDirection == null) {
          throw new IllegalStateException("Expected non-null ru.quasano.money.model.Operation.Direction, but it was null.");
        }
        final BigDecimal _tmpAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfAmount);
        }
        // The amount is rebuilt from the stored double by fromDouble, which also receives null
        // when the column is NULL; the result goes on without a null check, so amounts are
        // optional.
        _tmpAmount = __bigDecimalConverter.fromDouble(_tmp_2);
        final Currency _tmpAmountCurrency;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAmountCurrency)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAmountCurrency);
        }
        // Currencies come back from their text code through fromAlphaCode, and a NULL column
        // reaches the converter as null.
        _tmpAmountCurrency = __currencyConverter.fromAlphaCode(_tmp_3);
        final BigDecimal _tmpExchangeAmount;
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfExchangeAmount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfExchangeAmount);
        }
        _tmpExchangeAmount = __bigDecimalConverter.fromDouble(_tmp_4);
        final Currency _tmpExchangeAmountCurrency;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfExchangeAmountCurrency)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfExchangeAmountCurrency);
        }
        _tmpExchangeAmountCurrency = __currencyConverter.fromAlphaCode(_tmp_5);
        final BigDecimal _tmpAmountDue;
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAmountDue)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfAmountDue);
        }
        _tmpAmountDue = __bigDecimalConverter.fromDouble(_tmp_6);
        final Currency _tmpAmountDueCurrency;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAmountDueCurrency)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAmountDueCurrency);
        }
        _tmpAmountDueCurrency = __currencyConverter.fromAlphaCode(_tmp_7);
        final BigDecimal _tmpFee;
        final Double _tmp_8;
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getDouble(_cursorIndexOfFee);
        }
        _tmpFee = __bigDecimalConverter.fromDouble(_tmp_8);
        final Currency _tmpFeeCurrency;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfFeeCurrency)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfFeeCurrency);
        }
        _tmpFeeCurrency = __currencyConverter.fromAlphaCode(_tmp_9);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final boolean _tmpFavorite;
        final int _tmp_10;
        // Boolean columns are read with getInt alone and any nonzero value counts as true: a
        // stored 1 gives true, 0 gives false, and a stored 2 would also give true.
        _tmp_10 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_10 != 0;
        final Operation.Type _tmpType;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfType);
        }
        // Type is the third required enum-like column; like status and direction, a null result
        // throws instead of building a partial entity.
        _tmpType = __operationTypeConverter.fromOrdinal(_tmp_11);
        if (_tmpType == null) {
          throw new IllegalStateException("Expected non-null ru.quasano.money.model.Operation.Type, but it was null.");
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpRecipient;
        if (_cursor.isNull(_cursorIndexOfRecipient)) {
          _tmpRecipient = null;
        } else {
          _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
        }
        final PayeeIdentifierType _tmpRecipientType;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfRecipientType)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfRecipientType);
        }
        // Recipient type is optional: whatever fromOrdinal returns, null included, goes straight
        // into the entity.
        _tmpRecipientType = __payeeIdentifierTypeConverter.fromOrdinal(_tmp_12);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final boolean _tmpCodePro;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfCodePro);
        _tmpCodePro = _tmp_13 != 0;
        final String _tmpProtectionCode;
        if (_cursor.isNull(_cursorIndexOfProtectionCode)) {
          _tmpProtectionCode = null;
        } else {
          _tmpProtectionCode = _cursor.getString(_cursorIndexOfProtectionCode);
        }
        final Long _tmpExpires;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmpExpires = null;
        } else {
          _tmpExpires = _cursor.getLong(_cursorIndexOfExpires);
        }
        final Long _tmpAnswerDatetime;
        if (_cursor.isNull(_cursorIndexOfAnswerDatetime)) {
          _tmpAnswerDatetime = null;
        } else {
          _tmpAnswerDatetime = _cursor.getLong(_cursorIndexOfAnswerDatetime);
        }
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final boolean _tmpRepeatable;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfRepeatable);
        _tmpRepeatable = _tmp_14 != 0;
        final Map<String, String> _tmpPaymentParameters;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfPaymentParameters)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfPaymentParameters);
        }
        _tmpPaymentParameters = __stringMapConverter.fromJson(_tmp_15);
        final List<GoodEntity> _tmpArticle;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfArticle)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfArticle);
        }
        // A NULL article column skips fromJson and yields a null list. Only non-null text reaches
        // the converter.
        if (_tmp_16 == null) {
          _tmpArticle = null;
        } else {
          _tmpArticle = __goodEntityListConverter.fromJson(_tmp_16);
        }
        final List<GoodEntity> _tmpBonus;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfBonus)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfBonus);
        }
        if (_tmp_17 == null) {
          _tmpBonus = null;
        } else {
          _tmpBonus = __goodEntityListConverter.fromJson(_tmp_17);
        }
        final List<String> _tmpAvailableOperations;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfAvailableOperations)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfAvailableOperations);
        }
        _tmpAvailableOperations = __stringListConverter.fromJson(_tmp_18);
        final boolean _tmpIsSbpOperation;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfIsSbpOperation);
        _tmpIsSbpOperation = _tmp_19 != 0;
        final ShowcaseReference.Format _tmpShowcaseReferenceFormat;
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfShowcaseReferenceFormat)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfShowcaseReferenceFormat);
        }
        _tmpShowcaseReferenceFormat = __showcaseFormatConverter.fromOrdinal(_tmp_20);
        // Arguments follow the entity constructor's parameter order. They are positional, so two
        // swapped fields of the same type would compile and land in the wrong place; the same call
        // appears in all four read methods and must change in all of them together.
        _item = new OperationEntity(_tmpOperationId,_tmpAccountId,_tmpStatus,_tmpDatetime,_tmpTitle,_tmpPatternId,_tmpGroupId,_tmpDirection,_tmpAmount,_tmpAmountCurrency,_tmpExchangeAmount,_tmpExchangeAmountCurrency,_tmpAmountDue,_tmpAmountDueCurrency,_tmpFee,_tmpFeeCurrency,_tmpLabel,_tmpFavorite,_tmpType,_tmpSender,_tmpRecipient,_tmpRecipientType,_tmpMessage,_tmpComment,_tmpCodePro,_tmpProtectionCode,_tmpExpires,_tmpAnswerDatetime,_tmpDetails,_tmpRepeatable,_tmpPaymentParameters,_tmpArticle,_tmpBonus,_tmpAvailableOperations,_tmpIsSbpOperation,_tmpShowcaseReferenceFormat);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when a row throws, so a
      // failed read leaves neither open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Stores one entity, replacing any row it clashes with on a unique key, inside a transaction of
   * its own; if the insert throws, the transaction ends without being marked successful and is
   * rolled back.
   */
  @Override
  public void insertOperation(final OperationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOperationEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores a list of entities inside one transaction, so either every row is written or, if any
   * insert throws, none are. An empty list opens and commits a transaction that writes nothing.
   */
  @Override
  public void insertAll(final List<OperationEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for every element and rebinds it per entity; two
      // entities that clash on a unique key leave only the later one in the table.
      __insertionAdapterOfOperationEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default processInTransaction body inside a transaction, so every change
   * it makes through this DAO commits together or is rolled back if it throws. Unlike the
   * single-statement writes, it calls no assertNotSuspendingTransaction first.
   */
  @Override
  public void processInTransaction(final String key) {
    // If the default body calls this class's write methods, their transactions nest inside this
    // one, and the combined work is committed only when this outermost transaction ends after
    // setTransactionSuccessful.
    __db.beginTransaction();
    try {
      // Body comes from the interface's default implementation
      OperationDao.DefaultImpls.processInTransaction(OperationDaoImpl.this, key);
      // Reached only when the default body returns normally; an exception skips it and
      // endTransaction then rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Delegates to the interface's default loadOperations body with no transaction or suspension
   * check of its own; any such guard comes from the methods that body calls.
   */
  @Override
  public List<OperationEntity> loadOperations(final String key) {
    return OperationDao.DefaultImpls.loadOperations(OperationDaoImpl.this, key);
  }

  /**
   * Overwrites the row that has the entity's operation_id in its own transaction; if no such row
   * exists the call changes nothing, and since the affected-row count from handle is dropped, the
   * caller is not told.
   */
  @Override
  public void updateOperation(final OperationEntity operation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOperationEntity.handle(operation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose operation_id is in the given list with one statement in one
   * transaction. The list itself must not be null, since its size is read first; a null element
   * binds NULL, which the IN test never matches.
   */
  @Override
  public void deleteByIds(final List<String> operationIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM OperationEntity where operation_id in (");
    final int _inputSize = operationIds.size();
    // One placeholder per id, comma-separated: three ids make the SQL end in in (?,?,?). An empty
    // list appends nothing, leaving in ().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call, because the SQL text depends on the list size and cannot be cached
    // like the fixed-query deletes.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : operationIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction starts and only execution runs inside it; an
    // exception there leaves the transaction unmarked, so endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all operations of one account in a transaction; a null account id binds NULL and
   * deletes nothing.
   */
  @Override
  public void deleteByAccount(final String accountId) {
    __db.assertNotSuspendingTransaction();
    // Acquires the cached statement, or a new one if another caller holds it; it must be returned
    // through release, which the finally block does after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccount.acquire();
    int _argIndex = 1;
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release lets the cached instance be handed out again and runs even when the delete throws,
      // so a failed delete does not keep the statement checked out.
      __preparedStmtOfDeleteByAccount.release(_stmt);
    }
  }

  /**
   * Deletes one account's operations that have the given direction, passed as the raw integer the
   * direction column holds.
   */
  @Override
  public void deleteByAccountAndDirection(final String accountId, final int direction) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccountAndDirection.acquire();
    int _argIndex = 1;
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountId);
    }
    _argIndex = 2;
    // The direction is bound as a long from a primitive int, so there is no null case; no
    // converter is applied, so the number must equal what toOrdinal stored.
    _stmt.bindLong(_argIndex, direction);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAccountAndDirection.release(_stmt);
    }
  }

  /**
   * Deletes one account's rows that have the given status and either of two type values, through
   * the parenthesised OR in the shared statement. Passing the same value for type and
   * operationType narrows the delete to a single type.
   */
  @Override
  public void deleteByAccountStatusAndTypes(final String accountId, final int status,
      final int type, final int operationType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccountStatusType.acquire();
    int _argIndex = 1;
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 4;
    // For status 1, type 2 and operationType 5, the account's rows with status 1 and type 2 or 5
    // are removed, while a row with status 1 and type 3 stays.
    _stmt.bindLong(_argIndex, operationType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAccountStatusType.release(_stmt);
    }
  }

  /**
   * Removes every operation of every account in one transaction.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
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

  /**
   * Reads exactly the rows the matching delete would remove: same account, status and two-type
   * filter, same raw integer arguments. Each row is mapped the same way as in findByAccount.
   */
  @Override
  public List<OperationEntity> findByAccountStatusAndTypes(final String accountId, final int status,
      final int type, final int operationType) {
    final String _sql = "SELECT * FROM OperationEntity WHERE account_id = ? AND status = ? AND (type = ? OR type = ?)";
    // Four arguments for the four placeholders, bound in the order they appear in the WHERE
    // clause, account first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    _statement.bindLong(_argIndex, operationType);
    // Here the suspension check runs after binding; it still comes before the cursor is opened,
    // which is the step it guards.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOperationId = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPatternId = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfAmountCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_currency");
      final int _cursorIndexOfExchangeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_amount");
      final int _cursorIndexOfExchangeAmountCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_amount_currency");
      final int _cursorIndexOfAmountDue = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_due");
      final int _cursorIndexOfAmountDueCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_due_currency");
      final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
      final int _cursorIndexOfFeeCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_currency");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
      final int _cursorIndexOfRecipientType = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCodePro = CursorUtil.getColumnIndexOrThrow(_cursor, "codepro");
      final int _cursorIndexOfProtectionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "protection_code");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final int _cursorIndexOfAnswerDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_datetime");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfRepeatable = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatable");
      final int _cursorIndexOfPaymentParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_parameters");
      final int _cursorIndexOfArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "article");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
      final int _cursorIndexOfAvailableOperations = CursorUtil.getColumnIndexOrThrow(_cursor, "available_operations");
      final int _cursorIndexOfIsSbpOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sbp_operation");
      final int _cursorIndexOfShowcaseReferenceFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "showcase_reference_format");
      // As in the other list queries, nothing matching yields an empty list, never null.
      final List<OperationEntity> _result = new ArrayList<OperationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OperationEntity _item;
        final String _tmpOperationId;
        if (_cursor.isNull(_cursorIndexOfOperationId)) {
          _tmpOperationId = null;
        } else {
          _tmpOperationId = _cursor.getString(_cursorIndexOfOperationId);
        }
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final OperationStatus _tmpStatus;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
        }
        // A required enum-like value that converts to null throws here and discards the rows
        // already collected, so one bad row makes the whole call fail.
        _tmpStatus = __operationStatusConverter.fromOrdinal(_tmp);
        if (_tmpStatus == null) {
          throw new IllegalStateException("Expected non-null ru.quasano.money.model.OperationStatus, but it was null.");
        }
        final Long _tmpDatetime;
        if (_cursor.isNull(_cursorIndexOfDatetime)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPatternId;
        if (_cursor.isNull(_cursorIndexOfPatternId)) {
          _tmpPatternId = null;
        } else {
          _tmpPatternId = _cursor.getString(_cursorIndexOfPatternId);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final Operation.Direction _tmpDirection;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfDirection);
        }
        _tmpDirection = __operationDirectionConverter.fromOrdinal(_tmp_1);
        if (_tmpDirection == null) {
          throw new IllegalStateException("Expected non-null ru.quasano.money.model.Operation.Direction, but it was null.");
        }
        final BigDecimal _tmpAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _tmpAmount = __bigDecimalConverter.fromDouble(_tmp_2);
        final Currency _tmpAmountCurrency;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAmountCurrency)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAmountCurrency);
        }
        _tmpAmountCurrency = __currencyConverter.fromAlphaCode(_tmp_3);
        final BigDecimal _tmpExchangeAmount;
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfExchangeAmount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfExchangeAmount);
        }
        _tmpExchangeAmount = __bigDecimalConverter.fromDouble(_tmp_4);
        final Currency _tmpExchangeAmountCurrency;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfExchangeAmountCurrency)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfExchangeAmountCurrency);
        }
        _tmpExchangeAmountCurrency = __currencyConverter.fromAlphaCode(_tmp_5);
        final BigDecimal _tmpAmountDue;
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAmountDue)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfAmountDue);
        }
        _tmpAmountDue = __bigDecimalConverter.fromDouble(_tmp_6);
        final Currency _tmpAmountDueCurrency;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAmountDueCurrency)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAmountDueCurrency);
        }
        _tmpAmountDueCurrency = __currencyConverter.fromAlphaCode(_tmp_7);
        final BigDecimal _tmpFee;
        final Double _tmp_8;
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getDouble(_cursorIndexOfFee);
        }
        _tmpFee = __bigDecimalConverter.fromDouble(_tmp_8);
        final Currency _tmpFeeCurrency;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfFeeCurrency)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfFeeCurrency);
        }
        _tmpFeeCurrency = __currencyConverter.fromAlphaCode(_tmp_9);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final boolean _tmpFavorite;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_10 != 0;
        final Operation.Type _tmpType;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfType);
        }
        // The type check sits between reading the column and building the entity, so a failing row
        // is never added to the result.
        _tmpType = __operationTypeConverter.fromOrdinal(_tmp_11);
        if (_tmpType == null) {
          throw new IllegalStateException("Expected non-null ru.quasano.money.model.Operation.Type, but it was null.");
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpRecipient;
        if (_cursor.isNull(_cursorIndexOfRecipient)) {
          _tmpRecipient = null;
        } else {
          _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
        }
        final PayeeIdentifierType _tmpRecipientType;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfRecipientType)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfRecipientType);
        }
        _tmpRecipientType = __payeeIdentifierTypeConverter.fromOrdinal(_tmp_12);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final boolean _tmpCodePro;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfCodePro);
        _tmpCodePro = _tmp_13 != 0;
        final String _tmpProtectionCode;
        if (_cursor.isNull(_cursorIndexOfProtectionCode)) {
          _tmpProtectionCode = null;
        } else {
          _tmpProtectionCode = _cursor.getString(_cursorIndexOfProtectionCode);
        }
        final Long _tmpExpires;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmpExpires = null;
        } else {
          _tmpExpires = _cursor.getLong(_cursorIndexOfExpires);
        }
        final Long _tmpAnswerDatetime;
        if (_cursor.isNull(_cursorIndexOfAnswerDatetime)) {
          _tmpAnswerDatetime = null;
        } else {
          _tmpAnswerDatetime = _cursor.getLong(_cursorIndexOfAnswerDatetime);
        }
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final boolean _tmpRepeatable;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfRepeatable);
        _tmpRepeatable = _tmp_14 != 0;
        final Map<String, String> _tmpPaymentParameters;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfPaymentParameters)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfPaymentParameters);
        }
        _tmpPaymentParameters = __stringMapConverter.fromJson(_tmp_15);
        final List<GoodEntity> _tmpArticle;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfArticle)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfArticle);
        }
        if (_tmp_16 == null) {
          _tmpArticle = null;
        } else {
          _tmpArticle = __goodEntityListConverter.fromJson(_tmp_16);
        }
        final List<GoodEntity> _tmpBonus;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfBonus)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfBonus);
        }
        if (_tmp_17 == null) {
          _tmpBonus = null;
        } else {
          _tmpBonus = __goodEntityListConverter.fromJson(_tmp_17);
        }
        final List<String> _tmpAvailableOperations;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfAvailableOperations)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfAvailableOperations);
        }
        _tmpAvailableOperations = __stringListConverter.fromJson(_tmp_18);
        final boolean _tmpIsSbpOperation;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfIsSbpOperation);
        _tmpIsSbpOperation = _tmp_19 != 0;
        final ShowcaseReference.Format _tmpShowcaseReferenceFormat;
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfShowcaseReferenceFormat)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfShowcaseReferenceFormat);
        }
        _tmpShowcaseReferenceFormat = __showcaseFormatConverter.fromOrdinal(_tmp_20);
        _item = new OperationEntity(_tmpOperationId,_tmpAccountId,_tmpStatus,_tmpDatetime,_tmpTitle,_tmpPatternId,_tmpGroupId,_tmpDirection,_tmpAmount,_tmpAmountCurrency,_tmpExchangeAmount,_tmpExchangeAmountCurrency,_tmpAmountDue,_tmpAmountDueCurrency,_tmpFee,_tmpFeeCurrency,_tmpLabel,_tmpFavorite,_tmpType,_tmpSender,_tmpRecipient,_tmpRecipientType,_tmpMessage,_tmpComment,_tmpCodePro,_tmpProtectionCode,_tmpExpires,_tmpAnswerDatetime,_tmpDetails,_tmpRepeatable,_tmpPaymentParameters,_tmpArticle,_tmpBonus,_tmpAvailableOperations,_tmpIsSbpOperation,_tmpShowcaseReferenceFormat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one operation by its id and returns null when no row matches, a null id included,
   * since comparing with NULL matches nothing.
   */
  @Override
  public OperationEntity findById(final String operationId) {
    final String _sql = "SELECT * FROM OperationEntity WHERE operation_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (operationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOperationId = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPatternId = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfAmountCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_currency");
      final int _cursorIndexOfExchangeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_amount");
      final int _cursorIndexOfExchangeAmountCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_amount_currency");
      final int _cursorIndexOfAmountDue = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_due");
      final int _cursorIndexOfAmountDueCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_due_currency");
      final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
      final int _cursorIndexOfFeeCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_currency");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
      final int _cursorIndexOfRecipientType = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCodePro = CursorUtil.getColumnIndexOrThrow(_cursor, "codepro");
      final int _cursorIndexOfProtectionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "protection_code");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final int _cursorIndexOfAnswerDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_datetime");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfRepeatable = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatable");
      final int _cursorIndexOfPaymentParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_parameters");
      final int _cursorIndexOfArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "article");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
      final int _cursorIndexOfAvailableOperations = CursorUtil.getColumnIndexOrThrow(_cursor, "available_operations");
      final int _cursorIndexOfIsSbpOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sbp_operation");
      final int _cursorIndexOfShowcaseReferenceFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "showcase_reference_format");
      final OperationEntity _result;
      // moveToFirst reads only the first matching row; if several rows ever share the id, the rest
      // are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpOperationId;
        if (_cursor.isNull(_cursorIndexOfOperationId)) {
          _tmpOperationId = null;
        } else {
          _tmpOperationId = _cursor.getString(_cursorIndexOfOperationId);
        }
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final OperationStatus _tmpStatus;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
        }
        _tmpStatus = __operationStatusConverter.fromOrdinal(_tmp);
        if (_tmpStatus == null) {
          throw new IllegalStateException("Expected non-null ru.quasano.money.model.OperationStatus, but it was null.");
        }
        final Long _tmpDatetime;
        if (_cursor.isNull(_cursorIndexOfDatetime)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPatternId;
        if (_cursor.isNull(_cursorIndexOfPatternId)) {
          _tmpPatternId = null;
        } else {
          _tmpPatternId = _cursor.getString(_cursorIndexOfPatternId);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final Operation.Direction _tmpDirection;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfDirection);
        }
        _tmpDirection = __operationDirectionConverter.fromOrdinal(_tmp_1);
        if (_tmpDirection == null) {
          throw new IllegalStateException("Expected non-null ru.quasano.money.model.Operation.Direction, but it was null.");
        }
        final BigDecimal _tmpAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _tmpAmount = __bigDecimalConverter.fromDouble(_tmp_2);
        final Currency _tmpAmountCurrency;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAmountCurrency)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAmountCurrency);
        }
        _tmpAmountCurrency = __currencyConverter.fromAlphaCode(_tmp_3);
        final BigDecimal _tmpExchangeAmount;
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfExchangeAmount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfExchangeAmount);
        }
        _tmpExchangeAmount = __bigDecimalConverter.fromDouble(_tmp_4);
        final Currency _tmpExchangeAmountCurrency;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfExchangeAmountCurrency)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfExchangeAmountCurrency);
        }
        _tmpExchangeAmountCurrency = __currencyConverter.fromAlphaCode(_tmp_5);
        final BigDecimal _tmpAmountDue;
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAmountDue)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfAmountDue);
        }
        _tmpAmountDue = __bigDecimalConverter.fromDouble(_tmp_6);
        final Currency _tmpAmountDueCurrency;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAmountDueCurrency)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAmountDueCurrency);
        }
        _tmpAmountDueCurrency = __currencyConverter.fromAlphaCode(_tmp_7);
        final BigDecimal _tmpFee;
        final Double _tmp_8;
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getDouble(_cursorIndexOfFee);
        }
        _tmpFee = __bigDecimalConverter.fromDouble(_tmp_8);
        final Currency _tmpFeeCurrency;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfFeeCurrency)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfFeeCurrency);
        }
        _tmpFeeCurrency = __currencyConverter.fromAlphaCode(_tmp_9);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final boolean _tmpFavorite;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_10 != 0;
        final Operation.Type _tmpType;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfType);
        }
        _tmpType = __operationTypeConverter.fromOrdinal(_tmp_11);
        if (_tmpType == null) {
          throw new IllegalStateException("Expected non-null ru.quasano.money.model.Operation.Type, but it was null.");
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpRecipient;
        if (_cursor.isNull(_cursorIndexOfRecipient)) {
          _tmpRecipient = null;
        } else {
          _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
        }
        final PayeeIdentifierType _tmpRecipientType;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfRecipientType)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfRecipientType);
        }
        _tmpRecipientType = __payeeIdentifierTypeConverter.fromOrdinal(_tmp_12);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final boolean _tmpCodePro;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfCodePro);
        _tmpCodePro = _tmp_13 != 0;
        final String _tmpProtectionCode;
        if (_cursor.isNull(_cursorIndexOfProtectionCode)) {
          _tmpProtectionCode = null;
        } else {
          _tmpProtectionCode = _cursor.getString(_cursorIndexOfProtectionCode);
        }
        final Long _tmpExpires;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmpExpires = null;
        } else {
          _tmpExpires = _cursor.getLong(_cursorIndexOfExpires);
        }
        final Long _tmpAnswerDatetime;
        if (_cursor.isNull(_cursorIndexOfAnswerDatetime)) {
          _tmpAnswerDatetime = null;
        } else {
          _tmpAnswerDatetime = _cursor.getLong(_cursorIndexOfAnswerDatetime);
        }
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final boolean _tmpRepeatable;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfRepeatable);
        _tmpRepeatable = _tmp_14 != 0;
        final Map<String, String> _tmpPaymentParameters;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfPaymentParameters)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfPaymentParameters);
        }
        _tmpPaymentParameters = __stringMapConverter.fromJson(_tmp_15);
        final List<GoodEntity> _tmpArticle;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfArticle)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfArticle);
        }
        if (_tmp_16 == null) {
          _tmpArticle = null;
        } else {
          _tmpArticle = __goodEntityListConverter.fromJson(_tmp_16);
        }
        final List<GoodEntity> _tmpBonus;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfBonus)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfBonus);
        }
        if (_tmp_17 == null) {
          _tmpBonus = null;
        } else {
          _tmpBonus = __goodEntityListConverter.fromJson(_tmp_17);
        }
        final List<String> _tmpAvailableOperations;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfAvailableOperations)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfAvailableOperations);
        }
        _tmpAvailableOperations = __stringListConverter.fromJson(_tmp_18);
        final boolean _tmpIsSbpOperation;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfIsSbpOperation);
        _tmpIsSbpOperation = _tmp_19 != 0;
        final ShowcaseReference.Format _tmpShowcaseReferenceFormat;
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfShowcaseReferenceFormat)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfShowcaseReferenceFormat);
        }
        _tmpShowcaseReferenceFormat = __showcaseFormatConverter.fromOrdinal(_tmp_20);
        // Built with the same constructor call as in the list queries, so a change to the entity's
        // fields must reach this spot too.
        _result = new OperationEntity(_tmpOperationId,_tmpAccountId,_tmpStatus,_tmpDatetime,_tmpTitle,_tmpPatternId,_tmpGroupId,_tmpDirection,_tmpAmount,_tmpAmountCurrency,_tmpExchangeAmount,_tmpExchangeAmountCurrency,_tmpAmountDue,_tmpAmountDueCurrency,_tmpFee,_tmpFeeCurrency,_tmpLabel,_tmpFavorite,_tmpType,_tmpSender,_tmpRecipient,_tmpRecipientType,_tmpMessage,_tmpComment,_tmpCodePro,_tmpProtectionCode,_tmpExpires,_tmpAnswerDatetime,_tmpDetails,_tmpRepeatable,_tmpPaymentParameters,_tmpArticle,_tmpBonus,_tmpAvailableOperations,_tmpIsSbpOperation,_tmpShowcaseReferenceFormat);
      } else {
        // No row matched, so the method returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an account's operations whose title contains the given text anywhere in it.
   */
  @Override
  public List<OperationEntity> searchByAccountAndTitle(final String accountId, final String title) {
    // The bound text is wrapped in % on both sides, so searching for tax matches Taxi and Syntax;
    // SQLite's LIKE ignores case only for ASCII letters by default, and a % or _ inside the search
    // text acts as a wildcard since nothing escapes it. Rows with a NULL title never match.
    final String _sql = "SELECT * FROM OperationEntity WHERE account_id = ? AND title LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    _argIndex = 2;
    // A null title makes the concatenated pattern NULL, so LIKE is never true and the result is
    // empty.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOperationId = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPatternId = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfAmountCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_currency");
      final int _cursorIndexOfExchangeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_amount");
      final int _cursorIndexOfExchangeAmountCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_amount_currency");
      final int _cursorIndexOfAmountDue = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_due");
      final int _cursorIndexOfAmountDueCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_due_currency");
      final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
      final int _cursorIndexOfFeeCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_currency");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
      final int _cursorIndexOfRecipientType = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCodePro = CursorUtil.getColumnIndexOrThrow(_cursor, "codepro");
      final int _cursorIndexOfProtectionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "protection_code");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final int _cursorIndexOfAnswerDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_datetime");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfRepeatable = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatable");
      final int _cursorIndexOfPaymentParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_parameters");
      final int _cursorIndexOfArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "article");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
      final int _cursorIndexOfAvailableOperations = CursorUtil.getColumnIndexOrThrow(_cursor, "available_operations");
      final int _cursorIndexOfIsSbpOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sbp_operation");
      final int _cursorIndexOfShowcaseReferenceFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "showcase_reference_format");
      final List<OperationEntity> _result = new ArrayList<OperationEntity>(_cursor.getCount());
      // Every matched row goes through the same mapping and the same required-value checks as in
      // findByAccount.
      while(_cursor.moveToNext()) {
        final OperationEntity _item;
        final String _tmpOperationId;
        if (_cursor.isNull(_cursorIndexOfOperationId)) {
          _tmpOperationId = null;
        } else {
          _tmpOperationId = _cursor.getString(_cursorIndexOfOperationId);
        }
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final OperationStatus _tmpStatus;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
        }
        _tmpStatus = __operationStatusConverter.fromOrdinal(_tmp);
        if (_tmpStatus == null) {
          throw new IllegalStateException("Expected non-null ru.quasano.money.model.OperationStatus, but it was null.");
        }
        final Long _tmpDatetime;
        if (_cursor.isNull(_cursorIndexOfDatetime)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPatternId;
        if (_cursor.isNull(_cursorIndexOfPatternId)) {
          _tmpPatternId = null;
        } else {
          _tmpPatternId = _cursor.getString(_cursorIndexOfPatternId);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final Operation.Direction _tmpDirection;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfDirection);
        }
        _tmpDirection = __operationDirectionConverter.fromOrdinal(_tmp_1);
        if (_tmpDirection == null) {
          throw new IllegalStateException("Expected non-null ru.quasano.money.model.Operation.Direction, but it was null.");
        }
        final BigDecimal _tmpAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _tmpAmount = __bigDecimalConverter.fromDouble(_tmp_2);
        final Currency _tmpAmountCurrency;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAmountCurrency)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAmountCurrency);
        }
        _tmpAmountCurrency = __currencyConverter.fromAlphaCode(_tmp_3);
        final BigDecimal _tmpExchangeAmount;
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfExchangeAmount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfExchangeAmount);
        }
        _tmpExchangeAmount = __bigDecimalConverter.fromDouble(_tmp_4);
        final Currency _tmpExchangeAmountCurrency;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfExchangeAmountCurrency)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfExchangeAmountCurrency);
        }
        _tmpExchangeAmountCurrency = __currencyConverter.fromAlphaCode(_tmp_5);
        final BigDecimal _tmpAmountDue;
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAmountDue)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfAmountDue);
        }
        _tmpAmountDue = __bigDecimalConverter.fromDouble(_tmp_6);
        final Currency _tmpAmountDueCurrency;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAmountDueCurrency)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAmountDueCurrency);
        }
        _tmpAmountDueCurrency = __currencyConverter.fromAlphaCode(_tmp_7);
        final BigDecimal _tmpFee;
        final Double _tmp_8;
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getDouble(_cursorIndexOfFee);
        }
        _tmpFee = __bigDecimalConverter.fromDouble(_tmp_8);
        final Currency _tmpFeeCurrency;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfFeeCurrency)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfFeeCurrency);
        }
        _tmpFeeCurrency = __currencyConverter.fromAlphaCode(_tmp_9);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final boolean _tmpFavorite;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_10 != 0;
        final Operation.Type _tmpType;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfType);
        }
        _tmpType = __operationTypeConverter.fromOrdinal(_tmp_11);
        if (_tmpType == null) {
          throw new IllegalStateException("Expected non-null ru.quasano.money.model.Operation.Type, but it was null.");
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpRecipient;
        if (_cursor.isNull(_cursorIndexOfRecipient)) {
          _tmpRecipient = null;
        } else {
          _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
        }
        final PayeeIdentifierType _tmpRecipientType;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfRecipientType)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfRecipientType);
        }
        _tmpRecipientType = __payeeIdentifierTypeConverter.fromOrdinal(_tmp_12);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final boolean _tmpCodePro;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfCodePro);
        _tmpCodePro = _tmp_13 != 0;
        final String _tmpProtectionCode;
        if (_cursor.isNull(_cursorIndexOfProtectionCode)) {
          _tmpProtectionCode = null;
        } else {
          _tmpProtectionCode = _cursor.getString(_cursorIndexOfProtectionCode);
        }
        final Long _tmpExpires;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmpExpires = null;
        } else {
          _tmpExpires = _cursor.getLong(_cursorIndexOfExpires);
        }
        final Long _tmpAnswerDatetime;
        if (_cursor.isNull(_cursorIndexOfAnswerDatetime)) {
          _tmpAnswerDatetime = null;
        } else {
          _tmpAnswerDatetime = _cursor.getLong(_cursorIndexOfAnswerDatetime);
        }
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final boolean _tmpRepeatable;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfRepeatable);
        _tmpRepeatable = _tmp_14 != 0;
        final Map<String, String> _tmpPaymentParameters;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfPaymentParameters)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfPaymentParameters);
        }
        _tmpPaymentParameters = __stringMapConverter.fromJson(_tmp_15);
        final List<GoodEntity> _tmpArticle;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfArticle)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfArticle);
        }
        if (_tmp_16 == null) {
          _tmpArticle = null;
        } else {
          _tmpArticle = __goodEntityListConverter.fromJson(_tmp_16);
        }
        final List<GoodEntity> _tmpBonus;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfBonus)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfBonus);
        }
        if (_tmp_17 == null) {
          _tmpBonus = null;
        } else {
          _tmpBonus = __goodEntityListConverter.fromJson(_tmp_17);
        }
        final List<String> _tmpAvailableOperations;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfAvailableOperations)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfAvailableOperations);
        }
        _tmpAvailableOperations = __stringListConverter.fromJson(_tmp_18);
        final boolean _tmpIsSbpOperation;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfIsSbpOperation);
        _tmpIsSbpOperation = _tmp_19 != 0;
        final ShowcaseReference.Format _tmpShowcaseReferenceFormat;
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfShowcaseReferenceFormat)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfShowcaseReferenceFormat);
        }
        _tmpShowcaseReferenceFormat = __showcaseFormatConverter.fromOrdinal(_tmp_20);
        _item = new OperationEntity(_tmpOperationId,_tmpAccountId,_tmpStatus,_tmpDatetime,_tmpTitle,_tmpPatternId,_tmpGroupId,_tmpDirection,_tmpAmount,_tmpAmountCurrency,_tmpExchangeAmount,_tmpExchangeAmountCurrency,_tmpAmountDue,_tmpAmountDueCurrency,_tmpFee,_tmpFeeCurrency,_tmpLabel,_tmpFavorite,_tmpType,_tmpSender,_tmpRecipient,_tmpRecipientType,_tmpMessage,_tmpComment,_tmpCodePro,_tmpProtectionCode,_tmpExpires,_tmpAnswerDatetime,_tmpDetails,_tmpRepeatable,_tmpPaymentParameters,_tmpArticle,_tmpBonus,_tmpAvailableOperations,_tmpIsSbpOperation,_tmpShowcaseReferenceFormat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room asks this for converters that must be handed in from outside when the database is built;
   * every converter here is created as a field of this class, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
