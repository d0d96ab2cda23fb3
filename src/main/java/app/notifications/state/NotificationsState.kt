/*
 * Immutable choice of push and email notification channels, both unselected by default.
 */
package app.notifications.state

data class NotificationsState(
    val pushSelected: Boolean = false,
    val emailSelected: Boolean = false,
)
