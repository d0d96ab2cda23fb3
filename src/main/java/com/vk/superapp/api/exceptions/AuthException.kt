/*
 * Defines a sealed hierarchy of authentication failures, so a when over AuthException can cover
 * every case. Subclasses carry the data a caller needs to continue. DetailedAuthException and its
 * descendants hold the server's AuthAnswer, StatedAuthException also keeps the VkAuthState, and
 * the other subclasses hold tokens, sids, credentials or sign-up fields. Only UnknownException and
 * ExchangeSilentTokenException pass a cause or message on to the base Exception.
 */
package com.vk.superapp.api.exceptions

import androidx.annotation.StringRes
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.api.models.BanInfo
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel

sealed class AuthException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause) {

    /**
     * Lets subclasses pass only a cause, which leaves the message null.
     */
    constructor(cause: Throwable?) : this(null, cause)

    class UnknownException(cause: Throwable? = null) : AuthException(cause)
    /**
     * Open so that the more specific answer-carrying failures below can extend it and still expose
     * authAnswer.
     */
    open class DetailedAuthException(val authAnswer: AuthAnswer) : AuthException()
    class BannedUserException(val banInfo: BanInfo) : AuthException()
    class ExchangeTokenException(
        authAnswer: AuthAnswer
    ) : DetailedAuthException(authAnswer)

    /**
     * Abstract base for failures that also return the auth state, and the three classes below
     * differ only by type so callers can branch on it. Those subclasses take authState first but
     * pass it second here, so argument order must be kept straight.
     */
    @Suppress("ConstructorParameterNaming")
    abstract class StatedAuthException(
        authAnswer: AuthAnswer,
        val authState: VkAuthState
    ) :
        DetailedAuthException(
            authAnswer
        )

    class IncorrectLoginDataException(
        authState: VkAuthState,
        authAnswer: AuthAnswer
    ) : StatedAuthException(authAnswer, authState)

    class NeedValidationException(
        authState: VkAuthState,
        authAnswer: AuthAnswer
    ) : StatedAuthException(authAnswer, authState)

    class InvalidRequestException(
        authState: VkAuthState,
        authAnswer: AuthAnswer
    ) : StatedAuthException(authAnswer, authState)

    class PartialTokenException : AuthException()

    class NeedSignUpException(
        val signUpFields: List<SignUpField>,
        val sid: String,
        val signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel?,
        val isForceSignUp: Boolean = false,
    ) : AuthException()

    class DeactivatedUserException(
        val accessToken: String,
        val authCredentials: VkAuthCredentials?
    ) : AuthException()

    class NeedSilentAuthException(
        val silentToken: String,
        val silentTokenUuid: String,
        val silentTokenTimeout: Int,
        val authCredentials: VkAuthCredentials?
    ) : AuthException()

    class InvalidAnonymousTokenException : AuthException()
    class ExpiredAnonymousTokenException : AuthException()
    /**
     * Extends DetailedAuthException directly and declares its own authState, so it is not matched
     * as a StatedAuthException.
     */
    class NeedCheckSilentTokenException(
        authAnswer: AuthAnswer,
        val authState: VkAuthState
    ) : DetailedAuthException(authAnswer)

    /**
     * errorTitleResId must be an Android string resource id, as StringRes requires, and message
     * and cause are passed through to the base Exception.
     */
    class ExchangeSilentTokenException(
        val silentTokenWasUsed: Boolean,
        @StringRes val errorTitleResId: Int,
        message: String?,
        cause: Throwable?
    ) : AuthException(message, cause)

    class PasswordValidationRequiredException(
        val sid: String
    ) : AuthException()

    class PhoneValidationRequiredException(
        val authState: VkAuthState,
        val sid: String,
        val phone: String,
        val instant: Boolean,
        val optional: AuthAnswer.PhoneValidationOptions?
    ) : AuthException()

    class EmailSignUpRequiredException(
        val accessToken: String,
        val domains: List<String>,
        val domain: String,
        val username: String,
        val showAds: Boolean,
        val adsIsChecked: Boolean
    ) : AuthException()

    class TooManyRequestsException(
        authAnswer: AuthAnswer
    ) : DetailedAuthException(authAnswer)

    class TooManyAttemptsException(
        authAnswer: AuthAnswer
    ) : DetailedAuthException(authAnswer)

    class CancelByOwnerNeeded(
        authAnswer: AuthAnswer
    ) : DetailedAuthException(authAnswer)

    /**
     * Carries the raw OAuth error string together with the auth state.
     */
    class OAuthSpecificException(
        val oauthError: String,
        val authState: VkAuthState
    ) : AuthException()
}
