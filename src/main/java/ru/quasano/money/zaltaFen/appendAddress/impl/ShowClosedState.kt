/*
 * Sends AddressState.Closed as an effect, the same effect showClosedOnFilling emits.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressState

internal suspend fun AppendAddressBusinessLogic.showClosedState() {
    showEffect(AddressState.Closed)
}
