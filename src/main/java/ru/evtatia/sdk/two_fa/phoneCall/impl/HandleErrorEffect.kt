/*
 * When the flow is in its Error state, emits a one-shot effect that opens the session type the
 * error state names as next.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallEffect
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

internal suspend fun PhoneCallBusinessLogic.handleErrorEffect(state: PhoneCallState.Error) {
    showEffect(PhoneCallEffect.OpenNextAvailableSession(state.nextSessionType))
}
