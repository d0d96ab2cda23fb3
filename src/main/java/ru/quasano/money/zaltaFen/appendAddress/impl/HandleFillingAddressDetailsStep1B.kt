/*
 * Runs logic.interactor.searchRegions on the query of action and returns its event; action must be
 * GetAddressSuggestions, or the cast throws.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressSearchEvent

internal class HandleFillingAddressDetailsStep1B(
    private val logic: AppendAddressBusinessLogic,
    private val action: AddressSearchEvent
) {
    suspend operator fun invoke(): AddressSearchEvent =
        logic.interactor.searchRegions((action as AddressSearchEvent.GetAddressSuggestions).query)
}
