/*
 * Sends a PhotoConfirmation effect built from the uri of action, which must be a HandlePhoto event
 * or the cast throws.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressSearchEvent
import address.AddressState

internal class ShowPhotoConfirmationEffect(
    private val logic: AppendAddressBusinessLogic,
    private val action: AddressSearchEvent
) {
    suspend operator fun invoke() {
        logic.showEffect(AddressState.PhotoConfirmation((action as AddressSearchEvent.HandlePhoto).uri))
    }
}
