/*
 * Starts an auth session through the interactor with the Content state's processId and returns
 * that call's result.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

internal suspend fun PhoneCallBusinessLogic.handleContentProcessId(m: PhoneCallState.Content) = interactor.startAuthSession(m.processId)
