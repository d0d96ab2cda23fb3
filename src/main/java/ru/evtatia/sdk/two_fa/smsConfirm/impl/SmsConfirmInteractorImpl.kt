/*
 * Maps repository results for an SMS two-factor session to SmsConfirmAction values.
 * startAuthSession opens an SMS session, confirmCode checks an entered code, and validateCode
 * decides locally whether the code is complete. Kotlin Result values are folded into success or
 * failure actions.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure
import ru.evtatia.sdk.two_fa.repository.AuthRepository
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction

internal class SmsConfirmInteractorImpl(private val repository: AuthRepository) : SmsConfirmInteractor {

    override suspend fun confirmCode(
        processId: String,
        code: String,
        attemptsLeft: Int
    ): SmsConfirmAction {
        return repository.checkAuthSession(processId, code).fold(
            onSuccess = { SmsConfirmAction.Back },
            onFailure = {
                when (val failure = it as Failure) {
                    is RulesViolationFailure.InvalidSecretFailure -> SmsConfirmAction.ConfirmFailed(failure, attemptsLeft - 1)
                    is RulesViolationFailure -> SmsConfirmAction.ConfirmFailed(failure, attemptsLeft)
                    else -> SmsConfirmAction.TechnicalFailed(failure)
                }
            }
        )
    }

    override suspend fun startAuthSession(processId: String): SmsConfirmAction =
        repository.startAuthSession(processId, SessionType.SMS)
            .fold(
                onSuccess = { SmsConfirmAction.SessionStarted(it as SessionSms) },
                onFailure = { SmsConfirmAction.SessionStartFailed(it as Failure) }
            )

    override suspend fun validateCode(code: String, codeLength: Int): SmsConfirmAction =
        if (code.length == codeLength) {
            SmsConfirmAction.ConfirmCode(code)
        } else {
            SmsConfirmAction.UpdateCode(code)
        }
}
