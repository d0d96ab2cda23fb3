/*
 * Emits a street-input-empty error effect that carries whether the current details already have a
 * street selected.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressState
import address.FillingAddressState

internal suspend fun AppendAddressBusinessLogic.sendStreetInputEmptyError(state: FillingAddressState.FillingAddressDetails) {
    showEffect(AddressState.StreetInputEmptyError(state.isStreetSelected))
}
