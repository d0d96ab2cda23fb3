/*
 * Turns authentication exceptions that need user action into the matching recovery flow. Phone
 * validation goes to PhoneValidationLauncher. The sign-up, deactivated-account, ban and email
 * cases each register a one-shot AuthListener with AuthLib, then ask the router to open the
 * screen. Each listener later passes the outcome to the caller's onSuccess or onError. The Boolean
 * result tells callers whether the error was taken over, and unknown errors are left to them.
 */
package com.vk.auth.handlers

import androidx.fragment.app.FragmentActivity
import com.vk.auth.api.models.AuthResult
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.screendata.VkEmailRequiredData
import com.vk.auth.signup.VkAdditionalSignUpData
import com.vk.auth.validation.VkBanRouterInfo
import com.vk.auth.validation.VkPassportRouterInfo
import com.vk.superapp.api.exceptions.AuthException
import io.reactivex.rxjava3.core.Observable

/**
 * authAction is the default way a retried auth Observable gets run: it is handed to the phone
 * validation launcher and is also the default for customAuthAction.
 */
internal class AuthErrorHandler(
    activity: FragmentActivity,
    private val authAction: (Observable<AuthResult>) -> Unit
) {

    /**
     * Null when AuthLibBridge has no phoneValidationFactory, in which case every router call below
     * is skipped through the safe call.
     */
    private val authRouter = AuthLibBridge.phoneValidationFactory?.invoke(activity)
    private val phoneValidationHandler = PhoneValidationLauncher(activity, authAction)

    /**
     * @return True if error has been handled
     */
    fun handleAuthError(
        error: Throwable,
        authMetaInfo: VkAuthMetaInfo,
        onSuccess: (AuthResult) -> Unit,
        onError: () -> Unit,
        customAuthAction: (Observable<AuthResult>) -> Unit = authAction
    ): Boolean {
        // Each branch registers its listener with AuthLib before calling the router, so the
        // listener is already in place when the opened screen reports back.
        when (error) {
            is AuthException.PhoneValidationRequiredException -> {
                phoneValidationHandler.startPhoneValidation(
                    exception = error,
                    authMetaInfo = authMetaInfo,
                    onError = onError,
                    customAuthAction = customAuthAction
                )

            }

            is AuthException.NeedSignUpException -> {
                val data = VkAdditionalSignUpData(
                    signUpFields = error.signUpFields,
                    sid = error.sid,
                    signUpIncompleteFieldsModel = error.signUpIncompleteFieldsModel,
                    authMetaInfo = authMetaInfo,
                    isForceSignUp = error.isForceSignUp
                )
                AuthLib.addCallback(
                    SignUpAuthCallback(
                        onSuccess = onSuccess,
                        onError = onError
                    )
                )
                authRouter?.onAdditionalSignUp(data)
            }

            is AuthException.DeactivatedUserException -> {
                val info = VkPassportRouterInfo(error.accessToken, error.authCredentials, authMetaInfo)
                AuthLib.addCallback(
                    DeactivatedUserAuthCallback(
                        onSuccess = onSuccess,
                        onError = onError
                    )
                )
                authRouter?.onPassportRouter(info)
            }

            is AuthException.BannedUserException -> {
                val info = VkBanRouterInfo(error.banInfo, authMetaInfo)
                AuthLib.addCallback(
                    BannedUserAuthCallback(
                        onSuccess = onSuccess,
                        onError = onError
                    )
                )
                authRouter?.onBanRouter(info)
            }

            is AuthException.EmailSignUpRequiredException -> {
                val emailData = VkEmailRequiredData.fromException(
                    e = error,
                    domains = error.domains,
                    authMetaInfo = authMetaInfo
                )
                AuthLib.addCallback(AuthResultCallback(onSuccess, onError))
                authRouter?.onEmailRequired(emailData)
            }

            else -> return false
        }
        // Reached by every matched branch, even when authRouter was null, so true means the error
        // type was recognized rather than that a screen opened.
        return true

    }

}
