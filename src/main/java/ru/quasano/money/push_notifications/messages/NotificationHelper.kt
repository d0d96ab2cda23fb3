/*
 * Wraps NotificationManagerCompat so a notification posted under a tag and id pair can later be
 * removed with that same pair. The builder helper applies the shared look for a given channel.
 * Callers finish the builder, build it, then pass the result to showNotification.
 */
package ru.quasano.money.push_notifications.messages

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.resources.first.IconResources
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor

/**
 * Builds, shows and cancels the app's notifications; callers reach it as `NotificationHelper.x`.
 */
object NotificationHelper {

    @Suppress("DEPRECATION")
    internal fun cancelNotification(context: Context, tag: String, id: Int) {
        // Only a notification posted with this exact tag and id is removed, because the system
        // matches on both.
        NotificationManagerCompat.from(context)
            .cancel(tag, id)
    }

    /**
     * Returns the builder unbuilt, so callers add title and text and call build() themselves;
     * BigTextStyle lets long text expand.
     */
    @Suppress("DEPRECATION")
    internal fun createNotificationBuilder(context: Context, channelId: String) =
        NotificationCompat.Builder(context, channelId)
            .setAutoCancel(true)
            .setColor(context.resolveColor(AttrRes2.notificationColor))
            .setDefaults(Notification.DEFAULT_SOUND)
            .setSmallIcon(IconResources.notificationIcon)
            .setStyle(NotificationCompat.BigTextStyle())

    @Suppress("DEPRECATION")
    internal fun showNotification(context: Context, tag: String, id: Int, notification: Notification) {
        // Posting again with the same tag and id replaces the earlier notification instead of
        // adding one.
        NotificationManagerCompat.from(context)
            .notify(tag, id, notification)
    }
}
