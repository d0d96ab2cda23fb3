/*
 * Request body serialised by Gson with the keys impressionId and metrikaUuid, both required, and
 * compared by value on both fields.
 */
package offers.api.model

class AcceptOfferImpressionIdRequest(
    @com.google.gson.annotations.SerializedName("impressionId")
    private val impressionId: String,
    @com.google.gson.annotations.SerializedName("metrikaUuid")
    private val metrikaUuid: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcceptOfferImpressionIdRequest) return false

        if (impressionId != other.impressionId) return false
        if (metrikaUuid != other.metrikaUuid) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two field hashes as 31 times the impressionId hash plus the metrikaUuid
        // hash, in Int arithmetic that wraps on overflow.
        var result = impressionId.hashCode()
        result = 31 * result + metrikaUuid.hashCode()
        return result
    }

    override fun toString(): String {
        return "AcceptOfferImpressionIdRequest(impressionId=$impressionId, metrikaUuid=$metrikaUuid)"
    }
}
