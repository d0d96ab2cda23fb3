/*
 * Reads and writes loyalty cards in SQLite through Room, one account at a time. Reads go through
 * query, which binds the text arguments, and cards, which maps each row to an entity by column
 * name and then closes the cursor and returns the statement to Room's pool. Writes run in a
 * database transaction: inserts use the insertion adapter, which replaces a row whose key already
 * exists, and deletes reuse one shared compiled statement. bindText, query and text are package
 * static, so the partner DAO binds and reads text by the same rules.
 */
package app.loyalty.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import loyalty.converter.BarcodeTypeConverter;
import ru.quasano.money.loyalty.cards.db.entity.LoyaltyCardEntity;

/**
 * Room DAO of the {@code LOYALTY_CARDS} table; the barcode type is stored through {@link BarcodeTypeConverter}.
 */
public final class LoyaltyCardDao_Impl implements LoyaltyCardDao {
  /**
   * These are twenty column names in the order the insert binds them. The placeholder count and
   * the bind indexes 1 to 20 must stay in step with this list.
   */
  private static final String COLUMNS = "`id`,`account_id`,`title`,`merchant_title`,`issued`,`cover`,`description`,`expiry`,`slug`,`barcode_binary`,`barcode_type`,`barcode_content`,`number`,`customer_service_phone`,`terms_link`,`user_photo_front`,`user_photo_back`,`balance`,`discount`,`rejected_count`";

  private final RoomDatabase __db;
  /**
   * The same converter instance turns the barcode type into stored text for inserts and back into
   * a type for reads.
   */
  private final BarcodeTypeConverter __barcodeTypeConverter = new BarcodeTypeConverter();
  private final EntityInsertionAdapter<LoyaltyCardEntity> __insertionAdapterOfLoyaltyCardEntity;
  private final SharedSQLiteStatement __preparedStmtOfDeleteCard;

