/*
 * Takes the processId from the Error state and returns whatever action interactor.startAuthSession
 * produces for it.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState

internal suspend fun EmailConfirmBusinessLogic.resendCodeFromError(error: EmailConfirmState.Error): EmailConfirmAction {
    return interactor.startAuthSession(error.processId)
}
