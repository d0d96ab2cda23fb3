/*
 * Declares the notification-settings operations, each returning the action to dispatch;
 * sendUserProfileInfo can be called without a value.
 */
package notifications.settings

import notifications.state.NotificationsSettingsAction

interface NotificationsSettingsCommands {

    fun sendUserProfileInfo(isEnabled: Boolean? = null): NotificationsSettingsAction

    fun loadSettings(): NotificationsSettingsAction

    fun updateSettings(isEnabled: Boolean, message: String?): NotificationsSettingsAction
}
