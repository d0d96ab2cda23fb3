package ru.evtatia.sdk.auth.email.confirm.impl

import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

/**
 * Work of the email confirmation screen; each call answers with the action its result gives.
 */
interface EmailConfirmInteractor {

    /**
     * Checks [code], a full code of [secretLength] characters: [EmailConfirm.Action.ConfirmEmailSuccess],
     * [EmailConfirm.Action.ConfirmEmailInvalidCode] or [EmailConfirm.Action.ConfirmEmailTechnicalError].
     */
    suspend fun validateCode(code: String, secretLength: Int): EmailConfirm.Action

    /**
     * Sends the code again: [EmailConfirm.Action.ResendCodeSuccess] or
     * [EmailConfirm.Action.ConfirmEmailTechnicalError].
     */
    suspend fun confirmEmailResend(action: EmailConfirm.Action.Retry): EmailConfirm.Action

    /**
     * Drops the email of the process: [EmailConfirm.Action.ForgotEmailSuccess] or
     * [EmailConfirm.Action.ConfirmEmailTechnicalError].
     */
    suspend fun confirmEmailForgot(action: EmailConfirm.Action.Forgot): EmailConfirm.Action

    /**
     * Tells whether the process is past [expireAt]: [EmailConfirm.Action.ProcessExpired] or
     * [EmailConfirm.Action.ProcessActive].
     */
    suspend fun checkExpiration(processType: Config.ProcessType, processId: String, expireAt: LocalDateTime): EmailConfirm.Action
}
