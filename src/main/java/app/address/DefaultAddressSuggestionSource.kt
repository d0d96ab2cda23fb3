/*
 * Turns text queries into address suggestion events through the suggestions API, either narrowed
 * to streets inside an already chosen place or spanning regions to settlements. API failures are
 * not passed on: both searches report an empty list instead.
 */
package app.address

import address.AddressSearchEvent
import api.result.Outcome
import app.address2.AddressSuggestion
import app.feature.suggestions.AddressSuggestionsApi
import ru.quasano.money.suggestions.api.model.AddressBound
import ru.quasano.money.suggestions.api.model.AddressFieldType

class DefaultAddressSuggestionSource(
    private val suggestionsApiRepository: AddressSuggestionsApi
) : AddressSuggestionSource {

    override suspend fun searchAddress(query: String, address: AddressSuggestion): AddressSearchEvent {
        // The region, city and settlement of the chosen address restrict the search, and setting
        // both bounds to STREET limits results to street level.
        val streetOrHouse = suggestionsApiRepository.addresses(
            query,
            fields = listOf(AddressFieldType.FULL_ADDRESS),
            inRegion = address.data.region,
            inCity = address.data.city,
            inSettlement = address.data.settlement,
            fromBound = AddressBound.STREET.bound,
            toBound = AddressBound.STREET.bound
        )
        return when (streetOrHouse) {
            is Outcome.Success -> {
                val strings = streetOrHouse.value.map {
                    // Keeps only the street part: the street field if present, otherwise the text
                    // after the last ", ", so "City, Main St" gives "Main St"; text without ", "
                    // is kept whole.
                    val address = it.data.street ?: it.suggestion.substringAfterLast(", ")
                    it.copy(address)
                }
                AddressSearchEvent.ShowStreetSuggestions(strings)

            }

            is Outcome.Failure -> {
                AddressSearchEvent.ShowStreetSuggestions(emptyList())
            }
        }
    }

    override suspend fun searchRegions(query: String): AddressSearchEvent {
        val regions = suggestionsApiRepository.addresses(
            query,
            fields = listOf(AddressFieldType.FULL_ADDRESS),
            fromBound = AddressBound.REGION.bound,
            toBound = AddressBound.SETTLEMENT.bound
        )
        return when (regions) {
            is Outcome.Success -> AddressSearchEvent.ShowAddressSuggestions(regions.value)
            is Outcome.Failure -> AddressSearchEvent.ShowAddressSuggestions(emptyList())
        }
    }
}
