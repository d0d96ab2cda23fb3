/*
 * Emits a StreetSuggestionsNotFoundError effect that carries whether the details state already has
 * a street selected.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressState
import address.FillingAddressState

suspend fun AppendAddressBusinessLogic.showStreetSuggestionsNotFoundError(state: FillingAddressState.FillingAddressDetails) {
    showEffect(AddressState.StreetSuggestionsNotFoundError(state.isStreetSelected))
}
