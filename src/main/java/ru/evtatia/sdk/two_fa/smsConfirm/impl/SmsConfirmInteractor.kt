package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction

/**
 * Work of the SMS confirmation screen; each call answers with the action its result gives.
 */
internal interface SmsConfirmInteractor {

    /**
     * Checks [code] in the SMS session of process [processId], which has [attemptsLeft] attempts left.
     */
    suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): SmsConfirmAction

    /**
     * Starts an SMS session for process [processId].
     */
    suspend fun startAuthSession(processId: String): SmsConfirmAction

    /**
     * Tells whether [code] is a full code of [codeLength] characters, to be confirmed, or one still being typed.
     */
    suspend fun validateCode(code: String, codeLength: Int): SmsConfirmAction
}
