/*
 * Sealed set of states for the notification channel screens, so a when over them can be
 * exhaustive. The objects print their simple class name, and the settings case prints its channel
 * id.
 */
package notifications2

sealed class NotificationChannelState {

    object ChannelsList : NotificationChannelState() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object NewChannel : NotificationChannelState() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    /**
     * Holds the id of the channel whose settings are to be shown.
     */
    data class ShowNotificationChannelSettings(
        val channelId: String
    ) : NotificationChannelState() {
        override fun toString(): String {
            return "ShowNotificationChannelSettings(channelId=$channelId)"
        }
    }

    object Closed : NotificationChannelState() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }
}
