package notifications.state

import api.error.Failure2

/**
 * Actions of the notifications settings screen: what the view asks for and what loading or
 * changing the marketing notifications setting returned.
 */
sealed class NotificationsSettingsAction {

    /** The screen opened; the setting is loaded. */
    object Initial : NotificationsSettingsAction() {
        override fun toString() = this::class.java.simpleName
    }

    /** The user asked to turn notifications on or off; [message] is shown once the change is made. */
    data class ChangeNotificationsEnabling(val isEnabled: Boolean, val message: String?) : NotificationsSettingsAction()

    /** Nothing to change; the profile info is sent again. */
    object Idle : NotificationsSettingsAction() {
        override fun toString() = this::class.java.simpleName
    }

    /** No current account, so nothing was loaded. */
    object Loading : NotificationsSettingsAction() {
        override fun toString() = this::class.java.simpleName
    }

    /** The profile info was sent. */
    object Dismissed : NotificationsSettingsAction() {
        override fun toString() = this::class.java.simpleName
    }

    data class SuccessGetNotificationsEnabling(val isEnabled: Boolean) : NotificationsSettingsAction()

    data class SuccessSelectNotificationsEnabling(val isEnabled: Boolean, val message: String?) :
        NotificationsSettingsAction()

    data class FailedGetNotificationsEnabling(val error: Failure2) : NotificationsSettingsAction()

    data class FailedSelectNotificationsEnabling(val error: Failure2) : NotificationsSettingsAction()
}
