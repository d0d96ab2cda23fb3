/*
 * Turns auth listener events into two callbacks: a completed auth feeds the success callback, an
 * email sign-up error the cancel one; each first unregisters itself.
 */
package com.vk.auth.handlers

import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthListener

internal class AuthResultCallback(
    private val successCallback: (AuthResult) -> Unit,
    private val cancelCallback: () -> Unit
) : AuthListener {

    override fun onAuth(authResult: AuthResult) {
        AuthLib.removeCallback(this)
        successCallback(authResult)
    }

    override fun onEmailSignUpError() {
        AuthLib.removeCallback(this)
        cancelCallback()
    }
}
