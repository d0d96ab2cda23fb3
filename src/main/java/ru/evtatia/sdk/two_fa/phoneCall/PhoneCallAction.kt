/*
 * Defines the closed set of inputs for the phone-call confirmation screen: session start results,
 * code edits and confirmation, resend, failures, navigation and analytics. Because the interface
 * is sealed, a `when` over it can list every case without an else branch.
 */
package ru.evtatia.sdk.two_fa.phoneCall

import ru.evtatia.sdk.two_fa.api.ProcessType
import ru.evtatia.sdk.two_fa.domain.SessionPhoneCall
import ru.evtatia.sdk.two_fa.exception.Failure

internal sealed interface PhoneCallAction {
    /**
     * Actions without data are plain objects, so toString is overridden to print only the simple
     * name, for example "Start", instead of the default class name plus hash code, matching how
     * the data classes print.
     */
    object Start : PhoneCallAction {
        override fun toString(): String = javaClass.simpleName
    }

    data class SessionStartSuccess(
        val session: SessionPhoneCall
    ) : PhoneCallAction

    data class SessionStartFail(
        val failure: Failure
    ) : PhoneCallAction

    /**
     * UpdateCode, ConfirmCode and CodeChanged each carry only a code string; nothing here checks
     * its length or content.
     */
    data class UpdateCode(val code: String) : PhoneCallAction

    data class ConfirmCode(
        val code: String
    ) : PhoneCallAction

    data class CodeChanged(
        val code: String
    ) : PhoneCallAction

    object ResendCode : PhoneCallAction {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * attemptsLeft is stored as given, with no range check, so zero or negative values pass
     * through unchanged.
     */
    data class ConfirmFail(
        val failure: Failure,
        val attemptsLeft: Int
    ) : PhoneCallAction

    data class TechnicalFail(val failure: Failure) : PhoneCallAction

    object Back : PhoneCallAction {
        override fun toString(): String = javaClass.simpleName
    }

    object Close : PhoneCallAction {
        override fun toString(): String = javaClass.simpleName
    }

    data class SendAnalyticsForScreen(
        val processType: ProcessType
    ) : PhoneCallAction
}
