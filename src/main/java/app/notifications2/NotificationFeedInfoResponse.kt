/*
 * Carries one flag telling whether the notification feed has new notifications.
 */
package app.notifications2

data class NotificationFeedInfoResponse(
    val hasNewNotifications: Boolean,
)
