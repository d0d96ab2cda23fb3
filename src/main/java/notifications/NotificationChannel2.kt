/*
 * Describes a notification channel: its id, display texts and an optional group id.
 */
package notifications

interface NotificationChannelSpec {
    val id: String
    val name: String
    val description: String
    val groupId: String?
}
