/*
 * Declares address lookups that return Outcome results: free-text search with optional filters,
 * lookup by location and a default address. Every addresses filter defaults to null, so callers
 * name only the filters they need.
 */
package app.feature.suggestions

import api.result.Outcome
import app.address2.AddressSuggestion
import app.location.LocationPoint
import ru.quasano.money.suggestions.api.model.AddressFieldType

interface AddressSuggestionsApi {
    fun addresses(
        query: String,
        count: Int? = null,
        fields: List<AddressFieldType>? = null,
        inCountry: String? = null,
        inCountryByIsoCode: String? = null,
        inRegion: String? = null,
        inArea: String? = null,
        inCity: String? = null,
        inSettlement: String? = null,
        restrictSuggestion: Boolean? = null,
        preferredKladrIds: List<String>? = null,
        fromBound: String? = null,
        toBound: String? = null,
    ): Outcome<List<AddressSuggestion>>

    /**
     * radius is 1000 when omitted, and an explicit null is also accepted.
     */
    fun addressByGeolocation(locationPoint: LocationPoint, radius: Int? = 1000): Outcome<AddressSuggestion>

    fun getDefaultAddress(): Outcome<AddressSuggestion>
}
