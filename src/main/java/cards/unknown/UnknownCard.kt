/*
 * Holds a loyalty card read by Gson, with a required title and optional number and barcode fields,
 * and gives it value equality and a readable string form over all five fields.
 */
package cards.unknown

import ru.quasano.money.loyalty.cards.api.models.BarcodeType

class UnknownCard(
        @com.google.gson.annotations.SerializedName("cardTitle") private val cardTitle: String,
        @com.google.gson.annotations.SerializedName("number") private val number: String?,
        @com.google.gson.annotations.SerializedName("barcodeType") private val barcodeType: BarcodeType?,
        @com.google.gson.annotations.SerializedName("barcodeBinary") private val barcodeBinary: Boolean?,
        @com.google.gson.annotations.SerializedName("barcodeContent") private val barcodeContent: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnknownCard) return false
        if (cardTitle != other.cardTitle) return false
        // Kotlin != treats two nulls as equal, so two cards that both lack a number or barcode
        // value still match.
        if (number != other.number) return false
        if (barcodeType != other.barcodeType) return false
        if (barcodeBinary != other.barcodeBinary) return false
        if (barcodeContent != other.barcodeContent) return false
        return true
    }

    override fun hashCode(): Int {
        var result = cardTitle.hashCode()
        // Null fields add 0, which keeps hashCode consistent with equals. With all four optional
        // fields null, the result is the title hash times 31^4, that is times 923521, wrapping on
        // Int overflow.
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (barcodeType?.hashCode() ?: 0)
        result = 31 * result + (barcodeBinary?.hashCode() ?: 0)
        result = 31 * result + (barcodeContent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UnknownCard(cardTitle=$cardTitle, number=$number, barcodeType=$barcodeType, barcodeBinary=$barcodeBinary, barcodeContent=$barcodeContent)"
    }


}
