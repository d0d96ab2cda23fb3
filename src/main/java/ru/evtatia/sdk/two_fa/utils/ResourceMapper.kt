package ru.evtatia.sdk.two_fa.utils

import android.content.Context
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.NetworkConnectionFailure
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure

/**
 * Turns the failures of the confirmation screens into the texts they show, read from the resources of [context].
 */
class ResourceMapper(private val context: Context) {

    /**
     * Text of a failure that happened before any session was shown: a lost connection, a broken rule or any other
     * (technical) failure.
     */
    fun getFailureMessage(failure: Failure): String = when (failure) {
        is NetworkConnectionFailure -> context.getString(R.string.network_error)
        is RulesViolationFailure.VelocityCheckFailure -> context.getString(R.string.velocity_check_description)
        is RulesViolationFailure.NoAttemptsLeftFailure -> context.getString(R.string.two_fa_no_attempts_left)
        is RulesViolationFailure.ActiveSessionIsExpiredFailure -> context.getString(R.string.two_fa_session_expired)
        is RulesViolationFailure.InvalidSecretFailure -> context.getString(R.string.two_fa_wrong_code)
        else -> context.getString(R.string.technical_error_message)
    }

    /**
     * Text of a failed check of a code that came by [sessionType]: a wrong e-mail code is told apart from others.
     */
    fun getFailureMessage(failure: Failure, sessionType: SessionType): String =
        if (failure is RulesViolationFailure.InvalidSecretFailure && sessionType == SessionType.EMAIL) {
            context.getString(R.string.two_fa_wrong_email_code)
        } else {
            getFailureMessage(failure)
        }

    /**
     * Text of a failed check of a code while [attemptsLeft] attempts are left: a wrong code tells how many remain.
     */
    fun getFailureMessage(failure: Failure, attemptsLeft: Int): String =
        if (failure is RulesViolationFailure.InvalidSecretFailure && attemptsLeft > 0) {
            context.getString(R.string.two_fa_wrong_code_attempts, attemptsLeft)
        } else if (failure is RulesViolationFailure.InvalidSecretFailure) {
            context.getString(R.string.two_fa_no_attempts_left)
        } else {
            getFailureMessage(failure)
        }
}
