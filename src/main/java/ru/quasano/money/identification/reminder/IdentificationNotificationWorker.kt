/*
 * Posts a reminder notification asking the user to complete identification when a WorkManager job
 * runs. doWork first builds a pending intent whose back stack is the wallet screen with the named
 * identification status page on top. It then builds the notification on the general channel and
 * posts it under the fixed tag and id from the companion object.
 */
package ru.quasano.money.identification.reminder

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.you.money.R
import ru.quasano.money.identification.IdentificationStatusesActivity
import ru.quasano.money.identification_data.domain.StatusPage
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.channel.AppChannels
import ru.quasano.money.view.WalletActivity

internal class IdentificationNotificationWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    private val appContext = context

    override fun doWork(): Result {
        // This is null if the job was enqueued without an "accountId" entry, and it is passed to
        // the status page intent unchanged.
        val accountId = inputData.getString("accountId")

        // Wallet comes first so that Back from the status page lands in the wallet. With request
        // code 0 and FLAG_UPDATE_CURRENT, a later run rewrites the extras of a matching pending
        // intent. FLAG_IMMUTABLE satisfies the Android 12 requirement that a mutability flag is
        // set.
        val notificationIntent = TaskStackBuilder.create(appContext)
            .addNextIntent(
                WalletActivity.createIntent(appContext)
            )
            .addNextIntent(
                IdentificationStatusesActivity.createStatusPageIntent(
                    appContext, StatusPage.NAMED, accountId
                )
            )
            .getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // The same text is used as the collapsed content and as the BigTextStyle body, so the full
        // message shows when the notification is expanded.
        val message: String = appContext.getString(R.string.identification_notification_text)

        val notification: Notification = NotificationHelper.createNotificationBuilder(
            appContext,
            AppChannels.buildChannelId("general")
        )
            .setContentTitle(appContext.getString(R.string.identification_notification_title))
            .setContentText(message)
            .setContentIntent(notificationIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .build()
        NotificationHelper.showNotification(
            appContext, tag,
            notificationId, notification
        )

        // Returning success completes the work once the notification has been shown.
        return Result.success()
    }

    private companion object {
        const val tag: String = "IdentificationNotificationTag"
        const val notificationId: Int = 7
    }
}
