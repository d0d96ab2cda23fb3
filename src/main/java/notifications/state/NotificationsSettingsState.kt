package notifications.state

/**
 * States of the notifications settings screen.
 */
sealed class NotificationsSettingsState {

    /**
     * The setting as shown; [isNeedShowDialog] asks the screen to offer the subscription dialog
     * while notifications are off.
     */
    data class NotificationsSettingsContent(
        val isEnabled: Boolean,
        val isLoading: Boolean,
        val isNeedShowDialog: Boolean = false
    ) : NotificationsSettingsState()

    /** A load or change is running; [isEnabled] is the value requested. */
    data class NotificationsSettingsProgress(val isEnabled: Boolean) : NotificationsSettingsState()
}
