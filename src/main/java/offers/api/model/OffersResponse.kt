/*
 * Response read by Gson holding a list of offers, an impressionId and an optional after value.
 * Unlike the request models, its fields are public, so callers can read them directly.
 */
package offers.api.model

import offers2.Offer

class OffersResponse(
    @com.google.gson.annotations.SerializedName("items")
    val items: List<Offer>,
    @com.google.gson.annotations.SerializedName("impressionId")
    val impressionId: String,
    @com.google.gson.annotations.SerializedName("after")
    val after: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffersResponse) return false

        if (items != other.items) return false
        if (impressionId != other.impressionId) return false
        if (after != other.after) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + impressionId.hashCode()
        // after is the only optional field, and it adds 0 to the hash when absent.
        result = 31 * result + (after?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OffersResponse(items=$items, impressionId=$impressionId, after=$after)"
    }
}
