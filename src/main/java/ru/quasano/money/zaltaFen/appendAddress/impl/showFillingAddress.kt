/*
 * Hands scope.c() to showState and returns the event that showState yields for the FillingAddress
 * state.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressSearchEvent
import address.FillingAddressState
import ru.evtatia.sdk.march.f_2

suspend fun AppendAddressBusinessLogic.showFillingAddress(scope: f_2.a_2<FillingAddressState.FillingAddress, AddressSearchEvent>): AddressSearchEvent {
    return showState(scope.c())
}
