/*
 * Emits the Closed address effect through showEffect, returning nothing.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressState

suspend fun AppendAddressBusinessLogic.showClosed() {
    showEffect(AddressState.Closed)
}
