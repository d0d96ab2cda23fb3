/*
 * Resolves a state through the interactor from the Error state's nextSessionType and returns that
 * result.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

internal suspend fun PhoneCallBusinessLogic.handleErrorNextSession(m: PhoneCallState.Error) = interactor.resolveState(m.nextSessionType)
