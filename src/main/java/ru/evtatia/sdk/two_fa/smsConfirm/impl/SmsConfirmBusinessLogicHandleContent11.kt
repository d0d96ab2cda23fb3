/*
 * Checks a changed code against the session's expected code length by handing both to the
 * interactor, whose returned action becomes the next action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmState

internal suspend fun SmsConfirmBusinessLogic.validateChangedCode(action: SmsConfirmAction.CodeChanged,
                                                                 state: SmsConfirmState.Content): SmsConfirmAction {
    return interactor.validateCode(code = action.code, codeLength = state.session.codeLength)
}
