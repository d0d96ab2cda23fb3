/*
 * Describes one row of the LOYALTY_CARDS table, keyed by card id and tagged with the id of the
 * owning account. A row is built either from a LoyaltyCard or from a LoyaltyCardExtendedEntity,
 * together with an account id in both cases. toExtendedEntity turns a row back into the extended
 * form without the account id. Both secondary constructors fill the non-null barcode columns. A
 * missing binary flag becomes false and a missing barcode type becomes getDefaultBarcodeType().
 */
package ru.quasano.money.loyalty.cards.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import cards.unknown.LoyaltyCard
import cards.unknown.getDefaultBarcodeType
import ru.quasano.money.loyalty.cards.api.models.BarcodeType
import ru.quasano.money.loyalty.cards.model.LoyaltyCardExtendedEntity

/**
 * Сущность лояльной карты.
 */
@Entity(tableName = "LOYALTY_CARDS")
data class LoyaltyCardEntity(
        @ColumnInfo(name = "id")
        @PrimaryKey
        val id: String,
        @ColumnInfo(name = "account_id")
        val accountId: String,
        @ColumnInfo(name = "title")
        val title: String,
        @ColumnInfo(name = "merchant_title")
        val merchantTitle: String?,
        @ColumnInfo(name = "issued")
        val issued: String?,
        @ColumnInfo(name = "cover")
        val cover: String?,
        @ColumnInfo(name = "description")
        val description: String?,
        @ColumnInfo(name = "expiry")
        val expiry: String?,
        @ColumnInfo(name = "slug")
        val slug: String?,
        @ColumnInfo(name = "barcode_binary")
        val barcodeBinary: Boolean,
        @ColumnInfo(name = "barcode_type")
        val barcodeType: BarcodeType,
        @ColumnInfo(name = "barcode_content")
        val barcodeContent: String?,
        @ColumnInfo(name = "number")
        val number: String?,
        @ColumnInfo(name = "customer_service_phone")
        val customerServicePhone: String?,
        @ColumnInfo(name = "terms_link")
        val termsLink: String?,
        @ColumnInfo(name = "user_photo_front")
        val userPhotoFront: String?,
        @ColumnInfo(name = "user_photo_back")
        val userPhotoBack: String?,
        @ColumnInfo(name = "balance")
        val balance: String?,
        @ColumnInfo(name = "discount")
        val discount: String?,
        @ColumnInfo(name = "rejected_count")
        val rejectedCount: Int
) {

    // rejectedCount comes from the caller and is 0 when omitted. For example, a card with
    // barcodeBinary null and barcodeType null is stored with false and the default type.
    constructor(accountId: String, card: LoyaltyCard, rejectedCount: Int = 0) :
            this(card.id, accountId, card.title, card.merchantTitle, card.issued, card.cover,
                    card.description, card.expiry, card.slug,
                    card.barcodeBinary ?: false, card.barcodeType
            ?: getDefaultBarcodeType(),
                    card.barcodeContent, card.number, card.customerServicePhone, card.termsLink,
                    card.userPhotoFront, card.userPhotoBack, card.balance, card.discount, rejectedCount)

    // The rejection count is copied from the extended entity. The account id is not part of that
    // entity, so the caller supplies it.
    constructor(accountId: String, card: LoyaltyCardExtendedEntity) :
            this(card.id, accountId, card.title, card.merchantTitle, card.issued, card.cover,
                    card.description, card.expiry, card.slug,
                    card.barcodeBinary ?: false, card.barcodeType
            ?: getDefaultBarcodeType(),
                    card.barcodeContent, card.number,
                    card.customerServicePhone, card.termsLink,
                    card.userPhotoFront, card.userPhotoBack,
                    card.balance, card.discount, card.rejectedCount
            )

    // Arguments are passed by position in the extended entity's order, which differs from this
    // class's column order: the barcode fields come before description, and number and
    // barcodeContent come near the end. Reordering either side without matching the other would
    // silently swap values of the same type.
    fun toExtendedEntity(): LoyaltyCardExtendedEntity =
            LoyaltyCardExtendedEntity(id, title, merchantTitle, issued, cover,
                    barcodeBinary, barcodeType, description, expiry, slug, customerServicePhone,
                    termsLink, userPhotoFront, userPhotoBack, balance, discount, number, barcodeContent, rejectedCount)
}
