/*
 * One-shot AuthListener for the deactivated-account flow: on auth or a failed restore, it removes
 * itself from AuthLib, then calls onSuccess or onError.
 */
package com.vk.auth.handlers

import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthListener

internal class DeactivatedUserAuthCallback(
    private val onSuccess: (AuthResult) -> Unit,
    private val onError: () -> Unit
) : AuthListener {

    override fun onAuth(authResult: AuthResult) {
        AuthLib.removeCallback(this)
        onSuccess(authResult)
    }

    override fun onRestoreDeactivatedUserError() {
        AuthLib.removeCallback(this)
        onError()
    }
}
