/*
 * Emits an OpenNextAvailableSession effect through showEffect, carrying the Content state's
 * nextSessionType, and returns nothing.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallEffect
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

internal suspend fun PhoneCallBusinessLogic.handleContentOpenNext(m: PhoneCallState.Content) {
    showEffect.invoke(PhoneCallEffect.OpenNextAvailableSession(m.nextSessionType))
}
