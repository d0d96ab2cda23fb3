/*
 * Holds one loyalty card as a Gson-mapped value whose JSON names match the property names one to
 * one. Only id and title are non-null types; every other property may be absent and stays null.
 * equals, hashCode and toString are written by hand over the same eighteen properties in the same
 * order, so two cards are equal exactly when every property matches, and equal cards hash alike.
 */
package cards.unknown

import com.google.gson.annotations.SerializedName
import ru.quasano.money.loyalty.cards.api.models.BarcodeType

/**
 * There is no copy or componentN here, so value behaviour comes only from the three overrides
 * below. A property added to the constructor must also be added to equals, hashCode, toString and
 * toExtendedEntity.
 */
class LoyaltyCard(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("merchantTitle") val merchantTitle: String?,
    @SerializedName("issued") val issued: String?,
    @SerializedName("cover") val cover: String?,
    @SerializedName("barcodeBinary") val barcodeBinary: Boolean?,
    @SerializedName("barcodeType") val barcodeType: BarcodeType?,
    @SerializedName("description") val description: String?,
    @SerializedName("expiry") val expiry: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("customerServicePhone") val customerServicePhone: String?,
    @SerializedName("termsLink") val termsLink: String?,
    @SerializedName("userPhotoFront") val userPhotoFront: String?,
    @SerializedName("userPhotoBack") val userPhotoBack: String?,

    @SerializedName("balance") val balance: String?,
    @SerializedName("discount") val discount: String?,
    @SerializedName("number") val number: String?,
    @SerializedName("barcodeContent") val barcodeContent: String?,
) {

    /**
     * The identity check is only a shortcut. Null and any other type fail the is check, and since
     * the class is final no subclass can get through. After that each property is compared with
     * ==, so two nulls count as equal, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyCard) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (merchantTitle != other.merchantTitle) return false
        if (issued != other.issued) return false
        if (cover != other.cover) return false
        if (barcodeBinary != other.barcodeBinary) return false
        if (barcodeType != other.barcodeType) return false
        if (description != other.description) return false
        if (expiry != other.expiry) return false
        if (slug != other.slug) return false
        if (customerServicePhone != other.customerServicePhone) return false
        if (termsLink != other.termsLink) return false
        if (userPhotoFront != other.userPhotoFront) return false
        if (userPhotoBack != other.userPhotoBack) return false
        if (balance != other.balance) return false
        if (discount != other.discount) return false
        if (number != other.number) return false
        if (barcodeContent != other.barcodeContent) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from id and folds in each later property as 31 * result + hash, with a
        // null adding 0 and Int overflow wrapping silently. For id "a" (hash 97) and title "b"
        // (hash 98) the first two steps give 31 * 97 + 98 = 3105, and each following null property
        // then only multiplies by 31.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (merchantTitle?.hashCode() ?: 0)
        result = 31 * result + (issued?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (barcodeBinary?.hashCode() ?: 0)
        result = 31 * result + (barcodeType?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (expiry?.hashCode() ?: 0)
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (customerServicePhone?.hashCode() ?: 0)
        result = 31 * result + (termsLink?.hashCode() ?: 0)
        result = 31 * result + (userPhotoFront?.hashCode() ?: 0)
        result = 31 * result + (userPhotoBack?.hashCode() ?: 0)
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (barcodeContent?.hashCode() ?: 0)
        return result
    }

    /**
     * Every property is printed, with null shown as the text null, and number and barcodeContent
     * appear unmasked.
     */
    override fun toString(): String {
        // The printed prefix is "LoyaltyCard".
        return "LoyaltyCard(" +
                "id=$id, " +
                "title=$title, " +
                "merchantTitle=$merchantTitle, " +
                "issued=$issued, " +
                "cover=$cover, " +
                "barcodeBinary=$barcodeBinary, " +
                "barcodeType=$barcodeType, " +
                "description=$description, " +
                "expiry=$expiry, " +
                "slug=$slug, " +
                "customerServicePhone=$customerServicePhone, " +
                "termsLink=$termsLink, " +
                "userPhotoFront=$userPhotoFront, " +
                "userPhotoBack=$userPhotoBack, " +
                "balance=$balance, " +
                "discount=$discount, " +
                "number=$number, " +
                "barcodeContent=$barcodeContent)"
    }
}
