/*
 * Response read by Gson from the key ymCamaignId, spelled as it stands, whose single optional
 * value decides equality and hashing.
 */
package offers.api.model

class BaseOfferResponse(
    @com.google.gson.annotations.SerializedName("ymCamaignId")
    private val ymCamaignId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseOfferResponse) return false

        if (ymCamaignId != other.ymCamaignId) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing id hashes to 0.
        return ymCamaignId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BaseOfferResponse(ymCamaignId=$ymCamaignId)"
    }
}
