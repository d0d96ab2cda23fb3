package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmState

/**
 * Precondition: action must be CodeChanged, or the cast throws ClassCastException.
 */
internal suspend fun SmsConfirmBusinessLogic.confirmCodeChange(
    action: SmsConfirmAction,
    state: SmsConfirmState.Error
): SmsConfirmAction {
    // The code is checked against the length the error state's session expects.
    return interactor.validateCode((action as SmsConfirmAction.CodeChanged).code, state.session.codeLength)
}
