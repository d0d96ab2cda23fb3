/*
 * Turns auth results and failure callbacks into on-screen messages and navigation for an auth
 * flow. The view, router and sign-up strategy come from provider lambdas, so each callback uses
 * whatever instance the provider returns at that moment. Where a CommonError is passed, the
 * message is shown from inside its handle block. Validation answers go to one
 * NeedValidationHandler built at construction, and screen changes go to the AuthRouter. A
 * successful result is passed to AuthLib callbacks after the base observer has handled it.
 */
package com.vk.auth.base

import android.content.Context
import com.vk.auth.api.models.AuthResult
import com.vk.auth.common.AuthStrings
import com.vk.auth.commonerror.error.common.CommonError
import com.vk.auth.handlers.NeedValidationHandler
import com.vk.auth.handlers.PhoneValidationLauncher
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthFlowObserver
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthRouter
import com.vk.auth.main.RestoreReason
import com.vk.auth.main.SignUpStrategy
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.oauth.OAuthErrorRouter
import com.vk.auth.screendata.VkEmailRequiredData
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.api.models.BanInfo
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel

/**
 * The disposables container is not used directly here; it is handed to the validation handler on
 * each onNeedValidation call.
 */
open class BaseAuthObserver(
    context: Context,
    private val authViewProvider: () -> AuthView?,
    private val signUpStrategyProvider: () -> SignUpStrategy,
    private val authActionsDelegate: AuthFlowObserver,
    private val authRouterProvider: () -> AuthRouter,
    private val authMetaInfo: VkAuthMetaInfo,
    private val oAuthErrorRouter: OAuthErrorRouter,
    private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable
) : AuthResultObserver() {
    /**
     * String lookups go through the application context, not through the context passed in.
     */
    private val appContext = context.applicationContext
    /**
     * The provider is called on every use, so once it returns null every view call made with ?.
     * below does nothing.
     */
    private fun provideView(): AuthView? = authViewProvider()

    // The view delegate is taken once, when the observer is created
    private val needValidationHandler = NeedValidationHandler(
        context = context,
        authMetaInfo = authMetaInfo,
        showVkError = { provideView()?.showValidationError(it) },
        errorViewDelegate = provideView()?.viewDelegate
    )

    /**
     * Open so subclasses can present OTP errors differently; by default the error is a plain
     * message.
     */
    protected open fun showOtpError(errorMsg: String) {
        provideView()?.showMessage(errorMsg)
    }

    /**
     * Credentials from the auth state are saved first, outside the CommonError handling, so they
     * are saved even if no message is shown.
     */
    override fun onIncorrectLoginData(authState: VkAuthState, answer: AuthAnswer, commonError: CommonError) {
        authState.credentials?.let { authCredentials ->
            AuthLibBridge.credentialsManager?.save(authCredentials)
        }
        // Only these two codes count as a bad one-time code.
        val isInvalidCodeError = answer.errorCode == "wrong_otp" || answer.errorCode == "otp_format_is_incorrect"
        // Example: code "wrong_otp" with message "Try again" still shows the localized wrong-OTP
        // text; another code with message "Bad password" shows "Bad password"; a blank message
        // falls back to incorrectLoginDataError.
        val errorMsg = when {
            isInvalidCodeError -> appContext.getString(AuthStrings.wrongOtpError)
            answer.message.isNotBlank() -> answer.message
            else -> appContext.getString(AuthStrings.incorrectLoginDataError)
        }
        commonError.handle {
            when {
                // Only OTP errors go through the overridable showOtpError; every other case is a
                // plain message.
                isInvalidCodeError -> showOtpError(errorMsg)
                else -> provideView()?.showMessage(errorMsg)
            }
        }
    }

    override fun onExchangeTokenError(authAnswer: AuthAnswer, commonError: CommonError) {
        // Runs before the CommonError handling and its return value is ignored.
        AuthLibBridge.authStatSettings?.containsUser(appContext, authAnswer.userId)
        commonError.handle {
            provideView()?.showMessage(appContext.getString(AuthStrings.exchangeTokenIdError))
        }
    }

    override fun onNeedSignUp(
        signUpFields: List<SignUpField>,
        sid: String,
        signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel?,
        isForceSignUp: Boolean
    ) {
        // The strategy is fetched at call time and gets the actions delegate along with the
        // fields, sid and force flag.
        signUpStrategyProvider.invoke().handleSignUp(
            signUpFields,
            sid,
            signUpIncompleteFieldsModel,
            authActionsDelegate,
            isForceSignUp
        )
    }

    override fun onNeedValidation(answer: AuthAnswer, authState: VkAuthState) {
        // Each validation answer goes to the single handler built at construction, together with
        // the shared disposables.
        needValidationHandler.processValidationAnswer(answer, authState, disposables)
    }

    override fun onOAuthSpecificError(error: AuthException.OAuthSpecificException) {
        oAuthErrorRouter.route(error)
    }

    override fun onPhoneValidationRequired(exception: AuthException.PhoneValidationRequiredException) {
        // The completion callback is empty; a retried auth goes through onAuth on the actions
        // delegate.
        PhoneValidationLauncher(authRouterProvider.invoke().activity, authActionsDelegate::onAuth).startPhoneValidation(exception, authMetaInfo, onError = {})
    }

    override fun onTooManyAttempts(authAnswer: AuthAnswer) {
        // A blank server message falls back to the localized text; unlike onTooManyRequests, this
        // path is not wrapped in CommonError.handle.
        val errMsg = authAnswer.message.ifBlank { appContext.getString(AuthStrings.tooManyAttemptsError) }
        provideView()?.showMessage(errMsg)
    }

    override fun onTooManyRequests(answer: AuthAnswer, commonError: CommonError) {
        commonError.handle {
            val errMsg = answer.message
            provideView()?.apply {
                // Uses isEmpty, not isBlank, so a message of only spaces is shown as is, while
                // onTooManyAttempts would replace it.
                if (errMsg.isEmpty()) showMessage(appContext.getString(AuthStrings.tooManyRequestsError)) else showMessage(errMsg)
            }
        }
    }

    override fun onGenericError(e: Throwable, commonError: CommonError) {
        commonError.handle {
            // The throwable's own text is never shown; every generic error gets the same localized
            // message.
            provideView()?.showFatalError(appContext.getString(AuthStrings.genericError))
        }
    }

    override fun onEmailSignUpRequired(exception: AuthException.EmailSignUpRequiredException) {
        // The screen data is built from the exception and its domains, then the router opens the
        // email-required screen with it.
        VkEmailRequiredData.fromException(
            e = exception,
            domains = exception.domains,
            authMetaInfo = authMetaInfo
        ).also {
            authRouterProvider.invoke().openEmailRequired(it)
        }
    }

    override fun onBanned(banInfo: BanInfo) {
        authRouterProvider.invoke().openBanInfo(banInfo)
    }

    override fun onInvalidRequest(authState: VkAuthState, answer: AuthAnswer, commonError: CommonError) {
        // Invalid requests take exactly the incorrect-login path, including the credential save
        // and the OTP code check.
        onIncorrectLoginData(authState, answer, commonError)
    }

    override fun onDeactivated(accessToken: String, authCredentials: VkAuthCredentials?) {
        // A deactivated account still ends the flow, passing on the token and whatever credentials
        // are present.
        authRouterProvider.invoke().finishWithCredentials(accessToken, authCredentials)
    }

    override fun onExchangeSilentTokenError(message: String?, commonError: CommonError) {
        commonError.handle {
            // With a non-null message and a view, apply returns the view, so the fatal fallback is
            // skipped; an empty string counts as non-null and shows an empty message.
            val shown = message?.let {
                provideView()?.apply { showMessage(it) }
            }
            // Reached when the message is null or there is no view; in the no-view case this call
            // also does nothing.
            shown ?: provideView()?.showFatalError(appContext.getString(AuthStrings.exchangeSilentTokenError))
        }
    }

    override fun onCancelByOwnerNeeded(authAnswer: AuthAnswer) {
        // The restore screen receives the answer's sid and authHash.
        RestoreReason.CancelByOwner(
            sid = authAnswer.sid,
            authHash = authAnswer.authHash
        ).also {
            authRouterProvider.invoke().openRestore(it)
        }
    }

    override fun onNext(authResult: AuthResult) {
        // The base observer handles the result first, and only then are AuthLib callbacks notified
        // with the same result.
        super.onNext(authResult)
        AuthLib.notifyCallbacks { it.onAuth(authResult) }
    }
}
