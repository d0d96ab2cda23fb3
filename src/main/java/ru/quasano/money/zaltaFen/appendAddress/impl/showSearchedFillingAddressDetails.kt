/*
 * Has the same body as showFillingAddressDetails: hands scope.c() to showState and returns the
 * event showState yields.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressSearchEvent
import address.FillingAddressState
import ru.evtatia.sdk.march.f_2

suspend fun AppendAddressBusinessLogic.showSearchedFillingAddressDetails(scope: f_2.a_2<FillingAddressState.FillingAddressDetails, AddressSearchEvent>): AddressSearchEvent {
    return showState(scope.c())
}
