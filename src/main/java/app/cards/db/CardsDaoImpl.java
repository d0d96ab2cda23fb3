/*
 * Stores payment-card rows and short delivery-info rows in two SQLite tables through Room, and
 * reads them back as CardEntityDB pairs of one card plus its delivery info. Writes go through two
 * insertion adapters and three shared delete statements, all built once in the constructor, and
 * each write runs inside a transaction on the shared RoomDatabase. The converter fields turn enums
 * and dates into strings on the way in and back into values on the way out. A read first runs the
 * card query and collects the card ids into an ArrayMap. fillDeliveryInfo then fills that map from
 * the delivery table, and a second pass over the same cursor pairs each card with the delivery row
 * whose id equals the card's id, all inside one transaction.
 */
package app.cards.db;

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
import java.util.Map;

import app.cards.mapping.CardEntityDB;

import cards.converter.CardsStateConverter;
import cards.converter.DeliveryStageConverter;
import cards.converter.DeliveryStepConverter;
import cards.converter.DeliveryTypeConverter;
import cards.converter.LocalDateConverter;
import cards.converter.PaymentSystemConverter;
import cards.converter.YmCardTypeConverter;

import cards.model.CardState;

import org.threeten.bp.LocalDate;

import ru.quasano.money.cards.api.model.PaymentSystemType;
import ru.quasano.money.cards.api.model.YmCardType;
import ru.quasano.money.cards.db.entity.CardFlatEntityDB;
import ru.quasano.money.cards.db.entity.DeliveryInfoShortEntityDB;
import ru.quasano.money.cards.db.entity.DeliveryStageDB;
import ru.quasano.money.cards.db.entity.DeliveryStepDB;
import ru.quasano.money.cards.db.entity.DeliveryTypeDB;

/**
 * Unchecked warnings are suppressed for the Map casts passed to putAll in fillDeliveryInfo. The
 * class implements the abstract CardsDao against the RoomDatabase it receives.
 */
@SuppressWarnings("unchecked")
public final class CardsDaoImpl extends CardsDao {
  /**
   * The adapters and shared statements below are bound to this one database, and every public
   * method begins and ends its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes one internal_cards_flat row per call; its bind fills the 27 placeholders in exactly the
   * column order listed in createQuery.
   */
  private final EntityInsertionAdapter<CardFlatEntityDB> __insertionAdapterOfCardFlatEntityDB;

  /**
   * Writes one internal_cards_delivery_info_short row per call; its bind fills seven placeholders
   * in the order of the INSERT column list.
   */
  private final EntityInsertionAdapter<DeliveryInfoShortEntityDB> __insertionAdapterOfDeliveryInfoShortEntityDB;

  /**
   * Each shared statement is taken with acquire and handed back with release, so one compiled
   * statement is reused across calls; every delete method releases it in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCardsByAccountId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCardById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeliveryInfoById;

  /**
   * The converters are shared by writes and reads. A value written with toName or formatDate is
   * read back with fromName or parseDate of the same instance, so a stored row comes back
   * unchanged only while each pair agrees.
   */
  private final DeliveryTypeConverter __deliveryTypeConverter = new DeliveryTypeConverter();

  private final DeliveryStageConverter __deliveryStageConverter = new DeliveryStageConverter();

  private final DeliveryStepConverter __deliveryStepConverter = new DeliveryStepConverter();

  /**
   * One LocalDateConverter serves both date columns of the delivery table; dates are stored as the
   * strings it formats.
   */
  private final LocalDateConverter __localDateConverter = new LocalDateConverter();

  private final YmCardTypeConverter __ymCardTypeConverter = new YmCardTypeConverter();

  private final PaymentSystemConverter __paymentSystemConverter = new PaymentSystemConverter();

  private final CardsStateConverter __cardsStateConverter = new CardsStateConverter();

