/*
 * Unwraps suggestions from a ShowStreetSuggestions event, throwing ClassCastException for any
 * other subtype, and emits them as a StreetSuggestions effect.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressSearchEvent
import address.AddressState

suspend fun AppendAddressBusinessLogic.showStreetSuggestions(event: AddressSearchEvent) {
    val suggestions = (event as AddressSearchEvent.ShowStreetSuggestions).suggestions
    showEffect(AddressState.StreetSuggestions(suggestions))
}
