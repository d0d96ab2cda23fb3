/*
 * A function value for AuthResult that discards whatever result it receives.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.auth.api.models.AuthResult

private object IgnoreAuthResult: (AuthResult) -> Unit {
    override fun invoke(result: AuthResult) {
        // Ignore
    }
}
