/*
 * Sends AddressState.Dismissed through logic.showEffect; invoking it needs no input and returns
 * nothing.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressState

internal class ShowDismissedEffect(
    private val logic: AppendAddressBusinessLogic
) {
    suspend operator fun invoke() {
        logic.showEffect(AddressState.Dismissed)
    }
}
