/*
 * Submits the Content state's entered code to the interactor, together with the process id and the
 * session's remaining attempts, and returns its action.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState

internal suspend fun contentConfirmRequest(
    logic: EmailConfirmBusinessLogic,
    content: EmailConfirmState.Content,
): EmailConfirmAction {
    return logic.interactor.confirmCode(
        processId = content.processId,
        code = content.confirmCode,
        attemptsLeft = content.session.attemptsLeft,
    )
}
