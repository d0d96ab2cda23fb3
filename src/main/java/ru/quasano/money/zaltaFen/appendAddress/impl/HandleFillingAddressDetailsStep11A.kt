/*
 * Hands the value from scope.c() to logic.showState for the FillingAddressDetails stage and
 * returns the AddressSearchEvent that showState gives back.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressSearchEvent
import address.FillingAddressState
import ru.evtatia.sdk.march.f_2

internal class HandleFillingAddressDetailsStep11A(
    private val logic: AppendAddressBusinessLogic,
    private val scope: f_2.a_2<FillingAddressState.FillingAddressDetails, AddressSearchEvent>
) {
    suspend operator fun invoke(): AddressSearchEvent {
        return logic.showState(scope.c())
    }
}
