/*
 * send formats the message time and packs it, with platform, browser and IP address, into
 * AuthConfirmData for the confirm screen's intent. It then wraps that intent in a pending intent
 * and posts a big-text notification on the fixed "general" channel. As an object, one notifier
 * serves every QR message. buildMessageText supplies both the collapsed and expanded text.
 */
package app.push.notifications

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import app.datetime.format.DateFormatter
import datetime.DateTime
import app.push.R
import ru.quasano.money.auth_confirm.domain.AuthConfirmData
import ru.quasano.money.auth_confirm.presentation.AuthConfirmActivity
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.model.QrAuthorizationConfirmMessage

/**
 * Показывает уведомление о подтверждении входа.
 */
object QrAuthNotifier : PushNotifier<QrAuthorizationConfirmMessage>() {

    override fun send(context: Context, message: QrAuthorizationConfirmMessage, id: Int) {
        // The time uses the time format and is trimmed. It reaches only the confirm screen, never
        // the notification text.
        val pushScreenTime = DateFormatter.format(DateTime.from(message.getDateTime()), DateFormatter.timeFormat).trim()
        val confirmData = AuthConfirmData(message.getPlatform(), message.getBrowser(), message.getIpAddress(), pushScreenTime)

        val confirmIntent = AuthConfirmActivity.createIntent(context, confirmData)
        // The request code is the notification id, so each QR push keeps its own PendingIntent and
        // FLAG_UPDATE_CURRENT only refreshes that of an equal message.
        val pendingIntent = PendingIntent.getActivity(
            context, message.hashCode(),
            confirmIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationMessage = buildMessageText(context, message)
        // setContentText shows the text collapsed, and BigTextStyle shows the same full text when
        // expanded.
        val notification = NotificationHelper.createNotificationBuilder(context, "general")
            .setContentTitle(context.getString(R.string.push_green_qr_title))
            .setContentText(notificationMessage)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationMessage))
            .build()

        // The tag is fixed and the notification id is message.hashCode(). A message with the same
        // hash replaces the earlier notification, while others are shown alongside it.
        NotificationHelper.showNotification(
            context,
            "QR_AUTHORIZATION_MESSAGE",
            message.hashCode(),
            notification
        )
    }

    fun buildMessageText(context: Context, message: QrAuthorizationConfirmMessage): String {
        return "${message.getBrowser()}, ${message.getPlatform()}, ${message.getIpAddress()}. ${context.getString(R.string.push_green_qr_description)}"
    }
}
