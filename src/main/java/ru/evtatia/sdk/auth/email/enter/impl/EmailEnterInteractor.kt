package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter

/**
 * Work of the email entry screen; each call answers with the action its result gives.
 */
interface EmailEnterInteractor {

    /**
     * Checks whether [email] looks like an email: [EmailEnter.Action.EmailValidated].
     */
    suspend fun validateEmail(email: String): EmailEnter.Action

    /**
     * Sends [email] for the process of [action]: [EmailEnter.Action.SendEmailSuccess],
     * [EmailEnter.Action.SendEmailRegistrationSuccess] or [EmailEnter.Action.ShowFailure].
     */
    suspend fun sendEmail(action: EmailEnter.Action.SendEmail, email: String): EmailEnter.Action

    /**
     * Confirms the email process [processId] already has: [EmailEnter.Action.ConfirmEmailSuccess] or
     * [EmailEnter.Action.ShowFailure].
     */
    suspend fun registrationConfirmEmail(processId: String): EmailEnter.Action

    /**
     * Tells whether the process of [action] is past its end: [EmailEnter.Action.ProcessExpired] or
     * [EmailEnter.Action.ProcessActive].
     */
    suspend fun checkExpiration(action: EmailEnter.Action.CheckExpiration): EmailEnter.Action
}
