/*
 * Starts an auth session through the interactor with the Error state's processId.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

internal suspend fun PhoneCallBusinessLogic.handleErrorProcess(m: PhoneCallState.Error) = interactor.startAuthSession(m.processId)
