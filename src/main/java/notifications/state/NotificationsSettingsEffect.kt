package notifications.state

import api.error.Failure2

/**
 * One-off messages of the notifications settings screen.
 */
sealed class NotificationsSettingsEffect {

    /** The change was made; [message] is shown when there is one. */
    data class SuccessNotificationsEnablingMessage(val message: String?) : NotificationsSettingsEffect()

    data class FailedMessage(val error: Failure2) : NotificationsSettingsEffect()
}
