/*
 * Sends the entered code, process id and remaining attempts to the interactor and returns its
 * confirmation result action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmState

internal suspend fun SmsConfirmBusinessLogic.requestCodeConfirmation(state: SmsConfirmState.Content,
                                                                     action: SmsConfirmAction): SmsConfirmAction {
    // Any action other than ConfirmCode makes the cast throw ClassCastException.
    return interactor.confirmCode(
        processId = state.processId,
        code = (action as SmsConfirmAction.ConfirmCode).code,
        attemptsLeft = state.session.attemptsLeft
    )
}
