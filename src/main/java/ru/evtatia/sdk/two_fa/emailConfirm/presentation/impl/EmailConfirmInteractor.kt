package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction

/**
 * Work of the email confirmation screen of 2FA; each call answers with the action its result gives.
 */
internal interface EmailConfirmInteractor {

    /**
     * Checks [code] in the email session of process [processId], which has [attemptsLeft] attempts left.
     */
    suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): EmailConfirmAction

    /**
     * Starts an email session for process [processId].
     */
    suspend fun startAuthSession(processId: String): EmailConfirmAction

    /**
     * Takes [code] as typed, telling whether it has the [validCodeLenght] characters of a full code.
     */
    suspend fun validateCode(code: String, validCodeLenght: Int): EmailConfirmAction
}
