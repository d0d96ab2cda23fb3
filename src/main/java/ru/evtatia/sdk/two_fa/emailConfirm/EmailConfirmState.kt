/*
 * Models an email confirmation flow as a closed set of immutable states; every state carries the
 * process id, and states after loading also hold the session and the entered code.
 */
package ru.evtatia.sdk.two_fa.emailConfirm

import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.exception.Failure

/**
 * Sealed, so a `when` over this type must handle all five states.
 */
sealed interface EmailConfirmState {

    data class Init(val processId: String) : EmailConfirmState

    data class InitialError(val processId: String, val failure: Failure) : EmailConfirmState

    data class Content(
        val processId: String,
        val session: SessionEmail,
        val confirmCode: String,
        val enabledConfirmAction: Boolean,
        val isEnabledProgressIndicator: Boolean = false
    ) : EmailConfirmState

    /**
     * Keeps session and code alongside the failure, unlike InitialError.
     */
    data class Error(
        val processId: String,
        val session: SessionEmail,
        val confirmCode: String,
        val failure: Failure,
        val isEnabledProgressIndicator: Boolean = false
    ) : EmailConfirmState

    /**
     * Progress indicator defaults to true here, but to false in Content and Error.
     */
    data class Confirm(
        val processId: String,
        val session: SessionEmail,
        val confirmCode: String,
        val isEnabledProgressIndicator: Boolean = true
    ) : EmailConfirmState
}
