package regionutils

import app.address2.AddressSuggestionData
import app.region.RegionDetails

/**
 * Builds the region the company search is filtered by from an address suggestion.
 */
object RegionFactory {

    fun create(data: AddressSuggestionData): RegionDetails =
        RegionDetails(
            country = data.country,
            region = data.region,
            city = data.city,
            settlement = data.settlement
        )
}
