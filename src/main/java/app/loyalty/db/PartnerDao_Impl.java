/*
 * Stores and reads partners in SQLite through Room, using bindText, query and text from the
 * loyalty card DAO so that both tables bind and read text the same way. Lists are sorted by
 * lower-cased title and are read a page at a time through page, which binds limit and offset after
 * the text arguments, or filtered against one account's cards. Every read goes through partners,
 * which maps rows by column name and then closes the cursor and releases the statement. Inserts
 * replace rows with the same key, and deleteAllPartners empties the table in one transaction.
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
import ru.quasano.money.loyalty.cards.db.entity.PartnerEntity;

import static app.loyalty.db.LoyaltyCardDao_Impl.bindText;
import static app.loyalty.db.LoyaltyCardDao_Impl.query;
import static app.loyalty.db.LoyaltyCardDao_Impl.text;

/**
 * Room DAO of the {@code PARTNERS} table; the barcode type is stored through {@link BarcodeTypeConverter}.
 */
public final class PartnerDao_Impl implements PartnerDao {
  private final RoomDatabase __db;
  private final BarcodeTypeConverter __barcodeTypeConverter = new BarcodeTypeConverter();
  private final EntityInsertionAdapter<PartnerEntity> __insertionAdapterOfPartnerEntity;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPartners;

  public PartnerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPartnerEntity = new EntityInsertionAdapter<PartnerEntity>(__db) {
      @Override
      public String createQuery() {
        // Eight columns are bound in this order as indexes 1 to 8. OR REPLACE overwrites a partner
        // whose key already exists.
        return "INSERT OR REPLACE INTO `PARTNERS` (`slug`,`template_id`,`title`,`subtitle`,`cover`,`barcode_type`,`customer_service_phone`,`terms_link`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerEntity value) {
        // The barcode type is converted to text inside the array, so all eight values bind as
        // text, with nulls as SQL NULL.
        final String[] texts = {value.getSlug(), value.getTemplateId(), value.getTitle(), value.getSubtitle(),
            value.getCover(), __barcodeTypeConverter.fromBarcodeType(value.getBarcodeType()),
            value.getCustomerServicePhone(), value.getTermsLink()};
        for (int i = 0; i < texts.length; i++) {
          bindText(stmt, i + 1, texts[i]);
        }
      }
    };
    this.__preparedStmtOfDeleteAllPartners = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so every partner row is removed.
        return "DELETE FROM PARTNERS";
      }
    };
  }

  private List<PartnerEntity> partners(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count. Rows are mapped by column name, so the column order of
      // the table does not matter.
      final List<PartnerEntity> _result = new ArrayList<PartnerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new PartnerEntity(
            text(_cursor, "slug"), text(_cursor, "template_id"), text(_cursor, "title"), text(_cursor, "subtitle"),
            text(_cursor, "cover"), __barcodeTypeConverter.toBarcodeType(text(_cursor, "barcode_type")),
            text(_cursor, "customer_service_phone"), text(_cursor, "terms_link")));
      }
      return _result;
    } finally {
      _cursor.close();
      // Gives the statement back to Room's pool once the cursor is closed.
      _statement.release();
    }
  }

  /** [sql] with its text arguments, then its limit and offset bound last. */
  private static RoomSQLiteQuery page(String sql, int limit, int offset, String... args) {
    // Two slots are added to the text arguments for limit and offset. For example, searchPartners
    // passes one argument, so the query is bound at 1, the limit at 2 and the offset at 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length + 2);
    for (int i = 0; i < args.length; i++) {
      _statement.bindString(i + 1, args[i]);
    }
    // Limit and offset take the last placeholders, so the SQL must end with LIMIT ? OFFSET ?.
    _statement.bindLong(args.length + 1, limit);
    _statement.bindLong(args.length + 2, offset);
    return _statement;
  }

  @Override
  public List<PartnerEntity> getPartners(int limit, int offset) {
    // Pages follow the order of lower-cased titles. For example, a limit of 20 with an offset of
    // 40 returns rows 41 to 60 of that order.
    return partners(page("SELECT * FROM PARTNERS ORDER BY LOWER(title) ASC LIMIT ? OFFSET ?", limit, offset));
  }

  @Override
  public List<PartnerEntity> getPartnersWithoutCards(String accountId) {
    // A partner is kept when no card of the given account carries its slug. Cards of other
    // accounts do not exclude it.
    return partners(query("SELECT * FROM PARTNERS P WHERE NOT EXISTS (SELECT slug from LOYALTY_CARDS L WHERE slug = P.slug AND ? = L.account_id)", accountId));
  }

  @Override
  public List<PartnerEntity> searchPartners(String query, int limit, int offset) {
    // The query text is used in LIKE as given, so any wildcards must be part of it.
    return partners(page("SELECT * FROM PARTNERS WHERE title LIKE ? ORDER BY LOWER(title) ASC LIMIT ? OFFSET ?", limit, offset, query));
  }

  @Override
  public PartnerEntity getPartner(String slug, String templateId) {
    // Both the slug and the template id must match. The first matching row is returned, or null
    // when there is none.
    final List<PartnerEntity> _partners = partners(query("SELECT * FROM PARTNERS WHERE slug = ? AND template_id = ?", slug, templateId));
    return _partners.isEmpty() ? null : _partners.get(0);
  }

  @Override
  public int countPartners() {
    __db.assertNotSuspendingTransaction();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM PARTNERS", 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty cursor yields 0.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertPartners(List<PartnerEntity> partners) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure keeps none of it.
      __insertionAdapterOfPartnerEntity.insert(partners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPartners() {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is reused across calls and is released in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPartners.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPartners.release(_stmt);
    }
  }
}
