/*
 * Calls the interactor's startAuthSession with the Content state's process id and returns the
 * action it yields.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmState

internal suspend fun SmsConfirmBusinessLogic.restartAuthSession(state: SmsConfirmState.Content): SmsConfirmAction {
    return interactor.startAuthSession(processId = state.processId)
}
