package com.vk.auth.ui.fastlogin

import com.vk.auth.utils.VkAuthPhone

/**
 * What the fast-login screen shows: the accounts found for a silent login, or the field where the
 * user enters a phone or login.
 */
sealed class VkFastLoginState {

    /**
     * The accounts a silent login is offered for; [selectedIndex] is the position of the one picked
     * in [users].
     */
    data class LoadedUsers(
        val users: List<VkSilentAuthUiInfo>,
        val selectedIndex: Int
    ) : VkFastLoginState() {

        /** The picked account; null when [selectedIndex] is outside [users]. */
        val selectedUser: VkSilentAuthUiInfo?
            get() = users.getOrNull(selectedIndex)
    }

    /**
     * Entering a login: the [phone] typed so far, if any, and whether the user can still go back to
     * the silent login of the found accounts ([isSilentAuthAvailable]).
     */
    data class EnterLogin(
        val phone: VkAuthPhone?,
        val isSilentAuthAvailable: Boolean
    ) : VkFastLoginState()
}
