package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAction

/**
 * Work of the phone call confirmation screen; each call answers with the action its result gives.
 */
internal interface PhoneCallInteractor {

    /**
     * Checks [code] in the phone call session of process [processId], which has [attemptsLeft] attempts left.
     */
    suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): PhoneCallAction

    /**
     * Starts a phone call session for process [processId].
     */
    suspend fun startAuthSession(processId: String): PhoneCallAction

    /**
     * Tells whether [code] is a full code of [codeLength] characters, to be confirmed, or one still being typed.
     */
    suspend fun checkCodeLength(code: String, codeLength: Int): PhoneCallAction

    /**
     * Where the screen goes when the session of [type] is left: back when there is one, else to the start.
     */
    suspend fun resolveState(type: SessionType?): PhoneCallAction
}
