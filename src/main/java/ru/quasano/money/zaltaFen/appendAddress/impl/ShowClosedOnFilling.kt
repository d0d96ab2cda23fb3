/*
 * Emits AddressState.Closed through showEffect and returns no value.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressState

internal suspend fun AppendAddressBusinessLogic.showClosedOnFilling() {
    showEffect(AddressState.Closed)
}
