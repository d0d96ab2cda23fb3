package notifications.state

/**
 * States of the notifications settings screen.
 */
sealed class NotificationsSettingsState {

    /**
     * The setting as shown; [isLoading] marks a setting just loaded rather than changed by the user,
     * and [isNeedShowDialog], the same unless given, asks the screen to offer the subscription
     * dialog while notifications are off.
     */
    data class NotificationsSettingsContent(
        val isEnabled: Boolean,
        val isLoading: Boolean,
        val isNeedShowDialog: Boolean = isLoading
    ) : NotificationsSettingsState()

    /** A load or change is running; [isEnabled] is the value requested. */
    data class NotificationsSettingsProgress(val isEnabled: Boolean) : NotificationsSettingsState()
}
