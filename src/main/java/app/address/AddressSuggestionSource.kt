/*
 * Declares the two suspending address searches, each reporting its result as an
 * AddressSearchEvent.
 */
package app.address

import address.AddressSearchEvent
import app.address2.AddressSuggestion

interface AddressSuggestionSource {

    suspend fun searchAddress(query: String, address: AddressSuggestion): AddressSearchEvent

    suspend fun searchRegions(query: String): AddressSearchEvent
}
