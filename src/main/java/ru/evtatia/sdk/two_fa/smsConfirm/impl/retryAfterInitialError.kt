/*
 * Retries after an initial error by starting a new SMS auth session for the same process and
 * returning the resulting action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmState

internal suspend fun retryAfterInitialError(
    logic: SmsConfirmBusinessLogic,
    error: SmsConfirmState.InitialError
): SmsConfirmAction = logic.interactor.startAuthSession(error.processId)
