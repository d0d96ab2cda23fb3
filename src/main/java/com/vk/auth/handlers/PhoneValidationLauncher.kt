/*
 * Starts the phone validation that an auth attempt demands and then resumes authentication.
 * startPhoneValidation registers a one-shot listener and launches the verification flow; the
 * listener unregisters itself on its first completion or error. A sid/hash result re-authenticates
 * with that pair and carries over the silent-token steps. A "later" error with options present
 * falls back to silent auth using the stored token, and any other error calls onError. The
 * resulting observable is handed to the auth action and is not subscribed here.
 */
package com.vk.auth.handlers

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.vk.auth.AuthHelper
import com.vk.auth.api.models.AuthResult
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthListener
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.validation.ValidationResult
import com.vk.auth.validation.VkPhoneValidationErrorReason
import com.vk.auth.validation.VkValidatePhoneInfo
import com.vk.silentauth.SilentAuthInfoUtils
import com.vk.superapp.api.dto.auth.VkCheckSilentTokenStep
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.core.Observable

internal class PhoneValidationLauncher(
    private val activity: FragmentActivity,
    private val authAction: (Observable<AuthResult>) -> Unit
) {

    /**
     * customAuthAction defaults to the constructor's authAction, so callers override it only for a
     * different sink.
     */
    fun startPhoneValidation(
        exception: AuthException.PhoneValidationRequiredException,
        authMetaInfo: VkAuthMetaInfo,
        onError: () -> Unit,
        customAuthAction: ((Observable<AuthResult>) -> Unit) = authAction
    ) {
        val validatePhoneInfo = VkValidatePhoneInfo.fromException(exception)
        val callback = PhoneValidationAuthCallback(
            context = activity.applicationContext,
            info = authMetaInfo,
            customAuthAction = customAuthAction,
            state = exception.authState,
            options = exception.optional,
            onError = onError
        )
        // The listener is registered before the launch, so a result delivered during
        // verifyUserPhone still reaches it.
        AuthLib.addCallback(callback)
        AuthLibBridge.phoneValidation.verifyUserPhone(
            activity = activity,
            info = validatePhoneInfo,
            notifyUserAboutProgress = false
        )
    }

    private class PhoneValidationAuthCallback(
        private val context: Context,
        private val info: VkAuthMetaInfo,
        private val customAuthAction: ((Observable<AuthResult>) -> Unit),
        private val state: VkAuthState,
        private val options: AuthAnswer.PhoneValidationOptions?,
        private val onError: () -> Unit
    ) : AuthListener {

        override fun onPhoneValidationCompleted(result: ValidationResult) {
            AuthLib.removeCallback(this)

            if (result is ValidationResult.SidHashResult) {
                val authState = VkAuthState.bySidHash(result.sid, result.hash)
                // Copies the original state's silent-token steps into the new sid/hash state, so
                // checks already recorded are kept.
                authState.checkSilentTokenSteps.addAll(state.checkSilentTokenSteps)
                val observable = AuthHelper.authenticateWithState(context, authState, info)
                customAuthAction(observable)
            } else {
                // A result without sid and hash is only logged. onError is not called and the
                // listener is already removed, so the caller gets no further callback.
                VKCLogger.logWarning("Wrong result on auth.validatePhoneConfirm after phone validating on auth: there is no sid and hash")
            }
        }

        override fun onPhoneValidationError(reason: VkPhoneValidationErrorReason) {
            AuthLib.removeCallback(this)

            // A LATER reason needs options for the token and uuid; LATER without options goes to
            // onError like any other reason.
            if (reason == VkPhoneValidationErrorReason.LATER && options != null) {
                // The phone-validation step is recorded on the original state before silent auth
                // reuses that state.
                state.addCheckSilentTokenStep(VkCheckSilentTokenStep.PHONE_VALIDATION)
                val silentAuthInfo = SilentAuthInfoUtils.createSilentAuthInfo(
                    token = options.accessToken,
                    uuid = options.uuid,
                    timeout = 0,
                    service = info.externalOauthService
                )
                val observable = AuthHelper.authBySilentUser(context, state, silentAuthInfo, info)
                customAuthAction(observable)
            } else {
                onError()
            }
        }
    }
}
