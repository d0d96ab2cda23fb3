/*
 * Carries a merchant card bound to a template as a Gson-mapped value. slug and templateId are
 * required, while number, title and the barcode fields may be null. All seven properties are
 * private, so outside the class they are reachable only through Gson's reflective field access and
 * through equals, hashCode and toString. Each of these three covers the same seven properties in
 * the same order.
 */
package cards.unknown

import com.google.gson.annotations.SerializedName
import ru.quasano.money.loyalty.cards.api.models.BarcodeType

class MerchantCard(
    @SerializedName("slug") private val slug: String,
    @SerializedName("templateId") private val templateId: String,
    @SerializedName("number") private val number: String?,
    @SerializedName("cardTitle") private val cardTitle: String?,
    @SerializedName("barcodeBinary") private val barcodeBinary: Boolean?,
    @SerializedName("barcodeContent") private val barcodeContent: String?,
    @SerializedName("barcodeType") private val barcodeType: BarcodeType?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantCard) return false

        if (slug != other.slug) return false
        if (templateId != other.templateId) return false
        if (number != other.number) return false
        if (cardTitle != other.cardTitle) return false
        if (barcodeBinary != other.barcodeBinary) return false
        if (barcodeContent != other.barcodeContent) return false
        if (barcodeType != other.barcodeType) return false

        return true
    }

    /**
     * The hash is seeded with slug and uses the same 31-multiplier fold as the other cards. With
     * only slug and templateId set, the result is (31 * slug hash + templateId hash) * 31^5,
     * wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = slug.hashCode()
        result = 31 * result + templateId.hashCode()
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (cardTitle?.hashCode() ?: 0)
        result = 31 * result + (barcodeBinary?.hashCode() ?: 0)
        result = 31 * result + (barcodeContent?.hashCode() ?: 0)
        result = 31 * result + (barcodeType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MerchantCard(" +
                "slug=$slug, " +
                "templateId=$templateId, " +
                "number=$number, " +
                "cardTitle=$cardTitle, " +
                "barcodeBinary=$barcodeBinary, " +
                "barcodeContent=$barcodeContent, " +
                "barcodeType=$barcodeType)"
    }
}
