/*
 * Describes one card as a single flat Room row, with nested values split into scalar columns. The
 * pan fragment becomes three columns, the expiry date becomes month and year, and the prolongated
 * close date becomes day, month and year. The design becomes six columns. Enum-typed columns are
 * stored through the listed type converters. The secondary constructor builds a row from a Card
 * model plus the owning account id and an index supplied by the caller.
 */
package ru.quasano.money.cards.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import cards.converter.CardsStateConverter
import cards.converter.PaymentSystemConverter
import cards.converter.YmCardTypeConverter
import cards.model.Card
import cards.model.CardState
import ru.quasano.money.cards.api.model.PaymentSystemType
import ru.quasano.money.cards.api.model.YmCardType

/**
 * The id column is the primary key, so two rows can never share a card id. The index is kept in
 * the column named indx.
 */
@Entity(tableName = "internal_cards_flat")
@TypeConverters(YmCardTypeConverter::class, PaymentSystemConverter::class, CardsStateConverter::class)
data class CardFlatEntityDB(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "account_id") val accountId: String,
    @ColumnInfo(name = "title") val title: String?,

    @ColumnInfo(name = "media") val media: YmCardType,
    @ColumnInfo(name = "paymentSystem") val paymentSystem: PaymentSystemType,
    @ColumnInfo(name = "state") val state: CardState,

    @ColumnInfo(name = "pan_fragment_first") val panFragmentFirst: String,
    @ColumnInfo(name = "pan_fragment_last") val panFragmentLast: String,
    @ColumnInfo(name = "pan_fragment_length") val panFragmentLength: Int,

    @ColumnInfo(name = "expiry_date_month") val expiryDateMonth: Int,
    @ColumnInfo(name = "expiry_date_year") val expiryDateYear: Int,

    @ColumnInfo(name = "prolongated_close_date_day") val prolongatedCloseDateDay: Int?,
    @ColumnInfo(name = "prolongated_close_date_month") val prolongatedCloseDateMonth: Int?,
    @ColumnInfo(name = "prolongated_close_date_year") val prolongatedCloseDateYear: Int?,

    @ColumnInfo(name = "cardholder") val cardholder: String,
    @ColumnInfo(name = "has_pin") val hasPin: Boolean,
    @ColumnInfo(name = "currency") val currency: String,
    @ColumnInfo(name = "product") val product: String,
    @ColumnInfo(name = "is_multi_currency") val isMultiCurrency: Boolean,

    @ColumnInfo(name = "design_code") val designCode: String,
    @ColumnInfo(name = "design_front_image_url") val designFrontImageUrl: String,
    @ColumnInfo(name = "design_front_image_placeholder_color") val designFrontImagePlaceholderColor: String,
    @ColumnInfo(name = "design_front_image_text_color") val designFrontImageTextColor: String?,
    @ColumnInfo(name = "design_logo_image_url") val designLogoImageUrl: String,
    @ColumnInfo(name = "design_logo_image_placeholder_color") val designLogoImagePlaceholderColor: String,

    @ColumnInfo(name = "close_card_notice_message") val closeCardNoticeMessage: String?,
    @ColumnInfo(name = "indx") val index: Int
) {
    // Copies the card field by field in the primary constructor's order, so adding a column means
    // adding an argument at the same position. requireNotNull throws IllegalArgumentException when
    // the card has no media or payment system, so such cards cannot be stored. A missing
    // prolongated close date leaves all three of its columns null. A missing notice message leaves
    // the close-card message null. Only the expiry month and year are kept, and the currency is
    // reduced to its currency code.
    constructor(
        accountId: String,
        card: Card,
        index: Int
    ) : this(
        card.id, accountId, card.title, requireNotNull(card.media), requireNotNull(card.paymentSystem), card.state,
        card.panFragment.first, card.panFragment.last, card.panFragment.length,
        card.expiryDate.monthValue, card.expiryDate.year,
        card.prolongatedCloseDate?.dayOfMonth, card.prolongatedCloseDate?.monthValue, card.prolongatedCloseDate?.year,
        card.cardholder, card.hasPin, card.currency.currencyCode, card.product, card.hasMultiCurrencyPackage,
        card.design.designCode,
        card.design.frontImage.url,
        card.design.frontImage.loadingPlaceholderColor,
        card.design.frontImage.textColor,
        card.design.logoImage.url,
        card.design.logoImage.loadingPlaceholderColor,
        card.noticeMessages?.closeCard?.message,
        index
    )
}
