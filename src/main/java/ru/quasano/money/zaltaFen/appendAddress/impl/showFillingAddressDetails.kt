/*
 * Hands scope.c() to showState and returns the resulting event, with scope typed to the
 * FillingAddressDetails state.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressSearchEvent
import address.FillingAddressState
import ru.evtatia.sdk.march.f_2

suspend fun AppendAddressBusinessLogic.showFillingAddressDetails(scope: f_2.a_2<FillingAddressState.FillingAddressDetails, AddressSearchEvent>): AddressSearchEvent {
    return showState(scope.c())
}