  public LoyaltyCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoyaltyCardEntity = new EntityInsertionAdapter<LoyaltyCardEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert of a card whose key already exists overwrite the old row
        // instead of failing.
        return "INSERT OR REPLACE INTO `LOYALTY_CARDS` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoyaltyCardEntity value) {
        // The first nine columns, id through slug, are text and take indexes 1 to 9.
        final String[] texts = {value.getId(), value.getAccountId(), value.getTitle(), value.getMerchantTitle(),
            value.getIssued(), value.getCover(), value.getDescription(), value.getExpiry(), value.getSlug()};
        for (int i = 0; i < texts.length; i++) {
          bindText(stmt, i + 1, texts[i]);
        }
        // The boolean is stored as 1 or 0, and a read treats any non-zero value as true.
        stmt.bindLong(10, value.getBarcodeBinary() ? 1 : 0);
        bindText(stmt, 11, __barcodeTypeConverter.fromBarcodeType(value.getBarcodeType()));
        // These are the eight text columns after barcode_type: barcode_content gets index 12 and
        // discount, the eighth, gets 19.
        final String[] rest = {value.getBarcodeContent(), value.getNumber(), value.getCustomerServicePhone(),
            value.getTermsLink(), value.getUserPhotoFront(), value.getUserPhotoBack(), value.getBalance(),
            value.getDiscount()};
        for (int i = 0; i < rest.length; i++) {
          bindText(stmt, i + 12, rest[i]);
        }
        stmt.bindLong(20, value.getRejectedCount());
      }
    };
    this.__preparedStmtOfDeleteCard = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both the account id and the card id must match, so a card with the same id under another
        // account stays in place.
        return "DELETE FROM LOYALTY_CARDS WHERE account_id = ? AND id = ?";
      }
    };
  }

  /**
   * A null value becomes SQL NULL through bindNull instead of being passed to bindString.
   */
  static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Acquires a pooled query with one placeholder per argument and binds the arguments in order
   * from index 1, with nulls as SQL NULL. The SQL must have exactly args.length placeholders. The
   * statement is returned to the pool by cards or by the count method.
   */
  static RoomSQLiteQuery query(String sql, String... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _statement.bindNull(i + 1);
      } else {
        _statement.bindString(i + 1, args[i]);
      }
    }
    return _statement;
  }

  private List<LoyaltyCardEntity> cards(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the read cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count, so it does not grow while it is filled.
      final List<LoyaltyCardEntity> _result = new ArrayList<LoyaltyCardEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are looked up by name, so the order in which SELECT * returns them does not
        // matter. A missing column throws from getColumnIndexOrThrow.
        _result.add(new LoyaltyCardEntity(
            text(_cursor, "id"), text(_cursor, "account_id"), text(_cursor, "title"),
            text(_cursor, "merchant_title"), text(_cursor, "issued"), text(_cursor, "cover"),
            text(_cursor, "description"), text(_cursor, "expiry"), text(_cursor, "slug"),
            _cursor.getInt(_cursor.getColumnIndexOrThrow("barcode_binary")) != 0,
            __barcodeTypeConverter.toBarcodeType(text(_cursor, "barcode_type")),
            text(_cursor, "barcode_content"), text(_cursor, "number"), text(_cursor, "customer_service_phone"),
            text(_cursor, "terms_link"), text(_cursor, "user_photo_front"), text(_cursor, "user_photo_back"),
            text(_cursor, "balance"), text(_cursor, "discount"),
            _cursor.getInt(_cursor.getColumnIndexOrThrow("rejected_count"))));
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to Room's pool, so it must not be used after this.
      _statement.release();
    }
  }

  static String text(Cursor cursor, String column) {
    final int index = cursor.getColumnIndexOrThrow(column);
    // An SQL NULL is read back as null rather than through getString.
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  @Override
  public List<LoyaltyCardEntity> getCards(String accountId) {
    // Returns every card of the account, ordered by id.
    return cards(query("SELECT * FROM LOYALTY_CARDS WHERE account_id = ? ORDER BY id ASC", accountId));
  }

  @Override
  public List<LoyaltyCardEntity> searchCards(String accountId, String query) {
    // The same query text is bound to both LIKE placeholders and is used as given. Any % or _
    // wildcards must therefore be part of the argument, and without them only a whole title or
    // merchant title matches. Results are sorted by title with case ignored.
    return cards(query("SELECT * FROM LOYALTY_CARDS WHERE account_id = ? AND (title LIKE ? OR merchant_title LIKE ?) ORDER BY LOWER(title) ASC",
        accountId, query, query));
  }

  @Override
  public int countCards(String accountId) {
    __db.assertNotSuspendingTransaction();
    final RoomSQLiteQuery _statement = query("SELECT COUNT(*) FROM LOYALTY_CARDS WHERE account_id = ?", accountId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A cursor with no row yields 0.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LoyaltyCardEntity getCard(String accountId, String cardId) {
    final List<LoyaltyCardEntity> _cards = cards(query("SELECT * FROM LOYALTY_CARDS WHERE account_id = ? AND id = ?", accountId, cardId));
    // The account and id filter returns the first matching row, or null when no row matches.
    return _cards.isEmpty() ? null : _cards.get(0);
  }

  @Override
  public void insertCard(LoyaltyCardEntity card) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction and is committed only if setTransactionSuccessful is
    // reached. An exception skips that call, so endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoyaltyCardEntity.insert(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCards(List<LoyaltyCardEntity> cards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the cards go in one transaction, so a failure part way through leaves none of the
      // batch stored.
      __insertionAdapterOfLoyaltyCardEntity.insert(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCard(String accountId, String cardId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired here and released in finally, so later deletes reuse the
    // compiled SQL. Its arguments are bound before the transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCard.acquire();
    bindText(_stmt, 1, accountId);
    bindText(_stmt, 2, cardId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCard.release(_stmt);
    }
  }
}
