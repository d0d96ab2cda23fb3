/*
 * Adapts an AuthResult into a function that passes that stored result to any AuthListener it is
 * given.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.AuthListener

private class AuthResultNotifier(private val authResult: AuthResult) : (AuthListener) -> Unit {
    override fun invoke(listener: AuthListener) {
        listener.onAuth(authResult)
    }

}
