package com.vk.auth.verification.base

import java.io.Serializable

/**
 * What the code-check screen is waiting for: a code by sms, call, email, push or app, or the user
 * saying that no code came ([NotReceive]).
 *
 * A state may name the state to move to when the user asks for the code again ([setNextState]);
 * without one it stays itself. States are compared by identity, so the same state set again is
 * recognised as unchanged.
 */
abstract class CodeState : Serializable {

    private var nextState: CodeState? = null

    fun setNextState(state: CodeState) {
        nextState = state
    }

    /**
     * The state to move to on a resend: the one given to [setNextState], else this state.
     */
    fun nextState(): CodeState = nextState ?: this

    fun currentState(): CodeState = this

    /**
     * A state that can be left only after a delay: a resend is offered [delaySeconds] after
     * [startTime] (epoch milliseconds).
     */
    abstract class WithTime(
        private val startTime: Long,
        private val delaySeconds: Int,
    ) : CodeState() {

        fun startTime(): Long = startTime

        /**
         * The delay before a resend, in milliseconds.
         */
        fun timeout(): Long = delaySeconds * 1000L
    }

    /**
     * A code sent by sms, [codeLength] digits long.
     */
    class SmsWait(
        now: Long,
        delaySeconds: Int = defaultResendDelay,
        val codeLength: Int = DEFAULT_CODE_LENGTH,
    ) : WithTime(now, delaySeconds)

    /**
     * A code dictated by a voice call.
     */
    class VoiceCallWait(
        now: Long,
        delaySeconds: Int = defaultResendDelay,
    ) : WithTime(now, delaySeconds)

    /**
     * A reset call: the code is the last [codeLength] digits of the calling number.
     */
    class CallResetWait(
        now: Long,
        delaySeconds: Int = defaultResendDelay,
        private val codeLength: Int = DEFAULT_CALL_RESET_LENGTH,
    ) : WithTime(now, delaySeconds) {
        fun digitsCount(): Int = codeLength
    }

    /**
     * A reset call from a number shown masked ([phoneMask], with 'X' for the hidden digits).
     */
    class CallResetWithPhoneWait(
        now: Long,
        private val phoneMask: String,
        delaySeconds: Int = defaultResendDelay,
    ) : WithTime(now, delaySeconds) {
        fun phoneMask(): String = phoneMask
    }

    /**
     * A code sent to [email], [codeLength] digits long.
     */
    class EmailWait(
        now: Long,
        delaySeconds: Int = defaultResendDelay,
        val codeLength: Int = DEFAULT_CODE_LENGTH,
        private val email: String? = null,
    ) : WithTime(now, delaySeconds) {
        fun email(): String? = email
    }

    /**
     * A code sent as a push (at [now]) to the user's other device; there is no resend delay.
     */
    class PushWait(
        val now: Long,
        val codeLength: Int = DEFAULT_CODE_LENGTH,
    ) : CodeState()

    /**
     * A code shown in the user's authenticator app.
     */
    class AppWait(
        now: Long,
        delaySeconds: Int = defaultResendDelay,
    ) : WithTime(now, delaySeconds)

    /**
     * A code sent to check the access to the account.
     */
    class CheckAccess(
        now: Long = System.currentTimeMillis(),
        delaySeconds: Int = defaultResendDelay,
    ) : WithTime(now, delaySeconds)

    /**
     * The user says no code came (since [time]); the next state is how it is sent again.
     */
    class NotReceive(val time: Long) : CodeState()

    companion object {
        private const val serialVersionUID = 1L

        /**
         * The delay before a code can be asked for again, in seconds.
         */
        const val defaultResendDelay: Int = 60

        private const val DEFAULT_CODE_LENGTH = 6

        private const val DEFAULT_CALL_RESET_LENGTH = 4
    }
}
