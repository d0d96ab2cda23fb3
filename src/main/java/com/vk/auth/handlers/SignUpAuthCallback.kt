/*
 * One-shot AuthListener for additional sign-up: on auth or a sign-up error, it removes itself from
 * AuthLib before calling onSuccess or onError.
 */
package com.vk.auth.handlers

import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthListener

internal class SignUpAuthCallback(
    private val onSuccess: (AuthResult) -> Unit,
    private val onError: () -> Unit
) : AuthListener {

    override fun onAuth(authResult: AuthResult) {
        AuthLib.removeCallback(this)
        onSuccess(authResult)
    }

    override fun onAdditionalSignUpError() {
        AuthLib.removeCallback(this)
        onError()
    }
}
