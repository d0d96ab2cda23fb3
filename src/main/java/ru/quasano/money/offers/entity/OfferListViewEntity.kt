package ru.quasano.money.offers.entity

import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.ColorInt
import common.extensions.computeHash
import kotlinx.parcelize.Parcelize

/**
 * View model of offer item for list
 *
 * @property campaignId      Unique identifier of the offer
 * @property isAccepted      Indicates if the offer was accepted by the user
 * @property isAdvertising   Indicates if the offer is advertising
 * @property title           Title of the offer
 * @property subtitle        Subtitle of the offer
 * @property titleType       Type of the offer title
 * @property backgroundColor Background color of title and subtitle
 * @property backgroundImage Background image of the offer
 * @property merchantInfo    Description of merchant. See [MerchantInfoViewEntity] for more information.
 * @property expireAt        Expire date of the offer
 *
 * @see MerchantInfoViewEntity
 */
@Parcelize
data class OfferListViewEntity(
    val campaignId: String = "-1",
    val isAccepted: Boolean = false,
    val isAdvertising: Boolean = false,
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val titleType: Int = -1,
    @ColorInt val backgroundColor: Int = 0,
    val backgroundImage: String? = null,
    val merchantInfo: MerchantInfoViewEntity? = null,
    @ColorInt val fontColor: Int? = null,
    val expireAt: String? = null,
    val acceptUrl: String? = null,
    val isUrlOffer: Boolean = false,
    val erid: String? = null
) : Parcelable {

    /**
     * Equality is written by hand because title and subtitle are CharSequence; TextUtils.equals
     * compares their text, so a String and a styled text with the same characters count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (javaClass != other?.javaClass) {
            false
        } else {
            // Not null here, since a null other fails the class check above.
            val otherOfferEntity = other as OfferListViewEntity?
            campaignId == otherOfferEntity!!.campaignId &&
                isAccepted == otherOfferEntity.isAccepted &&
                isAdvertising == otherOfferEntity.isAdvertising &&
                TextUtils.equals(title, otherOfferEntity.title) &&
                TextUtils.equals(subtitle, otherOfferEntity.subtitle) &&
                titleType == otherOfferEntity.titleType &&
                backgroundColor == otherOfferEntity.backgroundColor &&
                backgroundImage == otherOfferEntity.backgroundImage &&
                merchantInfo == otherOfferEntity.merchantInfo &&
                fontColor == otherOfferEntity.fontColor &&
                expireAt == otherOfferEntity.expireAt &&
                acceptUrl == otherOfferEntity.acceptUrl &&
                isUrlOffer == otherOfferEntity.isUrlOffer &&
                erid == otherOfferEntity.erid
        }
    }

    /**
     * Must hash the same fields as equals; title and subtitle go through computeHash instead of
     * hashCode because equal CharSequence text may come from different classes whose hashCode
     * differs.
     */
    override fun hashCode(): Int {
        var result = campaignId.hashCode()
        result = 31 * result + isAccepted.hashCode()
        result = 31 * result + isAdvertising.hashCode()
        // Null text contributes 0, so null title and a missing title hash alike.
        result = 31 * result + if (title != null) title.computeHash() else 0
        result = 31 * result + if (subtitle != null) subtitle.computeHash()
        else 0
        result = 31 * result + titleType.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + (backgroundImage?.hashCode() ?: 0)
        result = 31 * result + (merchantInfo?.hashCode() ?: 0)
        result = 31 * result + (fontColor?.hashCode() ?: 0)
        result = 31 * result + (expireAt?.hashCode() ?: 0)
        result = 31 * result + (acceptUrl?.hashCode() ?: 0)
        // Each step multiplies by 31 and adds the next field, as in 31 * result +
        // isUrlOffer.hashCode().
        result = 31 * result + (isUrlOffer.hashCode())
        result = 31 * result + (erid?.hashCode() ?: 0)
        return result
    }

    companion object
}
