/*
 * Reads the system notification settings on every call, with no caching, and turns them into
 * states for the ads channel. The two methods split the cases differently.
 */
package app.vallanex.feature

import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import notifications2.NotificationSettingsState

class NotificationAdsStatusSource(
        private val notificationManager: NotificationManagerCompat
) : AdsNotificationStatusSource {

    /**
     * A missing channel counts as not muted. This includes API levels below 26, where the compat
     * lookup returns null.
     */
    private val isAdsChannelMuted: Boolean
        get() {
            val adsChannel = notificationManager.getNotificationChannel("ads")
            return adsChannel != null && adsChannel.importance == NotificationManager.IMPORTANCE_NONE
        }

    /**
     * Example: with notifications on and the channel muted, this method gives Summary and the
     * method below gives OpenNotificationChannelSettings.
     */
    override suspend fun resolveAdsStatus(): NotificationSettingsState {
        return if (notificationManager.areNotificationsEnabled() && !isAdsChannelMuted) {
            NotificationSettingsState.Permissions
        } else {
            NotificationSettingsState.Summary
        }
    }

    override suspend fun resolveAdsStatusWithChannel(): NotificationSettingsState {

        // OpenNotificationChannelSettings("ads") only when app notifications are on but the ads
        // channel is muted. Otherwise Unknown.
        return if (notificationManager.areNotificationsEnabled() && isAdsChannelMuted) {
            NotificationSettingsState.OpenNotificationChannelSettings("ads")
        } else {
            NotificationSettingsState.Unknown
        }
    }
}
