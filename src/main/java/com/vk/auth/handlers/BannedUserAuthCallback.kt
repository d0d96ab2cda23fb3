/*
 * One-shot AuthListener for the ban flow: on auth or a failed banned-user restore, it unregisters
 * from AuthLib before calling onSuccess or onError.
 */
package com.vk.auth.handlers

import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthListener

internal class BannedUserAuthCallback(
    private val onSuccess: (AuthResult) -> Unit,
    private val onError: () -> Unit
) : AuthListener {

    override fun onAuth(authResult: AuthResult) {
        AuthLib.removeCallback(this)
        onSuccess(authResult)
    }

    override fun onRestoreBannedUserError() {
        AuthLib.removeCallback(this)
        onError()
    }
}
