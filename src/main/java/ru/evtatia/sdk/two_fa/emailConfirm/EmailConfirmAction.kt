/*
 * Events fed into the email-confirmation flow: user input, resend, retry and back requests, and
 * the results of starting a session or confirming a code.
 */
package ru.evtatia.sdk.two_fa.emailConfirm

import ru.evtatia.sdk.two_fa.api.ProcessType
import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.exception.Failure

sealed interface EmailConfirmAction {

    /**
     * Each object overrides toString with its simple class name, so logs show "Initial" instead of
     * the default name-with-hash form.
     */
    object Initial : EmailConfirmAction {
        override fun toString(): String = this::class.java.simpleName
    }

    data class CodeChanged(val confirmCode: String) : EmailConfirmAction

    /**
     * Unlike CodeChanged, which carries only the raw input, UpdateCode also carries whether the
     * confirm action may be enabled.
     */
    data class UpdateCode(
        val confirmCode: String,
        val enableConfirmAction: Boolean,
    ) : EmailConfirmAction

    object ResendCode : EmailConfirmAction {
        override fun toString(): String = this::class.java.simpleName
    }

    object Retry : EmailConfirmAction {
        override fun toString(): String = this::class.java.simpleName
    }

    object Back : EmailConfirmAction {
        override fun toString(): String = this::class.java.simpleName
    }

    /**
     * Carries the remaining attempt count alongside the failure that rejected the code.
     */
    data class ConfirmFail(
        val failure: Failure,
        val attemptsLeft: Int
    ) : EmailConfirmAction

    data class TechnicalFailure(val failure: Failure) : EmailConfirmAction

    data class SendAnalyticsForScreen(
        private val processType: ProcessType
    ) : EmailConfirmAction

    /**
     * Success carries the typed SessionEmail rather than the general SessionInfo.
     */
    data class SessionStartSuccess(
        val session: SessionEmail
    ) : EmailConfirmAction

    data class SessionStartFail(
        val failure: Failure
    ) : EmailConfirmAction
}
