package com.vk.auth.ui.fastlogin

import com.vk.auth.api.models.AuthResult

/**
 * Success of a flow the auth error handler opened after a failed silent auth (phone validation,
 * sign-up, passport): hands the auth result to the silent-auth handler's callback.
 */
internal class PhoneValidationCallback(
    private val silentAuthHandler: VkSilentAuthHandler,
) : (AuthResult) -> Unit {

    override fun invoke(authResult: AuthResult) {
        silentAuthHandler.callback.onAuthResult(authResult)
    }
}
