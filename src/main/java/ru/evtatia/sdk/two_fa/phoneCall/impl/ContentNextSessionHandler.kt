/*
 * Resolves a state through the interactor from the Content state's nextSessionType and returns
 * that result.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

internal suspend fun PhoneCallBusinessLogic.handleContentNextSession(m: PhoneCallState.Content) = interactor.resolveState(m.nextSessionType)
