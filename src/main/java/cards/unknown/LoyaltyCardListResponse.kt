/*
 * Pairs a list of loyalty cards with a nullable after string. Equality compares items in order
 * through LoyaltyCard.equals together with after. hashCode folds the list hash with after's hash,
 * and a null after adds 0.
 */
package cards.unknown

import com.google.gson.annotations.SerializedName

class LoyaltyCardListResponse(
    @SerializedName("items") val items: List<LoyaltyCard>,
    @SerializedName("after") val after: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyCardListResponse) return false

        if (items != other.items) return false
        if (after != other.after) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (after?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoyaltyCardListResponse(items=$items, after=$after)"
    }
}
