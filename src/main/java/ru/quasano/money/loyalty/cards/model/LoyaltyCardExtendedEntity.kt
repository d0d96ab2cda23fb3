/*
 * Holds a full loyalty card record as a Parcelable value and turns it into a
 * LoyaltyCardStateEntity. The conversion copies the id, title, slug, number, barcode, cover,
 * merchant and description fields, and uses the default barcode type when none is set.
 */
package ru.quasano.money.loyalty.cards.model

import android.os.Parcelable

import cards.unknown.getDefaultBarcodeType
import kotlinx.parcelize.Parcelize
import teldazo.LoyaltyCardStateEntity

import ru.quasano.money.loyalty.cards.api.models.BarcodeType

@Parcelize
data class LoyaltyCardExtendedEntity(
    val id: String,
    val title: String,
    val merchantTitle: String? = null,
    val issued: String? = null,
    val cover: String? = null,
    val barcodeBinary: Boolean? = null,
    val barcodeType: BarcodeType? = null,
    val description: String? = null,
    val expiry: String? = null,
    val slug: String? = null,
    val customerServicePhone: String? = null,
    val termsLink: String? = null,
    val userPhotoFront: String? = null,
    val userPhotoBack: String? = null,
    val balance: String? = null,
    val discount: String? = null,
    val number: String? = null,
    val barcodeContent: String? = null,
    val rejectedCount: Int = 0
) : Parcelable {
    /**
     * The rejectedCount parameter shadows the property of the same name, so the result gets the
     * caller's value, not the stored one.
     */
    fun toModel(rejectedCount: Int): LoyaltyCardStateEntity {
        // Arguments are positional, so their order must match the LoyaltyCardStateEntity
        // constructor; the fourth is always null and the last always false.
        return LoyaltyCardStateEntity(
            this.id,
            this.title,
            this.slug,
            null,
            this.number,
            this.barcodeContent,
            cover,
            this.merchantTitle,
            description,
            barcodeType ?: (getDefaultBarcodeType()),
            barcodeBinary,
            rejectedCount,
            false
        )
    }
}
