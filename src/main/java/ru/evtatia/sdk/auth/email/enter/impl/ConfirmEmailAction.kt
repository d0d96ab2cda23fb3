/*
 * Passes the process id of a ConfirmEmail action to the interactor's registration confirmation and
 * returns its result; other actions make the cast fail.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal class ConfirmEmailAction(
    private val logic: EmailEnterBusinessLogic,
    private val action: EmailEnter.Action
) {
    suspend operator fun invoke() = run {
        val confirmEmailAction = action as EmailEnter.Action.ConfirmEmail
        logic.interactor.registrationConfirmEmail(confirmEmailAction.processId)
    }
}
