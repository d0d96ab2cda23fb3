/*
 * Inputs the SMS confirmation store receives through dispatch: the start trigger, the analytics
 * request, the results of starting a session and of checking a code, code edits and confirmation,
 * and close and back. The singleton actions override toString so that logs show their simple name
 * instead of the default class name with a hash code.
 */
package ru.evtatia.sdk.two_fa.smsConfirm

import ru.evtatia.sdk.two_fa.api.ProcessType
import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.exception.Failure

internal sealed interface SmsConfirmAction {

    /**
     * toString gives "Start", not the default name and hash.
     */
    object Start : SmsConfirmAction {
        override fun toString(): String = this::class.java.simpleName
    }

    data class SendAnalyticsForScreen(private val processType: ProcessType) : SmsConfirmAction {
        override fun toString(): String = "SendAnalyticsForScreen(processType=$processType)"
    }

    data class SessionStarted(
        val session: SessionSms
    ) : SmsConfirmAction

    data class SessionStartFailed(
        val failure: Failure
    ) : SmsConfirmAction

    /**
     * Carries the remaining attempts next to the failure, which can come from a rejected code.
     */
    data class ConfirmFailed(
        val failure: Failure,
        val attemptsLeft: Int
    ) : SmsConfirmAction

    /**
     * Kept apart from ConfirmFailed, so it carries no attempt count.
     */
    data class TechnicalFailed(
        val failure: Failure
    ) : SmsConfirmAction

    data class CodeChanged(val code: String) : SmsConfirmAction {
        override fun toString(): String = "CodeChanged(code=$code)"
    }

    data class ConfirmCode(val code: String) : SmsConfirmAction {
        override fun toString(): String = "ConfirmCode(code=$code)"
    }

    data class UpdateCode(val code: String) : SmsConfirmAction {
        override fun toString(): String = "UpdateCode(code=$code)"
    }

    object Close : SmsConfirmAction {
        override fun toString(): String = this::class.java.simpleName
    }

    object Back : SmsConfirmAction {
        override fun toString(): String = this::class.java.simpleName
    }
}
