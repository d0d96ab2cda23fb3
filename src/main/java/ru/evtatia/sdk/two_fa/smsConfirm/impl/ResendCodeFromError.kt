/*
 * Starts a new auth session for the error state's processId to resend the code, and returns the
 * interactor's resulting action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmState

internal suspend fun SmsConfirmBusinessLogic.resendCodeFromError(
    state: SmsConfirmState.Error
): SmsConfirmAction {
    return interactor.startAuthSession(state.processId)
}
