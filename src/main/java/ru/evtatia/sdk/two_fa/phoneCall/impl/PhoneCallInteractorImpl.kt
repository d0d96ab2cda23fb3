/*
 * Maps repository calls and local input checks for the phone-call factor into PhoneCallAction
 * values for the reducer. Each repository Result is folded so that both success and failure become
 * actions. The class keeps no state of its own: the process id, the attempt count and the expected
 * code length all arrive as arguments.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.domain.SessionPhoneCall
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAction
import ru.evtatia.sdk.two_fa.repository.AuthRepository

internal class PhoneCallInteractorImpl(
    private val repository: AuthRepository
) : PhoneCallInteractor {

    /**
     * A successful check yields ResendCode. A failure yields one of two failure actions, and only
     * an invalid secret lowers the remaining attempt count.
     */
    override suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): PhoneCallAction {
        return repository.checkAuthSession(processId, code).fold(
            onSuccess = {
                PhoneCallAction.ResendCode
            },
            onFailure = { failure ->
                failure as Failure
                when(failure) {
                    is RulesViolationFailure.InvalidSecretFailure ->
                        PhoneCallAction.ConfirmFail(failure, attemptsLeft - 1)
                    is RulesViolationFailure -> PhoneCallAction.ConfirmFail(failure, attemptsLeft)
                    else -> PhoneCallAction.TechnicalFail(failure)

                }

            }
        )
    }

    override suspend fun startAuthSession(processId: String): PhoneCallAction {
        return repository.startAuthSession(processId, SessionType.PHONE_CALL).fold(
            onSuccess = { info ->
                PhoneCallAction.SessionStartSuccess(info as SessionPhoneCall)
            },
            onFailure = { failure ->
                PhoneCallAction.SessionStartFail(failure as Failure)
            }
        )
    }

    /**
     * Only an exact length match confirms. A 4-digit code with codeLength 6 gives UpdateCode, and
     * so does a 7-digit code.
     */
    override suspend fun checkCodeLength(code: String, codeLength: Int): PhoneCallAction {
        return if (code.length == codeLength) PhoneCallAction.ConfirmCode(code) else PhoneCallAction.UpdateCode(code)
    }

    /**
     * Any non-null session type means going back, and null means starting fresh.
     */
    override suspend fun resolveState(type: SessionType?): PhoneCallAction {
        return type?.let { PhoneCallAction.Back } ?: PhoneCallAction.Start
    }
}
