/*
 * Describes one template offered by a merchant, as parsed by Gson. id, cover and title are
 * non-null types, while barcodeType, customerServicePhone and termsLink may be missing. Equality
 * and hashing run over all six properties, so two templates match only when every field matches.
 */
package cards.unknown

import com.google.gson.annotations.SerializedName
import ru.quasano.money.loyalty.cards.api.models.BarcodeType

/**
 * barcodeType may be null here; the package's getDefaultBarcodeType returns CODE_128 when a fixed
 * value is needed.
 */
class TemplateResponse(
    @SerializedName("id") val id: String,
    @SerializedName("cover") val cover: String,
    @SerializedName("title") val title: String,
    @SerializedName("barcodeType") val barcodeType: BarcodeType?,
    @SerializedName("customerServicePhone") val customerServicePhone: String?,
    @SerializedName("termsLink") val termsLink: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateResponse) return false

        if (id != other.id) return false
        if (cover != other.cover) return false
        if (title != other.title) return false
        if (barcodeType != other.barcodeType) return false
        if (customerServicePhone != other.customerServicePhone) return false
        if (termsLink != other.termsLink) return false

        return true
    }

    /**
     * The hash is seeded with id. cover and title are folded in without null checks because they
     * are non-null types, and each of the last three adds 0 when null.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + cover.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (barcodeType?.hashCode() ?: 0)
        result = 31 * result + (customerServicePhone?.hashCode() ?: 0)
        result = 31 * result + (termsLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TemplateResponse(" +
                "id=$id, " +
                "cover=$cover, " +
                "title=$title, " +
                "barcodeType=$barcodeType, " +
                "customerServicePhone=$customerServicePhone, " +
                "termsLink=$termsLink)"
    }
}
