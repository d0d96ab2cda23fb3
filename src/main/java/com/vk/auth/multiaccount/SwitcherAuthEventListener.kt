/*
 * Asks the shared repository to reload the switcher accounts after each auth result.
 */
package com.vk.auth.multiaccount

import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.AuthListener

internal class SwitcherAuthEventListener : AuthListener {

    override fun onAuth(authResult: AuthResult) {
        MultiAccountFactory.repository.refresh()
    }
}
