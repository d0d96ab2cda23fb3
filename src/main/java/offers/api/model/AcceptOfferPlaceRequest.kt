/*
 * Request body serialised by Gson with the keys place and metrikaUuid; two requests are equal only
 * when both strings match.
 */
package offers.api.model

class AcceptOfferPlaceRequest(
    @com.google.gson.annotations.SerializedName("place")
    private val place: String,
    @com.google.gson.annotations.SerializedName("metrikaUuid")
    private val metrikaUuid: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcceptOfferPlaceRequest) return false

        if (place != other.place) return false
        if (metrikaUuid != other.metrikaUuid) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 times the place hash plus the metrikaUuid hash, so swapping the two
        // values usually changes it.
        var result = place.hashCode()
        result = 31 * result + metrikaUuid.hashCode()
        return result
    }

    override fun toString(): String {
        return "AcceptOfferPlaceRequest(place=$place, metrikaUuid=$metrikaUuid)"
    }
}
