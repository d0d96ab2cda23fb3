/*
 * Runs a region search through the interactor, using the query of an address-suggestions request.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressSearchEvent

/**
 * Any event that is not GetAddressSuggestions fails the cast with ClassCastException.
 */
internal suspend fun AppendAddressBusinessLogic.searchRegionsForQuery(event: AddressSearchEvent): AddressSearchEvent =
    interactor.searchRegions((event as AddressSearchEvent.GetAddressSuggestions).query)
