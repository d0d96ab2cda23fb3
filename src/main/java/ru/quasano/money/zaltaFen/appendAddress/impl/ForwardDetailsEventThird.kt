/*
 * Forwards scope.c() to showState and returns the event it yields, exactly as the other two
 * forward variants do.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressSearchEvent
import address.FillingAddressState
import ru.evtatia.sdk.march.f_2

internal suspend fun AppendAddressBusinessLogic.forwardDetailsEventThird(
    scope: f_2.a_2<FillingAddressState.FillingAddressDetails, AddressSearchEvent>
): AddressSearchEvent = showState(scope.c())
