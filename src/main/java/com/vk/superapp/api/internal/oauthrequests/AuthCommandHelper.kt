package com.vk.superapp.api.internal.oauthrequests

import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer

/**
 * Turns the answers of the oauth endpoints into results.
 */
internal object AuthCommandHelper {

    private const val ERROR_NEED_VALIDATION = "need_validation"
    private const val ERROR_INVALID_CLIENT = "invalid_client"
    private const val ERROR_INVALID_REQUEST = "invalid_request"
    private const val ERROR_TOO_MANY_REQUESTS = "too_many_requests"

    /**
     * The result of [authAnswer], given while the flow was in [authState]: its token and user
     * when it carries no error; otherwise the error is thrown as the matching [AuthException],
     * with [authState] where the flow can resume from it.
     */
    @Throws(AuthException::class)
    fun createAuthResult(authAnswer: AuthAnswer, authState: VkAuthState): AuthResult {
        when (authAnswer.error) {
            "" -> if (authAnswer.accessToken.isNotEmpty()) {
                return AuthResult(authAnswer.accessToken, null, authAnswer.userId)
            } else {
                throw AuthException.UnknownException()
            }
            ERROR_NEED_VALIDATION -> throw AuthException.NeedValidationException(authState, authAnswer)
            ERROR_INVALID_CLIENT -> throw AuthException.IncorrectLoginDataException(authState, authAnswer)
            ERROR_INVALID_REQUEST -> throw AuthException.InvalidRequestException(authState, authAnswer)
            ERROR_TOO_MANY_REQUESTS -> throw AuthException.TooManyRequestsException(authAnswer)
            else -> throw AuthException.DetailedAuthException(authAnswer)
        }
    }
}
