/*
 * Builds the chat service's notifications on one low-importance channel, and creates that channel
 * on Android O and later. Every notification carries an action whose PendingIntent starts
 * ChatService with the cancel-all intent. ChatService's showTitle and showDialog display these
 * notifications under a single id.
 */
@file:JvmName("NotificationHelper")

package ru.quasano.money.chatthreads.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import strings.ChatStrings
import app.resources.first.IconResources

private const val CHANNEL_ID = "chat_service_channel"

/**
 * Request code 0 with the same intent means every call returns the same PendingIntent, with its
 * extras updated. Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE.
 */
private fun Context.createCancelPendingIntent(): PendingIntent {
    return PendingIntent.getService(
        this,
        0,
        ChatService.createCancelAllIntent(this),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * The progress bar is indeterminate, so the progress argument does not change what is shown. The
 * content text is set only when text is non-null.
 */
fun buildNotification(
    context: Context,
    title: CharSequence,
    text: CharSequence? = null,
    progress: Int = 0
): Notification {
    val cancelPendingIntent = context.createCancelPendingIntent()

    return NotificationCompat.Builder(context, CHANNEL_ID)
        .setContentTitle(title)
        .apply { text?.let { setContentText(it) } }
        .addAction(
            NotificationCompat.Action(
                IconResources.icon,
                context.getString(ChatStrings.cancelAction),
                cancelPendingIntent
            )
        )
        .setProgress(100, progress, true)
        .setSmallIcon(IconResources.icon)
        .setChannelId(CHANNEL_ID)
        .build()
}

/**
 * Creating a channel with an existing id does not add a second channel, so repeated calls from
 * presenter initialisation keep one channel.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun createNotificationChannel(context: Context, name: CharSequence) {
    val channel = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW)
    val notificationManager = getNotificationManager(context)
    notificationManager?.createNotificationChannel(channel)
}

/**
 * Returns null when the system service is unavailable, and callers then skip their call.
 */
fun getNotificationManager(context: Context): NotificationManager? {
    return ContextCompat.getSystemService(context, NotificationManager::class.java)
}
