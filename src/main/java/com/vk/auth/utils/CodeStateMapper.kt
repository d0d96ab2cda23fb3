/*
 * Turns a phone-validation response into a chain of CodeState objects, from either the core
 * AuthAnswer or the API VkAuthValidatePhoneResult. The chain runs from the current wait state to
 * NotReceive and then to the wait state for the resend channel. Both public methods follow the
 * same steps and differ only in which private mapper translates the validation type. A null
 * response returns the fallback as it is, and any unmatched type maps to the fallback instance.
 */
package com.vk.auth.utils

import com.vk.auth.verification.base.CodeState
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.api.models.ValidationType

object CodeStateMapper {
    /**
     * The default fallback is a fresh SmsWait stamped when the call is made, not when the class is
     * loaded.
     */
    fun coreResponseToCodeState(
        response: AuthAnswer?,
        fallback: CodeState = CodeState.SmsWait(System.currentTimeMillis())
    ): CodeState {
        // With no response, no next state is attached, so the caller gets a single state with no
        // chain.
        return if (response == null) {
            fallback
        } else {
            val codeState = mapCoreValidationState(
                type = response.validationType,
                response = response,
                state = fallback
            )
            // NotReceive is created with timestamp 0 and sits between the current state and the
            // resend state.
            val notReceiveState = CodeState.NotReceive(0L)
            // If validationResend is null or unmatched, the fallback instance itself becomes
            // NotReceive's next state. If validationType is also unmatched, codeState is that same
            // instance, so the chain loops back to it.
            notReceiveState.setNextState(
                mapCoreValidationState(
                    type = response.validationResend,
                    response = response,
                    state = fallback
                )
            )
            // This must run after NotReceive's own next state is set, so that the full three-step
            // chain hangs off the returned state.
            codeState.setNextState(notReceiveState)
            codeState
        }
    }

    fun apiResponseToCodeState(
        response: VkAuthValidatePhoneResult?,
        fallback: CodeState = CodeState.SmsWait(System.currentTimeMillis())
    ): CodeState {
        return if (response == null) {
            fallback
        } else {
            // Same chain as the core variant, but types are mapped by mapApiValidationState, which
            // also knows IVR.
            val codeState = mapApiValidationState(
                type = response.validationType,
                response = response,
                state = fallback
            )
            val notReceiveState = CodeState.NotReceive(0L)
            notReceiveState.setNextState(
                mapApiValidationState(
                    type = response.validationResend,
                    response = response,
                    state = fallback
                )
            )
            codeState.setNextState(notReceiveState)
            codeState
        }
    }

    /**
     * Maps the API validation type to a wait state carrying the response delay and code length.
     * IVR yields VoiceCallWait without a code length, and PUSH gets no resend delay.
     */
    private fun mapApiValidationState(
        type: VkAuthValidatePhoneResult.ValidationType?,
        response: VkAuthValidatePhoneResult,
        state: CodeState
    ): CodeState {
        // A single timestamp is taken per call, so the two mapper calls for one response may
        // differ by a few milliseconds.
        val now = System.currentTimeMillis()
        val timeToResend = response.delay
        return when (type) {
            VkAuthValidatePhoneResult.ValidationType.VALIDATION_TYPE_SMS -> CodeState.SmsWait(
                now,
                timeToResend,
                response.codeLength
            )

            VkAuthValidatePhoneResult.ValidationType.VALIDATION_TYPE_IVR -> CodeState.VoiceCallWait(
                now,
                timeToResend
            )

            VkAuthValidatePhoneResult.ValidationType.VALIDATION_TYPE_CALL_RESET -> CodeState.CallResetWait(
                now,
                timeToResend,
                response.codeLength
            )

            VkAuthValidatePhoneResult.ValidationType.VALIDATION_TYPE_PUSH -> CodeState.PushWait(
                now,
                codeLength = response.codeLength
            )

            VkAuthValidatePhoneResult.ValidationType.VALIDATION_TYPE_EMAIL -> CodeState.EmailWait(
                now,
                timeToResend,
                response.codeLength,
                response.email
            )

            else -> state
        }
    }

    /**
     * Handles SMS, CALL_RESET, PUSH and EMAIL. Any other value, including null, returns the passed
     * state.
     */
    private fun mapCoreValidationState(
        type: ValidationType?,
        response: AuthAnswer,
        state: CodeState
    ): CodeState {
        val now = System.currentTimeMillis()
        val timeToResend = response.delay
        return when (type) {
            ValidationType.SMS -> CodeState.SmsWait(
                now,
                timeToResend,
                response.codeLength
            )

            ValidationType.CALL_RESET -> CodeState.CallResetWait(
                now,
                timeToResend,
                response.codeLength
            )

            ValidationType.PUSH -> CodeState.PushWait(
                now,
                codeLength = response.codeLength
            )

            ValidationType.EMAIL -> CodeState.EmailWait(
                now,
                timeToResend,
                response.codeLength,
                response.email
            )

            else -> state
        }
    }
}