  /**
   * The constructor only supplies SQL text and binding code. Nothing touches the database until a
   * DAO method calls insert on an adapter or acquire on a shared statement.
   */
  public CardsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCardFlatEntityDB = new EntityInsertionAdapter<CardFlatEntityDB>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing row on a unique key is
        // removed and the new row is written, so inserting a card again overwrites it rather than
        // failing. The 27 question marks map one-to-one onto the column list, and bind must use
        // the same positions.
        return "INSERT OR REPLACE INTO `internal_cards_flat` (`id`,`account_id`,`title`,`media`,`paymentSystem`,`state`,`pan_fragment_first`,`pan_fragment_last`,`pan_fragment_length`,`expiry_date_month`,`expiry_date_year`,`prolongated_close_date_day`,`prolongated_close_date_month`,`prolongated_close_date_year`,`cardholder`,`has_pin`,`currency`,`product`,`is_multi_currency`,`design_code`,`design_front_image_url`,`design_front_image_placeholder_color`,`design_front_image_text_color`,`design_logo_image_url`,`design_logo_image_placeholder_color`,`close_card_notice_message`,`indx`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardFlatEntityDB value) {
        // Binding positions are 1-based. Nullable strings are bound as SQL NULL when absent,
        // because bindString does not take a null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // Media is stored as the converter's string name. When the converter returns null, the
        // column gets NULL and reads hand null back to fromName.
        final String _tmp = __ymCardTypeConverter.toName(value.getMedia());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __paymentSystemConverter.toName(value.getPaymentSystem());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __cardsStateConverter.toName(value.getState());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        if (value.getPanFragmentFirst() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPanFragmentFirst());
        }
        if (value.getPanFragmentLast() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPanFragmentLast());
        }
        // Pan fragment length and expiry month and year are primitives, so they are bound without
        // null checks and these columns never receive NULL from this adapter.
        stmt.bindLong(9, value.getPanFragmentLength());
        stmt.bindLong(10, value.getExpiryDateMonth());
        stmt.bindLong(11, value.getExpiryDateYear());
        // Each part of the prolongated close date is a nullable Integer stored independently. A
        // row can therefore hold a month and a year with a NULL day, and reads preserve that
        // combination.
        if (value.getProlongatedCloseDateDay() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getProlongatedCloseDateDay());
        }
        if (value.getProlongatedCloseDateMonth() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getProlongatedCloseDateMonth());
        }
        if (value.getProlongatedCloseDateYear() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getProlongatedCloseDateYear());
        }
        if (value.getCardholder() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCardholder());
        }
        // Booleans are stored as integers, with true written as 1 and false as 0. The read path
        // maps any non-zero value back to true.
        final int _tmp_3 = value.getHasPin() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        if (value.getCurrency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCurrency());
        }
        if (value.getProduct() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProduct());
        }
        // The multi-currency flag uses the same 1/0 encoding as has_pin.
        final int _tmp_4 = value.isMultiCurrency() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        if (value.getDesignCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDesignCode());
        }
        if (value.getDesignFrontImageUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDesignFrontImageUrl());
        }
        if (value.getDesignFrontImagePlaceholderColor() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDesignFrontImagePlaceholderColor());
        }
        if (value.getDesignFrontImageTextColor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDesignFrontImageTextColor());
        }
        if (value.getDesignLogoImageUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDesignLogoImageUrl());
        }
        if (value.getDesignLogoImagePlaceholderColor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDesignLogoImagePlaceholderColor());
        }
        if (value.getCloseCardNoticeMessage() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCloseCardNoticeMessage());
        }
        // The index goes into the indx column, which getCardsByAccountId sorts on.
        stmt.bindLong(27, value.getIndex());
      }
    };
    this.__insertionAdapterOfDeliveryInfoShortEntityDB = new EntityInsertionAdapter<DeliveryInfoShortEntityDB>(__db) {
      @Override
      public String createQuery() {
        // Same replace-on-conflict rule as the card insert, across seven columns.
        return "INSERT OR REPLACE INTO `internal_cards_delivery_info_short` (`id`,`account_id`,`type`,`delivery_stage`,`step`,`estimated_delivery_date`,`should_take_before`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryInfoShortEntityDB value) {
        // The reads find a delivery row only through its id matching a card's id, so a delivery
        // that should attach to a card must be stored under that card's id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountId());
        }
        // Type, stage and step are stored as converter names; a null name from the converter
        // becomes a NULL column.
        final String _tmp = __deliveryTypeConverter.toName(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __deliveryStageConverter.toName(value.getDeliveryStage());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __deliveryStepConverter.toName(value.getStep());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // A NULL here can be written, but reading the row back throws IllegalStateException,
        // because fillDeliveryInfo requires a parsed estimated delivery date.
        final String _tmp_3 = __localDateConverter.formatDate(value.getEstimatedDeliveryDate());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        // Unlike the estimated date, should_take_before may be NULL and is read back as null.
        final String _tmp_4 = __localDateConverter.formatDate(value.getShouldTakeBefore());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
      }
    };
    // This removes rows only from the card table. Delivery rows sharing those cards' ids stay
    // until deleteDeliveryInfoById removes them.
    this.__preparedStmtOfDeleteCardsByAccountId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM internal_cards_flat WHERE account_id = ?";
        return _query;
      }
    };
    // Removes the card row with this id; delivery info for the card is left in its own table.
    this.__preparedStmtOfDeleteCardById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM internal_cards_flat WHERE id = ?";
        return _query;
      }
    };
    // Matches on the delivery table's id column, the same column fillDeliveryInfo compares with
    // card ids.
    this.__preparedStmtOfDeleteDeliveryInfoById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM internal_cards_delivery_info_short WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Reports no dependency classes; Collections.emptyList returns an immutable list.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByAccountId(String accountId) {
    // This Room check on the calling context runs before the statement is acquired, so a rejected
    // call never holds a pooled statement.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCardsByAccountId.acquire();
    int _argIndex = 1;
    // A null accountId is bound as NULL. In SQL, account_id = NULL is never true, so the delete
    // removes nothing.
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountId);
    }
    // Binding happens before the transaction opens. setTransactionSuccessful is reached only if
    // executeUpdateDelete does not throw, so endTransaction commits on success and rolls back
    // otherwise. The statement is released in the same finally block, so a failed delete still
    // returns it to the shared slot.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCardsByAccountId.release(_stmt);
    }
  }

  @Override
  public void deleteCardById(String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCardById.acquire();
    int _argIndex = 1;
    // A null id binds NULL and deletes nothing, for the same reason as in deleteByAccountId.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Same commit-or-roll-back order as deleteByAccountId: execute, mark success, then end the
    // transaction and release the statement.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCardById.release(_stmt);
    }
  }

  @Override
  public void deleteDeliveryInfoById(String cardId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeliveryInfoById.acquire();
    int _argIndex = 1;
    // A null cardId binds NULL and matches no row.
    if (cardId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cardId);
    }
    // Same transaction and release order as the other deletes.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeliveryInfoById.release(_stmt);
    }
  }

  @Override
  public void insertCards(List<CardEntityDB> withDeliveryList) {
    // The superclass builds the actual inserts. Wrapping the call in one transaction makes every
    // write it performs on this database from this thread commit together, or roll back together
    // if it throws.
    __db.beginTransaction();
    try {
      super.insertCards(withDeliveryList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCard(CardEntityDB cardWithDelivery) {
    // Same single-transaction wrapping as insertCards, applied to one card-with-delivery pair.
    __db.beginTransaction();
    try {
      super.insertCard(cardWithDelivery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFlatCard(CardFlatEntityDB cardFlatEntity) {
    // insert acquires the adapter's statement, runs bind on the entity, executes it and releases
    // it. Here it runs inside its own transaction, which nests inside an outer one when called
    // from within insertCard or insertCards.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCardFlatEntityDB.insert(cardFlatEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDeliveryInfo(DeliveryInfoShortEntityDB deliveryInfoShort) {
    // Same pattern as insertFlatCard, for the delivery table. Replace-on-conflict means a second
    // insert under the same id overwrites the first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeliveryInfoShortEntityDB.insert(deliveryInfoShort);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CardEntityDB> getCardsByAccountId(String id) {
    // Results come back sorted by indx. For example, rows stored with indx 2, 0 and 1 are returned
    // in the order 0, 1, 2.
    final String _sql = "SELECT * FROM internal_cards_flat WHERE account_id = ? ORDER BY indx ASC";
    // The query object comes from Room's pool with room for one argument, and it is released in
    // the inner finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no account_id, so the method returns an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // One transaction spans the card query and the delivery lookups in fillDeliveryInfo, so no
    // write can land between reading the cards and reading their deliveries.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are looked up by name once, before either pass. getColumnIndexOrThrow
        // throws if the table lacks a column, so a schema that drops one fails here instead of
        // returning wrong data.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
        final int _cursorIndexOfPaymentSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSystem");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfPanFragmentFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_fragment_first");
        final int _cursorIndexOfPanFragmentLast = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_fragment_last");
        final int _cursorIndexOfPanFragmentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_fragment_length");
        final int _cursorIndexOfExpiryDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date_month");
        final int _cursorIndexOfExpiryDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date_year");
        final int _cursorIndexOfProlongatedCloseDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "prolongated_close_date_day");
        final int _cursorIndexOfProlongatedCloseDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "prolongated_close_date_month");
        final int _cursorIndexOfProlongatedCloseDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "prolongated_close_date_year");
        final int _cursorIndexOfCardholder = CursorUtil.getColumnIndexOrThrow(_cursor, "cardholder");
        final int _cursorIndexOfHasPin = CursorUtil.getColumnIndexOrThrow(_cursor, "has_pin");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
        final int _cursorIndexOfIsMultiCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "is_multi_currency");
        final int _cursorIndexOfDesignCode = CursorUtil.getColumnIndexOrThrow(_cursor, "design_code");
        final int _cursorIndexOfDesignFrontImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "design_front_image_url");
        final int _cursorIndexOfDesignFrontImagePlaceholderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "design_front_image_placeholder_color");
        final int _cursorIndexOfDesignFrontImageTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "design_front_image_text_color");
        final int _cursorIndexOfDesignLogoImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "design_logo_image_url");
        final int _cursorIndexOfDesignLogoImagePlaceholderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "design_logo_image_placeholder_color");
        final int _cursorIndexOfCloseCardNoticeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "close_card_notice_message");
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "indx");
        // Each card id becomes a key with a null value, waiting to be filled. Two rows with the
        // same id share one key.
        final ArrayMap<String, DeliveryInfoShortEntityDB> _collectionDeliveryInfo = new ArrayMap<String, DeliveryInfoShortEntityDB>();
        while (_cursor.moveToNext()) {
          // During the first pass only the id is read. A NULL id becomes a null key, which is
          // bound as NULL later and finds no delivery.
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          _collectionDeliveryInfo.put(_tmpKey, null);
        }
        // Rewinding to position -1 makes the next moveToNext land on the first row again; without
        // it the second loop would start past the end and return an empty list.
        _cursor.moveToPosition(-1);
        // After this call, each key whose id exists in the delivery table holds that delivery
        // entity. Keys without a match keep null.
        fillDeliveryInfo(_collectionDeliveryInfo);
        // The list is sized to the row count, because every row adds exactly one CardEntityDB
        // below, even when its card is null.
        final List<CardEntityDB> _result = new ArrayList<CardEntityDB>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          CardFlatEntityDB _tmpCard;
          // The card is built unless all 27 columns are NULL at once. A single non-null value,
          // such as indx alone, is enough to produce a CardFlatEntityDB.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfMedia) && _cursor.isNull(_cursorIndexOfPaymentSystem) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfPanFragmentFirst) && _cursor.isNull(_cursorIndexOfPanFragmentLast) && _cursor.isNull(_cursorIndexOfPanFragmentLength) && _cursor.isNull(_cursorIndexOfExpiryDateMonth) && _cursor.isNull(_cursorIndexOfExpiryDateYear) && _cursor.isNull(_cursorIndexOfProlongatedCloseDateDay) && _cursor.isNull(_cursorIndexOfProlongatedCloseDateMonth) && _cursor.isNull(_cursorIndexOfProlongatedCloseDateYear) && _cursor.isNull(_cursorIndexOfCardholder) && _cursor.isNull(_cursorIndexOfHasPin) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfProduct) && _cursor.isNull(_cursorIndexOfIsMultiCurrency) && _cursor.isNull(_cursorIndexOfDesignCode) && _cursor.isNull(_cursorIndexOfDesignFrontImageUrl) && _cursor.isNull(_cursorIndexOfDesignFrontImagePlaceholderColor) && _cursor.isNull(_cursorIndexOfDesignFrontImageTextColor) && _cursor.isNull(_cursorIndexOfDesignLogoImageUrl) && _cursor.isNull(_cursorIndexOfDesignLogoImagePlaceholderColor) && _cursor.isNull(_cursorIndexOfCloseCardNoticeMessage) && _cursor.isNull(_cursorIndexOfIndex))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final YmCardType _tmpMedia;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMedia)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMedia);
            }
            // The converter receives the raw string or null; what it returns for null or an
            // unknown name is decided inside the converter.
            _tmpMedia = __ymCardTypeConverter.fromName(_tmp);
            final PaymentSystemType _tmpPaymentSystem;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaymentSystem)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaymentSystem);
            }
            _tmpPaymentSystem = __paymentSystemConverter.fromName(_tmp_1);
            final CardState _tmpState;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfState);
            }
            _tmpState = __cardsStateConverter.fromName(_tmp_2);
            final String _tmpPanFragmentFirst;
            if (_cursor.isNull(_cursorIndexOfPanFragmentFirst)) {
              _tmpPanFragmentFirst = null;
            } else {
              _tmpPanFragmentFirst = _cursor.getString(_cursorIndexOfPanFragmentFirst);
            }
            final String _tmpPanFragmentLast;
            if (_cursor.isNull(_cursorIndexOfPanFragmentLast)) {
              _tmpPanFragmentLast = null;
            } else {
              _tmpPanFragmentLast = _cursor.getString(_cursorIndexOfPanFragmentLast);
            }
            final int _tmpPanFragmentLength;
            // These three columns back primitive ints in the entity, so they are read with getInt
            // and no null check.
            _tmpPanFragmentLength = _cursor.getInt(_cursorIndexOfPanFragmentLength);
            final int _tmpExpiryDateMonth;
            _tmpExpiryDateMonth = _cursor.getInt(_cursorIndexOfExpiryDateMonth);
            final int _tmpExpiryDateYear;
            _tmpExpiryDateYear = _cursor.getInt(_cursorIndexOfExpiryDateYear);
            // The close-date parts go through isNull first, so a NULL column stays null instead of
            // becoming a number.
            final Integer _tmpProlongatedCloseDateDay;
            if (_cursor.isNull(_cursorIndexOfProlongatedCloseDateDay)) {
              _tmpProlongatedCloseDateDay = null;
            } else {
              _tmpProlongatedCloseDateDay = _cursor.getInt(_cursorIndexOfProlongatedCloseDateDay);
            }
            final Integer _tmpProlongatedCloseDateMonth;
            if (_cursor.isNull(_cursorIndexOfProlongatedCloseDateMonth)) {
              _tmpProlongatedCloseDateMonth = null;
            } else {
              _tmpProlongatedCloseDateMonth = _cursor.getInt(_cursorIndexOfProlongatedCloseDateMonth);
            }
            final Integer _tmpProlongatedCloseDateYear;
            if (_cursor.isNull(_cursorIndexOfProlongatedCloseDateYear)) {
              _tmpProlongatedCloseDateYear = null;
            } else {
              _tmpProlongatedCloseDateYear = _cursor.getInt(_cursorIndexOfProlongatedCloseDateYear);
            }
            final String _tmpCardholder;
            if (_cursor.isNull(_cursorIndexOfCardholder)) {
              _tmpCardholder = null;
            } else {
              _tmpCardholder = _cursor.getString(_cursorIndexOfCardholder);
            }
            final boolean _tmpHasPin;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasPin);
            // Any non-zero stored value means true. For example, a stored 1 gives true and a
            // stored 0 gives false.
            _tmpHasPin = _tmp_3 != 0;
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpProduct;
            if (_cursor.isNull(_cursorIndexOfProduct)) {
              _tmpProduct = null;
            } else {
              _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
            }
            final boolean _tmpIsMultiCurrency;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMultiCurrency);
            // Same non-zero-is-true rule as has_pin.
            _tmpIsMultiCurrency = _tmp_4 != 0;
            final String _tmpDesignCode;
            if (_cursor.isNull(_cursorIndexOfDesignCode)) {
              _tmpDesignCode = null;
            } else {
              _tmpDesignCode = _cursor.getString(_cursorIndexOfDesignCode);
            }
            final String _tmpDesignFrontImageUrl;
            if (_cursor.isNull(_cursorIndexOfDesignFrontImageUrl)) {
              _tmpDesignFrontImageUrl = null;
            } else {
              _tmpDesignFrontImageUrl = _cursor.getString(_cursorIndexOfDesignFrontImageUrl);
            }
            final String _tmpDesignFrontImagePlaceholderColor;
            if (_cursor.isNull(_cursorIndexOfDesignFrontImagePlaceholderColor)) {
              _tmpDesignFrontImagePlaceholderColor = null;
            } else {
              _tmpDesignFrontImagePlaceholderColor = _cursor.getString(_cursorIndexOfDesignFrontImagePlaceholderColor);
            }
            final String _tmpDesignFrontImageTextColor;
            if (_cursor.isNull(_cursorIndexOfDesignFrontImageTextColor)) {
              _tmpDesignFrontImageTextColor = null;
            } else {
              _tmpDesignFrontImageTextColor = _cursor.getString(_cursorIndexOfDesignFrontImageTextColor);
            }
            final String _tmpDesignLogoImageUrl;
            if (_cursor.isNull(_cursorIndexOfDesignLogoImageUrl)) {
              _tmpDesignLogoImageUrl = null;
            } else {
              _tmpDesignLogoImageUrl = _cursor.getString(_cursorIndexOfDesignLogoImageUrl);
            }
            final String _tmpDesignLogoImagePlaceholderColor;
            if (_cursor.isNull(_cursorIndexOfDesignLogoImagePlaceholderColor)) {
              _tmpDesignLogoImagePlaceholderColor = null;
            } else {
              _tmpDesignLogoImagePlaceholderColor = _cursor.getString(_cursorIndexOfDesignLogoImagePlaceholderColor);
            }
            final String _tmpCloseCardNoticeMessage;
            if (_cursor.isNull(_cursorIndexOfCloseCardNoticeMessage)) {
              _tmpCloseCardNoticeMessage = null;
            } else {
              _tmpCloseCardNoticeMessage = _cursor.getString(_cursorIndexOfCloseCardNoticeMessage);
            }
            final int _tmpIndex;
            // The stored indx is carried into the entity, so re-inserting the card keeps its sort
            // position.
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            // Arguments are positional, in the same order as the insert's column list. Reordering
            // the entity's constructor parameters means reordering this call.
            _tmpCard = new CardFlatEntityDB(_tmpId,_tmpAccountId,_tmpTitle,_tmpMedia,_tmpPaymentSystem,_tmpState,_tmpPanFragmentFirst,_tmpPanFragmentLast,_tmpPanFragmentLength,_tmpExpiryDateMonth,_tmpExpiryDateYear,_tmpProlongatedCloseDateDay,_tmpProlongatedCloseDateMonth,_tmpProlongatedCloseDateYear,_tmpCardholder,_tmpHasPin,_tmpCurrency,_tmpProduct,_tmpIsMultiCurrency,_tmpDesignCode,_tmpDesignFrontImageUrl,_tmpDesignFrontImagePlaceholderColor,_tmpDesignFrontImageTextColor,_tmpDesignLogoImageUrl,_tmpDesignLogoImagePlaceholderColor,_tmpCloseCardNoticeMessage,_tmpIndex);
          } else  {
            _tmpCard = null;
          }
          final DeliveryInfoShortEntityDB _tmpDelivery;
          final String _tmpKey_1;
          // The id is read again to find this row's delivery in the filled map. A null id looks up
          // the null key and yields null delivery.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpDelivery = _collectionDeliveryInfo.get(_tmpKey_1);
          // One pair is added per cursor row, in indx order; either half of the pair may be null.
          _result.add(new CardEntityDB(_tmpCard,_tmpDelivery));
        }
        // Marking the read-only transaction successful before returning lets endTransaction finish
        // it normally; an exception skips this line and the transaction is rolled back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query released before the outer finally ends the
        // transaction, on both the success and the exception paths.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CardEntityDB getCardById(String cardId) {
    // There is no ORDER BY and no LIMIT, so if several rows shared an id, only the first row the
    // cursor returns would be used.
    final String _sql = "SELECT * FROM internal_cards_flat WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cardId binds NULL, matches nothing, and the method returns null.
    if (cardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardId);
    }
    __db.assertNotSuspendingTransaction();
    // As in getCardsByAccountId, one transaction spans the card query and the delivery lookup.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
        final int _cursorIndexOfPaymentSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSystem");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfPanFragmentFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_fragment_first");
        final int _cursorIndexOfPanFragmentLast = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_fragment_last");
        final int _cursorIndexOfPanFragmentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_fragment_length");
        final int _cursorIndexOfExpiryDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date_month");
        final int _cursorIndexOfExpiryDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date_year");
        final int _cursorIndexOfProlongatedCloseDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "prolongated_close_date_day");
        final int _cursorIndexOfProlongatedCloseDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "prolongated_close_date_month");
        final int _cursorIndexOfProlongatedCloseDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "prolongated_close_date_year");
        final int _cursorIndexOfCardholder = CursorUtil.getColumnIndexOrThrow(_cursor, "cardholder");
        final int _cursorIndexOfHasPin = CursorUtil.getColumnIndexOrThrow(_cursor, "has_pin");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
        final int _cursorIndexOfIsMultiCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "is_multi_currency");
        final int _cursorIndexOfDesignCode = CursorUtil.getColumnIndexOrThrow(_cursor, "design_code");
        final int _cursorIndexOfDesignFrontImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "design_front_image_url");
        final int _cursorIndexOfDesignFrontImagePlaceholderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "design_front_image_placeholder_color");
        final int _cursorIndexOfDesignFrontImageTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "design_front_image_text_color");
        final int _cursorIndexOfDesignLogoImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "design_logo_image_url");
        final int _cursorIndexOfDesignLogoImagePlaceholderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "design_logo_image_placeholder_color");
        final int _cursorIndexOfCloseCardNoticeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "close_card_notice_message");
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "indx");
        final ArrayMap<String, DeliveryInfoShortEntityDB> _collectionDeliveryInfo = new ArrayMap<String, DeliveryInfoShortEntityDB>();
        // The ids of every returned row are collected, although only the first row is turned into
        // a result below.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          _collectionDeliveryInfo.put(_tmpKey, null);
        }
        // The rewind is needed only for the first-pass loop; moveToFirst below repositions the
        // cursor on its own.
        _cursor.moveToPosition(-1);
        fillDeliveryInfo(_collectionDeliveryInfo);
        final CardEntityDB _result;
        // moveToFirst returns false when no row matched, and the method then returns null instead
        // of a CardEntityDB.
        if (_cursor.moveToFirst()) {
          CardFlatEntityDB _tmpCard;
          // A row with every column NULL yields a null card wrapped in a non-null
          // CardEntityDB.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfMedia) && _cursor.isNull(_cursorIndexOfPaymentSystem) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfPanFragmentFirst) && _cursor.isNull(_cursorIndexOfPanFragmentLast) && _cursor.isNull(_cursorIndexOfPanFragmentLength) && _cursor.isNull(_cursorIndexOfExpiryDateMonth) && _cursor.isNull(_cursorIndexOfExpiryDateYear) && _cursor.isNull(_cursorIndexOfProlongatedCloseDateDay) && _cursor.isNull(_cursorIndexOfProlongatedCloseDateMonth) && _cursor.isNull(_cursorIndexOfProlongatedCloseDateYear) && _cursor.isNull(_cursorIndexOfCardholder) && _cursor.isNull(_cursorIndexOfHasPin) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfProduct) && _cursor.isNull(_cursorIndexOfIsMultiCurrency) && _cursor.isNull(_cursorIndexOfDesignCode) && _cursor.isNull(_cursorIndexOfDesignFrontImageUrl) && _cursor.isNull(_cursorIndexOfDesignFrontImagePlaceholderColor) && _cursor.isNull(_cursorIndexOfDesignFrontImageTextColor) && _cursor.isNull(_cursorIndexOfDesignLogoImageUrl) && _cursor.isNull(_cursorIndexOfDesignLogoImagePlaceholderColor) && _cursor.isNull(_cursorIndexOfCloseCardNoticeMessage) && _cursor.isNull(_cursorIndexOfIndex))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final YmCardType _tmpMedia;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMedia)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMedia);
            }
            _tmpMedia = __ymCardTypeConverter.fromName(_tmp);
            final PaymentSystemType _tmpPaymentSystem;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaymentSystem)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaymentSystem);
            }
            _tmpPaymentSystem = __paymentSystemConverter.fromName(_tmp_1);
            final CardState _tmpState;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfState);
            }
            _tmpState = __cardsStateConverter.fromName(_tmp_2);
            final String _tmpPanFragmentFirst;
            if (_cursor.isNull(_cursorIndexOfPanFragmentFirst)) {
              _tmpPanFragmentFirst = null;
            } else {
              _tmpPanFragmentFirst = _cursor.getString(_cursorIndexOfPanFragmentFirst);
            }
            final String _tmpPanFragmentLast;
            if (_cursor.isNull(_cursorIndexOfPanFragmentLast)) {
              _tmpPanFragmentLast = null;
            } else {
              _tmpPanFragmentLast = _cursor.getString(_cursorIndexOfPanFragmentLast);
            }
            final int _tmpPanFragmentLength;
            _tmpPanFragmentLength = _cursor.getInt(_cursorIndexOfPanFragmentLength);
            final int _tmpExpiryDateMonth;
            _tmpExpiryDateMonth = _cursor.getInt(_cursorIndexOfExpiryDateMonth);
            final int _tmpExpiryDateYear;
            _tmpExpiryDateYear = _cursor.getInt(_cursorIndexOfExpiryDateYear);
            final Integer _tmpProlongatedCloseDateDay;
            if (_cursor.isNull(_cursorIndexOfProlongatedCloseDateDay)) {
              _tmpProlongatedCloseDateDay = null;
            } else {
              _tmpProlongatedCloseDateDay = _cursor.getInt(_cursorIndexOfProlongatedCloseDateDay);
            }
            final Integer _tmpProlongatedCloseDateMonth;
            if (_cursor.isNull(_cursorIndexOfProlongatedCloseDateMonth)) {
              _tmpProlongatedCloseDateMonth = null;
            } else {
              _tmpProlongatedCloseDateMonth = _cursor.getInt(_cursorIndexOfProlongatedCloseDateMonth);
            }
            final Integer _tmpProlongatedCloseDateYear;
            if (_cursor.isNull(_cursorIndexOfProlongatedCloseDateYear)) {
              _tmpProlongatedCloseDateYear = null;
            } else {
              _tmpProlongatedCloseDateYear = _cursor.getInt(_cursorIndexOfProlongatedCloseDateYear);
            }
            final String _tmpCardholder;
            if (_cursor.isNull(_cursorIndexOfCardholder)) {
              _tmpCardholder = null;
            } else {
              _tmpCardholder = _cursor.getString(_cursorIndexOfCardholder);
            }
            final boolean _tmpHasPin;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasPin);
            _tmpHasPin = _tmp_3 != 0;
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpProduct;
            if (_cursor.isNull(_cursorIndexOfProduct)) {
              _tmpProduct = null;
            } else {
              _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
            }
            final boolean _tmpIsMultiCurrency;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMultiCurrency);
            _tmpIsMultiCurrency = _tmp_4 != 0;
            final String _tmpDesignCode;
            if (_cursor.isNull(_cursorIndexOfDesignCode)) {
              _tmpDesignCode = null;
            } else {
              _tmpDesignCode = _cursor.getString(_cursorIndexOfDesignCode);
            }
            final String _tmpDesignFrontImageUrl;
            if (_cursor.isNull(_cursorIndexOfDesignFrontImageUrl)) {
              _tmpDesignFrontImageUrl = null;
            } else {
              _tmpDesignFrontImageUrl = _cursor.getString(_cursorIndexOfDesignFrontImageUrl);
            }
            final String _tmpDesignFrontImagePlaceholderColor;
            if (_cursor.isNull(_cursorIndexOfDesignFrontImagePlaceholderColor)) {
              _tmpDesignFrontImagePlaceholderColor = null;
            } else {
              _tmpDesignFrontImagePlaceholderColor = _cursor.getString(_cursorIndexOfDesignFrontImagePlaceholderColor);
            }
            final String _tmpDesignFrontImageTextColor;
            if (_cursor.isNull(_cursorIndexOfDesignFrontImageTextColor)) {
              _tmpDesignFrontImageTextColor = null;
            } else {
              _tmpDesignFrontImageTextColor = _cursor.getString(_cursorIndexOfDesignFrontImageTextColor);
            }
            final String _tmpDesignLogoImageUrl;
            if (_cursor.isNull(_cursorIndexOfDesignLogoImageUrl)) {
              _tmpDesignLogoImageUrl = null;
            } else {
              _tmpDesignLogoImageUrl = _cursor.getString(_cursorIndexOfDesignLogoImageUrl);
            }
            final String _tmpDesignLogoImagePlaceholderColor;
            if (_cursor.isNull(_cursorIndexOfDesignLogoImagePlaceholderColor)) {
              _tmpDesignLogoImagePlaceholderColor = null;
            } else {
              _tmpDesignLogoImagePlaceholderColor = _cursor.getString(_cursorIndexOfDesignLogoImagePlaceholderColor);
            }
            final String _tmpCloseCardNoticeMessage;
            if (_cursor.isNull(_cursorIndexOfCloseCardNoticeMessage)) {
              _tmpCloseCardNoticeMessage = null;
            } else {
              _tmpCloseCardNoticeMessage = _cursor.getString(_cursorIndexOfCloseCardNoticeMessage);
            }
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _tmpCard = new CardFlatEntityDB(_tmpId,_tmpAccountId,_tmpTitle,_tmpMedia,_tmpPaymentSystem,_tmpState,_tmpPanFragmentFirst,_tmpPanFragmentLast,_tmpPanFragmentLength,_tmpExpiryDateMonth,_tmpExpiryDateYear,_tmpProlongatedCloseDateDay,_tmpProlongatedCloseDateMonth,_tmpProlongatedCloseDateYear,_tmpCardholder,_tmpHasPin,_tmpCurrency,_tmpProduct,_tmpIsMultiCurrency,_tmpDesignCode,_tmpDesignFrontImageUrl,_tmpDesignFrontImagePlaceholderColor,_tmpDesignFrontImageTextColor,_tmpDesignLogoImageUrl,_tmpDesignLogoImagePlaceholderColor,_tmpCloseCardNoticeMessage,_tmpIndex);
          } else  {
            _tmpCard = null;
          }
          final DeliveryInfoShortEntityDB _tmpDelivery;
          final String _tmpKey_1;
          // The delivery is looked up under the id read from the same row, so it attaches only
          // when a delivery row shares that id.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpDelivery = _collectionDeliveryInfo.get(_tmpKey_1);
          _result = new CardEntityDB(_tmpCard,_tmpDelivery);
        } else {
          _result = null;
        }
        // The success flag is set for both the found and the not-found case, so a missing card
        // still ends the transaction normally.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Fills the map's values with the delivery info rows whose id matches a key, querying in batches
  // of at most MAX_BIND_PARAMETER_CNT keys.
  private void fillDeliveryInfo(final ArrayMap<String, DeliveryInfoShortEntityDB> map) {
    // With no keys there is nothing to look up, so no query is built or run.
    if (map.isEmpty()) {
      return;
    }
    // Maps above the bind-parameter limit are split so that no single IN list exceeds it. With the
    // library's limit of 999, for example, 2000 keys run as batches of 999, 999 and 2.
    if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, DeliveryInfoShortEntityDB> _tmpInnerMap = new ArrayMap<String, DeliveryInfoShortEntityDB>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_mapIndex < _limit) {
        // Keys are copied in index order into the batch map with null values; _tmpIndex counts how
        // many the current batch holds.
        _tmpInnerMap.put(map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // A full batch holds exactly the limit, which is not above it, so the recursive call takes
        // the direct query path below instead of splitting again.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillDeliveryInfo(_tmpInnerMap);
          // putAll copies the batch back, replacing the null placeholders with any found entities;
          // keys with no match stay null. A fresh map is then started for the next batch.
          map.putAll((Map<? extends String, ? extends DeliveryInfoShortEntityDB>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, DeliveryInfoShortEntityDB>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // finally if there are any keys left, run a query for them
      if (_tmpIndex > 0) {
        fillDeliveryInfo(_tmpInnerMap);
        map.putAll((Map<? extends String, ? extends DeliveryInfoShortEntityDB>) _tmpInnerMap);
      }
      // Returning here keeps the full oversized map from also reaching the direct query below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // appendPlaceholders adds one comma-separated question mark per key. For example, three keys
    // produce IN (?,?,?).
    _stringBuilder.append("SELECT `id`,`account_id`,`type`,`delivery_stage`,`step`,`estimated_delivery_date`,`should_take_before` FROM `internal_cards_delivery_info_short` WHERE `id` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, one per placeholder.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in keySet order to positions 1 through n. A null key is bound as NULL, and IN
    // never matches NULL, so that key stays unfilled.
    for (String _item : map.keySet()) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No transaction is opened here, because the callers already hold one around this call.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no id column, getColumnIndex gives -1, and the method returns with every
      // value still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the order of the SELECT column list built above. Changing
      // that list means updating these numbers.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAccountId = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfDeliveryStage = 3;
      final int _cursorIndexOfStep = 4;
      final int _cursorIndexOfEstimatedDeliveryDate = 5;
      final int _cursorIndexOfShouldTakeBefore = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only rows whose id is one of the requested keys are turned into entities.
        if (map.containsKey(_tmpKey)) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpAccountId;
          if (_cursor.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null;
          } else {
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
          }
          final DeliveryTypeDB _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          // Type, stage and step names go back through the same converters that wrote them.
          _tmpType = __deliveryTypeConverter.fromName(_tmp);
          final DeliveryStageDB _tmpDeliveryStage;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfDeliveryStage)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfDeliveryStage);
          }
          _tmpDeliveryStage = __deliveryStageConverter.fromName(_tmp_1);
          final DeliveryStepDB _tmpStep;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfStep)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfStep);
          }
          _tmpStep = __deliveryStepConverter.fromName(_tmp_2);
          final LocalDate _tmpEstimatedDeliveryDate;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfEstimatedDeliveryDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfEstimatedDeliveryDate);
          }
          // The estimated delivery date is required. A NULL column, or a string the converter
          // parses to null, throws IllegalStateException. That exception leaves the caller's read
          // transaction unmarked, so the whole getCardsByAccountId or getCardById call fails.
          final LocalDate _tmp_4 = __localDateConverter.parseDate(_tmp_3);
          if (_tmp_4 == null) {
            throw new IllegalStateException("Expected non-null org.threeten.bp.LocalDate, but it was null.");
          } else {
            _tmpEstimatedDeliveryDate = _tmp_4;
          }
          final LocalDate _tmpShouldTakeBefore;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfShouldTakeBefore)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfShouldTakeBefore);
          }
          // should_take_before is optional and may come back null.
          _tmpShouldTakeBefore = __localDateConverter.parseDate(_tmp_5);
          final DeliveryInfoShortEntityDB _item_1 = new DeliveryInfoShortEntityDB(_tmpId,_tmpAccountId,_tmpType,_tmpDeliveryStage,_tmpStep,_tmpEstimatedDeliveryDate,_tmpShouldTakeBefore);
          // The found entity replaces the key's null placeholder; if two rows carried the same id,
          // the one read last would stay.
          map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed even when building an entity throws.
      _cursor.close();
    }
  }
}
