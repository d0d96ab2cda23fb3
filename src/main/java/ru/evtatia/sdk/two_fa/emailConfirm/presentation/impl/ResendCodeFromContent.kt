/*
 * Restarts the auth session for the processId held in the Content state and returns the
 * interactor's resulting action.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState

internal suspend fun EmailConfirmBusinessLogic.resendCodeFromContent(content: EmailConfirmState.Content): EmailConfirmAction {
    return interactor.startAuthSession(content.processId)
}
