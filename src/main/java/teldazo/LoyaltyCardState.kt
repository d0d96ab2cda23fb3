/*
 * Represents a loyalty card as either unrecognised or tied to a merchant by slug and templateId.
 * The shared title, number and barcode fields let callers draw either kind without checking which
 * one it is.
 */
package teldazo

import ru.quasano.money.loyalty.cards.api.models.BarcodeType

sealed class LoyaltyCardState {

    /**
     * The title is nullable here because MerchantCard may have none, while UnknownCard always
     * requires one.
     */
    abstract val cardTitle: String?
    abstract val number: String?
    abstract val barcodeType: BarcodeType?
    abstract val barcodeBinary: Boolean?
    abstract val barcodeContent: String?

    data class UnknownCard(
        override val cardTitle: String,
        override val number: String?,
        override val barcodeType: BarcodeType?,
        override val barcodeBinary: Boolean?,
        override val barcodeContent: String?,
    ) : LoyaltyCardState()

    data class MerchantCard(
        val slug: String,
        val templateId: String,
        override val number: String?,
        override val cardTitle: String?,
        override val barcodeBinary: Boolean?,
        override val barcodeContent: String?,
        override val barcodeType: BarcodeType?,
    ) : LoyaltyCardState()

}
