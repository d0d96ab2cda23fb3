/*
 * Checks the entered code's length against the Error state's session codeLength through the
 * interactor.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAction
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

/**
 * The action must be a CodeChanged, because any other action makes the cast throw
 * ClassCastException.
 */
internal suspend fun PhoneCallBusinessLogic.handleErrorCodeChanged(m: PhoneCallAction, n: PhoneCallState.Error) =
    interactor.checkCodeLength((m as PhoneCallAction.CodeChanged).code, n.session.codeLength)
