/*
 * Sends the email from the Content state, together with the SendEmail action, through the
 * interactor and returns its result; other actions make the cast throw.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal class SendEmailAction(
    private val logic: EmailEnterBusinessLogic,
    private val action: EmailEnter.Action,
    private val content: EmailEnter.State.Content
) {
    suspend operator fun invoke() = run {
        val sendEmailAction = action as EmailEnter.Action.SendEmail
        logic.interactor.sendEmail(sendEmailAction, content.email)
    }
}
