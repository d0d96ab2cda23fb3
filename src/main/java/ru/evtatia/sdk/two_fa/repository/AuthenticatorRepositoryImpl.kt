/*
 * Wraps a generated two-factor API client as the domain repository. Each of the three calls sends
 * one request inside executeWithRetry and folds the response into a Kotlin Result. Error bodies
 * become domain failures through toFailure, which hands rule violations to mapRuleViolation. A
 * still-processing response becomes ProcessingRequestFailure carrying the server's retryAfter.
 */
package ru.evtatia.sdk.two_fa.repository

import ru.evtatia.sdk.authenticator_mobile_api_specification.api.Class2faApi
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.ApiSessionType
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.CheckAuthSessionApiRequest
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.CheckAuthSessionRuleViolationError
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.StartAuthSessionApiRequest
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.StartAuthSessionRuleViolationError
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ArgumentRuleViolationErrorResponse
import ru.evtatia.sdk.core_api.AuthenticationTokenErrorResponse
import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.SessionInfo
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.domain.toAuthContext
import ru.evtatia.sdk.two_fa.domain.toStartedSession
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.InvalidTokenFailure
import ru.evtatia.sdk.two_fa.exception.ProcessingRequestFailure
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure
import ru.evtatia.sdk.two_fa.exception.TechnicalFailure
import ru.evtatia.sdk.two_fa.exception.executeWithRetry

internal class AuthenticatorRepositoryImpl(
    private val authApi: Class2faApi,
) : AuthRepository {

    /**
     * Token errors map to InvalidTokenFailure and rule violations are resolved by rule code. Any
     * other error body falls back to a new TechnicalFailure.
     */
    private fun toFailure(response: ApiErrorBodyResponse): Failure = when (response) {
        is AuthenticationTokenErrorResponse -> InvalidTokenFailure
        is ArgumentRuleViolationErrorResponse<*> -> mapRuleViolation(response)
        else -> TechnicalFailure()
    }

    /**
     * Rule constants from both the check-session and start-session enums are matched in one when,
     * so a violation from either request is resolved here. For example, NO_ATTEMPTS_LEFT becomes
     * NoAttemptsLeftFailure, and any unlisted rule yields TechnicalFailure.
     */
    private fun mapRuleViolation(response: ArgumentRuleViolationErrorResponse<*>): Failure {
        return when (response.rule) {
            CheckAuthSessionRuleViolationError.ACTIVE_SESSION_IS_EXPIRED -> RulesViolationFailure.ActiveSessionIsExpiredFailure
            CheckAuthSessionRuleViolationError.NO_ATTEMPTS_LEFT -> RulesViolationFailure.NoAttemptsLeftFailure
            CheckAuthSessionRuleViolationError.INVALID_SECRET -> RulesViolationFailure.InvalidSecretFailure
            StartAuthSessionRuleViolationError.VELOCITY_CHECK_ERROR -> RulesViolationFailure.VelocityCheckFailure
            else -> TechnicalFailure()
        }
    }

    /**
     * On success the body is converted with toAuthContext, and the second success argument is
     * ignored.
     */
    override suspend fun getAuthContext(processId: String): Result<AuthContext> = executeWithRetry {
        authApi.authContextAuthProcessIdGet(processId).fold(
            onSuccess = { result, _ -> Result.success(result.toAuthContext()) },
            onError = { Result.failure(toFailure(it)) },
            onProcessing = { Result.failure(ProcessingRequestFailure(retryAfter = it.retryAfter)) }
        )
    }

    override suspend fun startAuthSession(processId: String, sessionType: SessionType): Result<SessionInfo> =
        executeWithRetry {
            // ApiSessionType.valueOf looks up the domain enum's name, so each SessionType constant
            // needs a same-named ApiSessionType constant. Without one, valueOf throws
            // IllegalArgumentException before the request is built.
            authApi.authSessionStartPost(
                StartAuthSessionApiRequest(processId, ApiSessionType.valueOf(sessionType.name))
            ).fold(
                onSuccess = { result, _ -> Result.success(result.toStartedSession()) },
                onError = { Result.failure(toFailure(it)) },
                onProcessing = { Result.failure(ProcessingRequestFailure(retryAfter = it.retryAfter)) }
            )
        }

    /**
     * Only authProcessId is kept from a successful check. A wrong secret, exhausted attempts or an
     * expired session arrive as the matching RulesViolationFailure.
     */
    override suspend fun checkAuthSession(processId: String, secret: String): Result<String> = executeWithRetry {
        authApi.authSessionCheckPost(CheckAuthSessionApiRequest(processId, secret)).fold(
            onSuccess = { result, _ -> Result.success(result.authProcessId) },
            onError = { Result.failure(toFailure(it)) },
            onProcessing = { Result.failure(ProcessingRequestFailure(retryAfter = it.retryAfter)) }
        )
    }
}
