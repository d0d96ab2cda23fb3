/*
 * Requests toggles as an anonymous user: initialize swaps an empty user id for a fixed one, and
 * login changes may trigger a refresh.
 */
package com.vk.toggle.anonymous

import android.text.TextUtils
import com.vk.toggle.internal.ToggleManager

internal class AnonymousToggleManager(private val ignoreLoggedIn: Boolean) : ToggleManager() {

    fun onLoggedInChanged(isLoggedIn: Boolean) {
        // Refreshes only after initialize, and only on logout unless ignoreLoggedIn is set.
        if (isInitialized() && (ignoreLoggedIn || !isLoggedIn)) {
            refresh()
        }
    }

    // Without a user id the toggles are requested for the anonymous user.
    @Synchronized
    override fun initialize(config: ToggleManager.Config) {
        if (TextUtils.isEmpty(config.userId)) {
            super.initialize(config.copy(userId = "anonymous"))
        } else {
            super.initialize(config.copy())
        }
    }

    companion object {}
}
