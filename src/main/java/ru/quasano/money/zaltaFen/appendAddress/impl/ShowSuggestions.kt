/*
 * Emits the suggestions from a ShowAddressSuggestions event as an AddressSuggestions effect.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressSearchEvent
import address.AddressState

internal suspend fun AppendAddressBusinessLogic.showSuggestions(event: AddressSearchEvent) {
    // Any other event subtype fails this cast with ClassCastException.
    showEffect(AddressState.AddressSuggestions((event as AddressSearchEvent.ShowAddressSuggestions).suggestions))
}
