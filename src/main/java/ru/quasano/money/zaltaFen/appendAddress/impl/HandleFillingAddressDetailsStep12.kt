/*
 * Sends AddressState.Done through logic.showEffect; invoking it needs no input and returns
 * nothing.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressState

internal class ShowDoneEffect(
    private val logic: AppendAddressBusinessLogic
) {
    suspend operator fun invoke() {
        logic.showEffect(AddressState.Done)
    }
}
