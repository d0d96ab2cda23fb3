/*
 * A reusable callback that tells an AuthListener the user cancelled entering the password.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.auth.main.AuthListener

internal object CancelEnterPasswordCallback : (AuthListener) -> Unit {
    override fun invoke(listener: AuthListener) {
        listener.onCancelEnterPassword()
    }
}
