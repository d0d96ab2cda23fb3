/*
 * Sealed set of states for the notification settings screen. Because the hierarchy is closed, a
 * when over it needs no else branch. Each object's toString returns its simple class name, such as
 * "Loading", so logs show the case instead of the default name followed by a hash code.
 */
package notifications2

sealed class NotificationSettingsState {

    object Overview : NotificationSettingsState() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object ChannelList : NotificationSettingsState() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Loading : NotificationSettingsState() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Empty : NotificationSettingsState() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Error : NotificationSettingsState() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Summary : NotificationSettingsState() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Permissions : NotificationSettingsState() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    /**
     * The only case that carries data, the id of the channel to open, which toString prints as
     * OpenNotificationChannelSettings(channelId=...).
     */
    data class OpenNotificationChannelSettings(
        val channelId: String
    ) : NotificationSettingsState() {
        override fun toString(): String {
            return "OpenNotificationChannelSettings(channelId=$channelId)"
        }
    }

    /**
     * Unknown is part of the closed hierarchy like the other objects, so every exhaustive when
     * must still handle it.
     */
    object Unknown : NotificationSettingsState() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }
}
