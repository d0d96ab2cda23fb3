/*
 * Checks a newly entered code against the session's expected length by delegating to the
 * interactor, and returns its action.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState

internal suspend fun contentCodeChangedValidate(
    logic: EmailConfirmBusinessLogic,
    action: EmailConfirmAction,
    content: EmailConfirmState.Content,
): EmailConfirmAction {
    // Only a CodeChanged action is accepted, because the cast throws for any other action.
    val code = (action as EmailConfirmAction.CodeChanged).confirmCode
    val codeLength = content.session.codeLength
    return logic.interactor.validateCode(code, codeLength)
}
