/*
 * Models the phone-call screen's states. Init and InitialError come before any session exists,
 * while Content, Confirm and Error each hold a session and the entered code. Every state carries
 * processId and a nullable nextSessionType, so those values stay available whichever state is
 * current.
 */
package ru.evtatia.sdk.two_fa.phoneCall

import ru.evtatia.sdk.two_fa.domain.SessionPhoneCall
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.Failure

internal sealed interface PhoneCallState {
    data class Init(
        val processId: String,
        val nextSessionType: SessionType?
    ) : PhoneCallState

    data class InitialError(
        val processId: String,
        val failure: Failure,
        val nextSessionType: SessionType?
    ) : PhoneCallState

    /**
     * The progress flag defaults to false here and in Error but true in Confirm, so building a
     * Confirm without naming the flag shows progress.
     */
    data class Content(
        val processId: String,
        val session: SessionPhoneCall,
        val confirmCode: String,
        val nextSessionType: SessionType?,
        val isEnabledProgressIndicator: Boolean = false
    ) : PhoneCallState

    data class Confirm(
        val processId: String,
        val session: SessionPhoneCall,
        val confirmCode: String,
        val nextSessionType: SessionType?,
        val isEnabledProgressIndicator: Boolean = true
    ) : PhoneCallState

    /**
     * Unlike InitialError, Error keeps the session and entered code next to the failure.
     */
    data class Error(
        val processId: String,
        val session: SessionPhoneCall,
        val confirmCode: String,
        val failure: Failure,
        val nextSessionType: SessionType?,
        val isEnabledProgressIndicator: Boolean = false
    ) : PhoneCallState
}
