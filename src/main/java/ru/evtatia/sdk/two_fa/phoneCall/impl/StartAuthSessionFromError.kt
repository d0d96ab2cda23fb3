/*
 * Starts a phone-call auth session for the Init state's process id and returns the interactor's
 * success or failure action.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAction
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

internal suspend fun PhoneCallBusinessLogic.startAuthSessionFromError(state: PhoneCallState.Init): PhoneCallAction =
    interactor.startAuthSession(state.processId)
