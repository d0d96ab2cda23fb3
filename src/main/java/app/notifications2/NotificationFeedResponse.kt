/*
 * Holds mapped feed notifications together with the nullable after value.
 */
package app.notifications2

data class NotificationFeedResponse(
    val items: List<Notification>,
    val after: String?
)
