package com.vk.auth.base

import androidx.annotation.CallSuper
import com.vk.auth.api.models.AuthResult
import com.vk.auth.commonerror.delegate.InputErrorDelegate
import com.vk.auth.commonerror.error.common.CommonError
import com.vk.auth.commonerror.error.common.UnknownCommonError
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.api.models.BanInfo
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel
import rx.observer.AbstractOnceObserver
import java.io.IOException

/**
 * An observer for auth result.
 *
 * @param showInputError an instance of error delegate.
 */
open class AuthResultObserver(
    private val showInputError: InputErrorDelegate? = null
) : AbstractOnceObserver<AuthResult>() {

    /**
     * Pass null to clear the mapper and fall back to UnknownCommonError.
     */
    fun setErrorMapper(errorMapper: ((Throwable) -> CommonError?)?) {
        this.errorMapper = errorMapper
    }

    /**
     * Nullable, so it stays unset unless setErrorMapper is called.
     */
    private var errorMapper: ((Throwable) -> CommonError?)? = null

    /**
     * Completion carries no result, so nothing happens here; results arrive only through
     * onNext.
     */
    override fun onComplete() = Unit

    /**
     * Subclasses that override this must call super.
     */
    @CallSuper
    override fun onNext(authResult: AuthResult) = Unit

    /**
     * The error mapper runs before dispatch; when it is unset or returns null, an
     * UnknownCommonError wrapping the throwable is used instead.
     */
    override fun onError(e: Throwable) {
        // Only some handlers receive commonError; the ban, validation, sign-up, deactivation and
        // the other direct cases get the raw exception data instead.
        val commonError = errorMapper?.invoke(e) ?: UnknownCommonError(e)
        when (e) {
            is AuthException.BannedUserException -> onBanned(e.banInfo)
            is AuthException.NeedValidationException -> onNeedValidation(e.authAnswer, e.authState)
            is AuthException.IncorrectLoginDataException -> onIncorrectLoginData(
                e.authState,
                e.authAnswer,
                commonError
            )
            is AuthException.InvalidRequestException -> onInvalidRequest(e.authState, e.authAnswer, commonError)
            is AuthException.ExchangeTokenException -> onExchangeTokenError(e.authAnswer, commonError)
            is AuthException.NeedSignUpException -> onNeedSignUp(
                e.signUpFields,
                e.sid,
                e.signUpIncompleteFieldsModel,
                e.isForceSignUp
            )
            is AuthException.DeactivatedUserException -> onDeactivated(e.accessToken, e.authCredentials)
            is AuthException.ExchangeSilentTokenException -> {
                // A silent token exchange that failed on I/O is treated as a generic error, so
                // network failures share the generic handling rather than the silent-token path.
                if (e.cause is IOException) {
                    onGenericError(e, commonError)
                } else {
                    onExchangeSilentTokenError(e.message, commonError)
                }
            }
            is AuthException.PhoneValidationRequiredException -> onPhoneValidationRequired(e)
            is AuthException.EmailSignUpRequiredException -> onEmailSignUpRequired(e)
            is AuthException.InvalidAnonymousTokenException -> onInvalidAnonymousToken(e)
            is AuthException.ExpiredAnonymousTokenException -> onExpiredAnonymousToken(e)
            is AuthException.TooManyRequestsException -> onTooManyRequests(e.authAnswer, commonError)
            is AuthException.TooManyAttemptsException -> onTooManyAttempts(e.authAnswer)
            is AuthException.CancelByOwnerNeeded -> onCancelByOwnerNeeded(e.authAnswer)
            is AuthException.OAuthSpecificException -> onOAuthSpecificError(e)
            is AuthException.DetailedAuthException -> commonError.handle()
            else -> onGenericError(e, commonError)
        }
    }

    /**
     * Calls on [AuthException.DeactivatedUserException] error.
     * @param accessToken access token from exception.
     * @param authCredentials auth credentials from exception.
     */
    protected open fun onDeactivated(accessToken: String, authCredentials: VkAuthCredentials?): Unit =
        throw NullPointerException()

    /**
     * For the case of [AuthException.InvalidAnonymousTokenException].
     * @param e - [AuthException.InvalidAnonymousTokenException]
     */
    protected open fun onInvalidAnonymousToken(e: Throwable) = Unit

    /**
     * For the case of [AuthException.ExpiredAnonymousTokenException].
     * @param e - [AuthException.ExpiredAnonymousTokenException]
     */
    protected open fun onExpiredAnonymousToken(e: Throwable) = Unit

    /**
     * For the case of [AuthException.EmailSignUpRequiredException].
     */
    protected open fun onEmailSignUpRequired(exception: AuthException.EmailSignUpRequiredException): Unit =
        throw NullPointerException()

    /**
     * For the case of [AuthException.PhoneValidationRequiredException].
     * @param exception [AuthException.PhoneValidationRequiredException]
     */
    protected open fun onPhoneValidationRequired(exception: AuthException.PhoneValidationRequiredException): Unit =
        throw NullPointerException()

    /**
     * Method will be called when error [AuthException.ExchangeSilentTokenException] thrown.
     * @param message message from exception.
     * @param commonError [CommonError] instance for current error.
     */
    protected open fun onExchangeSilentTokenError(message: String?, commonError: CommonError): Unit =
        throw NullPointerException()

    /**
     * Method will be called when error [AuthException.TooManyRequestsException] thrown.
     * @param answer [AuthAnswer] instance that describes auth error.
     * @param commonError [CommonError] instance for current error.
     */
    protected open fun onTooManyRequests(answer: AuthAnswer, commonError: CommonError): Unit =
        throw NullPointerException()

    /**
     * For the case of [AuthException.OAuthSpecificException].
     */
    protected open fun onOAuthSpecificError(error: AuthException.OAuthSpecificException): Unit =
        throw NullPointerException()

    /***
     * For the case of [AuthException.CancelByOwnerNeeded].
     */
    protected open fun onCancelByOwnerNeeded(authAnswer: AuthAnswer): Unit = throw NullPointerException()

    /**
     * For the case of [AuthException.TooManyAttemptsException]
     */
    protected open fun onTooManyAttempts(authAnswer: AuthAnswer): Unit = throw NullPointerException()

    /**
     * Method will be called when error [AuthException.ExchangeTokenException] thrown.
     * @param authAnswer [AuthAnswer] instance that describes auth error.
     * @param commonError [CommonError] instance for current error.
     */
    protected open fun onExchangeTokenError(authAnswer: AuthAnswer, commonError: CommonError): Unit =
        throw NullPointerException()

    /**
     * Method will be called when error [AuthException.InvalidRequestException] thrown.
     * @param authState auth state from exception.
     * @param answer [AuthAnswer] instance that describes auth error.
     * @param commonError [CommonError] instance for current error.
     */
    protected open fun onInvalidRequest(
        authState: VkAuthState,
        answer: AuthAnswer,
        commonError: CommonError,
    ): Unit = throw NullPointerException()

    /**
     * Method will be called when error [AuthException.IncorrectLoginDataException] thrown.
     * @param authState auth state from exception.
     * @param answer [AuthAnswer] instance that describes auth error.
     * @param commonError [CommonError] instance for current error.
     */
    protected open fun onIncorrectLoginData(
        authState: VkAuthState,
        answer: AuthAnswer,
        commonError: CommonError,
    ): Unit = throw NullPointerException()

    /**
     * Method will be called when error [AuthException.NeedSignUpException] thrown.
     */
    protected open fun onNeedSignUp(
        signUpFields: List<SignUpField>,
        sid: String,
        signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel?,
        isForceSignUp: Boolean,
    ): Unit = throw NullPointerException()

    /**
     * Method will be called when error [AuthException.NeedValidationException] thrown.
     * @param answer [AuthAnswer] instance that describes auth error.
     * @param authState auth state from exception.
     */
    protected open fun onNeedValidation(answer: AuthAnswer, authState: VkAuthState): Unit =
        throw NullPointerException()

    /**
     * Method will be called when error [AuthException.BannedUserException] thrown.
     * @param banInfo [BanInfo] instance that contains information about a ban.
     */
    protected open fun onBanned(banInfo: BanInfo): Unit = throw NullPointerException()

    /**
     * Generic method for errors that have no dedicated handler.
     * @param e exception that caused this error.
     * @param commonError [CommonError] instance for current error.
     */
    protected open fun onGenericError(e: Throwable, commonError: CommonError): Unit = throw NullPointerException()
}
