package notifications.state

import api.error.Failure2

/**
 * Actions of the notifications settings screen: what the view asks for and what loading or
 * changing the marketing notifications setting returned.
 */
sealed class NotificationsEnablingState {

    /** The screen opened; the setting is loaded. */
    object Initial : NotificationsEnablingState() {
        override fun toString() = this::class.java.simpleName
    }

    /** The user asked to turn notifications on or off; [message] is shown once the change is made. */
    data class ChangeNotificationsEnabling(val isEnabled: Boolean, val message: String?) : NotificationsEnablingState()

    /** Nothing to change; the profile info is sent again. */
    object Idle : NotificationsEnablingState() {
        override fun toString() = this::class.java.simpleName
    }

    /** No current account, so nothing was loaded. */
    object Loading : NotificationsEnablingState() {
        override fun toString() = this::class.java.simpleName
    }

    /** The profile info was sent. */
    object Dismissed : NotificationsEnablingState() {
        override fun toString() = this::class.java.simpleName
    }

    data class SuccessGetNotificationsEnabling(val isEnabled: Boolean) : NotificationsEnablingState()

    data class SuccessSelectNotificationsEnabling(val isEnabled: Boolean, val message: String?) :
        NotificationsEnablingState()

    data class FailedGetNotificationsEnabling(val error: Failure2) : NotificationsEnablingState()

    data class FailedSelectNotificationsEnabling(val error: Failure2) : NotificationsEnablingState()
}
