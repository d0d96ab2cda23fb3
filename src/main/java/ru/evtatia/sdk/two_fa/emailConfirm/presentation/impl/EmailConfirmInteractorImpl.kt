/*
 * Converts repository results for the email confirmation flow into EmailConfirmAction values for
 * the business logic. Each repository-backed method folds a result, mapping the success value to
 * one action and the failure, cast to Failure, to another.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure
import ru.evtatia.sdk.two_fa.repository.AuthRepository

internal class EmailConfirmInteractorImpl(private val repository: AuthRepository) : EmailConfirmInteractor {

    /**
     * On success the token is ignored and Back is returned. An InvalidSecretFailure lowers
     * attemptsLeft by one, so 3 becomes 2; the InvalidSecretFailure branch comes before the
     * RulesViolationFailure branch, so it is the one chosen. Other rule violations keep the count,
     * and anything else becomes TechnicalFailure.
     */
    override suspend fun confirmCode(
        processId: String,
        code: String,
        attemptsLeft: Int
    ): EmailConfirmAction =
        repository.checkAuthSession(processId, code).fold(
            { authToken ->
                EmailConfirmAction.Back
            },
            { error ->
                when (val failure = error as Failure) {
                    is RulesViolationFailure.InvalidSecretFailure -> EmailConfirmAction.ConfirmFail(
                        failure,
                        attemptsLeft - 1
                    )
                    is RulesViolationFailure -> EmailConfirmAction.ConfirmFail(failure, attemptsLeft)
                    else -> EmailConfirmAction.TechnicalFailure(failure)
                }
            }
        )

    /**
     * Requests an EMAIL session type and casts the returned session info to SessionEmail.
     */
    override suspend fun startAuthSession(processId: String): EmailConfirmAction =
        repository.startAuthSession(processId, SessionType.EMAIL).fold(
            { sessionInfo ->
                val email = sessionInfo as SessionEmail
                EmailConfirmAction.SessionStartSuccess(email)
            },
            { failure ->
                EmailConfirmAction.SessionStartFail(failure as Failure)
            }
        )

    /**
     * A code of length 6 with validCodeLenght 6 is valid, but length 5 is not; longer codes also
     * count as valid.
     */
    override suspend fun validateCode(code: String, validCodeLenght: Int): EmailConfirmAction =
        EmailConfirmAction.UpdateCode(code, code.length >= validCodeLenght)
}
