/*
 * Forwards a street-suggestion query and the selected address to the interactor, returning its
 * resulting event.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressSearchEvent
import address.FillingAddressState

suspend fun AppendAddressBusinessLogic.searchAddress(event: AddressSearchEvent,
                                                     state: FillingAddressState.FillingAddressDetails): AddressSearchEvent {
    // Any event other than GetStreetSuggestions throws ClassCastException at this cast.
    val query = (event as AddressSearchEvent.GetStreetSuggestions).query
    return interactor.searchAddress(query, state.selectedAddress)
}
