/*
 * Sends AddressState.Cancelled through logic.showEffect; invoking it needs no input and returns
 * nothing.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressState

internal class ShowCancelledEffect(
    private val logic: AppendAddressBusinessLogic
) {
    suspend operator fun invoke() {
        logic.showEffect(AddressState.Cancelled)
    }
}
