/*
 * Validates a code entered while in the Error state against the code length in that error's
 * session; the interactor returns the resulting action.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState

internal suspend fun EmailConfirmBusinessLogic.validateErrorCode(
    action: EmailConfirmAction.CodeChanged,
    error: EmailConfirmState.Error
): EmailConfirmAction = interactor.validateCode(action.confirmCode, error.session.codeLength)
