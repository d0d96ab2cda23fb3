/*
 * Defines a closed set of SMS confirmation screen states, each keeping the process id, with later
 * states also holding the session and the entered code.
 */
package ru.evtatia.sdk.two_fa.smsConfirm

import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.exception.Failure

sealed interface SmsConfirmState {

    data class Init(val processId: String) : SmsConfirmState

    /**
     * Unlike Error, holds no session or code alongside the failure.
     */
    data class InitialError(val processId: String, val failure: Failure) : SmsConfirmState

    data class Content(
        val processId: String,
        val session: SessionSms,
        val confirmCode: String,
        val isEnabledProgressIndicator: Boolean = false
    ) : SmsConfirmState

    /**
     * Only state whose progress indicator defaults to on.
     */
    data class Confirm(
        val processId: String,
        val session: SessionSms,
        val confirmCode: String,
        val isEnabledProgressIndicator: Boolean = true
    ) : SmsConfirmState

    data class Error(
        val processId: String,
        val session: SessionSms,
        val confirmCode: String,
        val failure: Failure,
        val isEnabledProgressIndicator: Boolean = false
    ) : SmsConfirmState
}
