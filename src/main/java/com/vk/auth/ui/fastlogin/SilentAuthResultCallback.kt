package com.vk.auth.ui.fastlogin

import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.AuthListener

/**
 * Tells one auth listener about the result of a silent auth.
 */
internal class SilentAuthResultCallback(
    private val authResult: AuthResult,
) : (AuthListener) -> Unit {

    override fun invoke(listener: AuthListener) {
        listener.onAuth(authResult)
    }
}
