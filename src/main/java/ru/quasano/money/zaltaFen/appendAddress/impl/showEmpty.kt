/*
 * Emits the Empty address effect through showEffect, with no return value.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressState

suspend fun AppendAddressBusinessLogic.showEmpty() {
    showEffect(AddressState.Empty)
}
