/*
 * One-shot auth listener that passes the outcome of phone validation on to a
 * ValidatePhoneCallback.
 */
package com.vk.auth.delegates.validatephone

import com.vk.auth.api.models.AuthResult
import com.vk.auth.delegates.ValidatePhoneCallback
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthListener2

internal class ValidatePhoneAuthListener(
    private val callback: ValidatePhoneCallback
) : AuthListener2 {

    override fun onAuth(authResult: AuthResult) {
        // It unregisters itself before notifying, so a later auth event from AuthLib does not
        // reach this callback again.
        AuthLib.removeCallback(this)
        callback.onSuccess(authResult)
    }

    override fun onValidatePhoneError() {
        AuthLib.removeCallback(this)
        callback.onError()
    }
}
