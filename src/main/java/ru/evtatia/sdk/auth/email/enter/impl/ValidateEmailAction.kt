/*
 * Validates the email carried by a ChangeEmail action through the interactor and returns the
 * result; other actions make the cast throw.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal class ValidateEmailAction(
    private val logic: EmailEnterBusinessLogic,
    private val action: EmailEnter.Action
) {
    suspend operator fun invoke() = run {
        val changeEmailAction = action as EmailEnter.Action.ChangeEmail
        logic.interactor.validateEmail(changeEmailAction.email)
    }
}
