package notifications.settings

import notifications.state.NotificationsEnablingState

/**
 * Commands run by the notifications settings screen; each returns the next enabling state.
 */
interface NotificationsSettingsCommands {

    /**
     * A null isEnabled means the stored value is sent instead.
     */
    fun sendUserProfileInfo(isEnabled: Boolean? = null): NotificationsEnablingState

    fun loadSettings(): NotificationsEnablingState

    fun updateSettings(isEnabled: Boolean, message: String?): NotificationsEnablingState
}
