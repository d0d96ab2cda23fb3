/*
 * Schedules registration reminder notifications at fixed offsets after app install and shows them
 * when the alarms fire. scheduleAlarms sets an RTC_WAKEUP alarm for each future stage, and each
 * alarm carries its stage key as an intent extra. onReceive maps that key back to the stage's
 * title and message strings and posts a notification. An account-changed broadcast with a
 * non-empty account id cancels every stage by rebuilding the same pending intents. The
 * reminderStages table is shared by scheduling, firing and cancelling.
 */
package ru.quasano.money.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.annotation.IntRange
import androidx.annotation.StringRes

import account.prefs.di.AccountPrefsProvider
import app.datetime.format.DeviceUtils

import io.you.money.R

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import ru.quasano.money.entryPoint.presentation.EntryPointActivity
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.utils.AlarmScheduler
import ru.quasano.money.utils.isYandexPhone

class RegistrationReminder : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return
        when (intent.action) {
            "ru.quasano.money.action.SHOW_NOTIFICATION" -> {
                // When the extra is absent the id is -1. No stage has that key, so such an intent
                // posts nothing.
                val messageId = intent.getIntExtra("ru.quasano.money.extra.NOTIFICATION_MESSAGE_ID", -1)
                val notificationStage = reminderStages[messageId]
                if (notificationStage != null) {
                    val title = context.getText(notificationStage.titleResId)
                    val message = context.getText(notificationStage.messageResId)
                    postNotification(context, title, message)
                }
            }
            "ru.quasano.money.action.CURRENT_ACCOUNT_CHANGED" -> {
                val userId = intent.getStringExtra("ru.quasano.money.extra.NEW_ACCOUNT_ID")
                // A null or empty id leaves the alarms alone. Any other id cancels all stages,
                // which matches scheduleAlarms scheduling nothing once an account id is stored.
                if (userId.isNullOrEmpty()) return
                cancelAlarms(context)
            }
        }
    }

    companion object Reminder {

        /**
         * Keys are the message ids carried by the alarm intents, and offsets count from install
         * time. The PendingIntent request code is the offset's hashCode, so every stage needs a
         * distinct offset. For example, 1 day is 86,400,000 ms, and that value is also its own
         * hashCode.
         */
        private val reminderStages: Map<Int, ReminderStage> = mapOf(
            0 to ReminderStage(
                offsetMillis = TimeUnit.DAYS.toMillis(1),
                titleResId = R.string.registration_reminder_title_1,
                messageResId = R.string.registration_reminder_1
            ),
            1 to ReminderStage(
                offsetMillis = TimeUnit.DAYS.toMillis(5),
                titleResId = R.string.registration_reminder_title_2,
                messageResId = R.string.registration_reminder_2
            ),
            2 to ReminderStage(
                offsetMillis = TimeUnit.DAYS.toMillis(14),
                titleResId = R.string.registration_reminder_title_3,
                messageResId = R.string.registration_reminder_3
            ),
            3 to ReminderStage(
                offsetMillis = TimeUnit.DAYS.toMillis(30),
                titleResId = R.string.registration_reminder_title_4,
                messageResId = R.string.registration_reminder_4
            ),
            4 to ReminderStage(
                offsetMillis = TimeUnit.DAYS.toMillis(40),
                titleResId = R.string.registration_reminder_title_5,
                messageResId = R.string.registration_reminder_5
            )
        )

        /**
         * Создаёт напоминание о регистрации в системе
         *
         * @param context to use
         */
        @JvmStatic
        fun scheduleAlarms(context: Context) {
            if (context.isYandexPhone()) return

            val installTime = DeviceUtils.getInstallTime(context)
            // Without a known install time, or once an account id is stored, no reminders are
            // scheduled.
            if (installTime == null || AccountPrefsProvider.get(context).store.accountId.isNotEmpty()) return

            val currentTime = System.currentTimeMillis()
            // Stages whose time has passed are skipped. For example, for an app installed 10 days
            // ago, only the 14, 30 and 40 day stages get alarms, each at installTime plus its
            // offset.
            for ((id, stage) in reminderStages) {
                val startTime = installTime + stage.offsetMillis
                if (startTime > currentTime) {
                    val intent = createPendingIntent(context, stage.offsetMillis, id)
                    AlarmScheduler.schedule(context, AlarmManager.RTC_WAKEUP, startTime, intent)
                }
            }
        }

        /**
         * Rebuilds each stage's PendingIntent exactly as scheduling does. The map key, named
         * intentRequestCode here, is passed as messageId, while the real request code still comes
         * from the offset.
         */
        private fun cancelAlarms(context: Context) =
            reminderStages.forEach { (intentRequestCode, stage) ->
                val intent = createPendingIntent(context, stage.offsetMillis, intentRequestCode)
                AlarmScheduler.cancel(context, intent)
            }

        private fun createPendingIntent(
            context: Context,
            offsetMillis: Long,
            messageId: Int
        ): PendingIntent {
            // An explicit intent back to this receiver, so the alarm lands in the
            // SHOW_NOTIFICATION branch of onReceive.
            val intent = Intent(context, RegistrationReminder::class.java)
            intent.action = "ru.quasano.money.action.SHOW_NOTIFICATION"
            intent.putExtra("ru.quasano.money.extra.NOTIFICATION_MESSAGE_ID", messageId)

            // FLAG_CANCEL_CURRENT drops any existing PendingIntent with the same request code and
            // intent before creating a new one. FLAG_IMMUTABLE keeps the extras fixed.
            return PendingIntent.getBroadcast(
                context,
                offsetMillis.hashCode(),
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        private fun postNotification(context: Context, title: CharSequence, message: CharSequence) {
            val appContext = context.applicationContext

            // Tapping the notification starts EntryPointActivity in a new task, with an auth
            // method extra that marks the launch as coming from this reminder.
            val operationIntent =
                Intent(appContext, EntryPointActivity::class.java)
                    .setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    .putExtra("ru.quasano.money.extra.AUTH_METHOD", "Registration Reminder")

            // Request code 0 is used for every stage, so FLAG_UPDATE_CURRENT reuses one
            // PendingIntent and refreshes its extras.
            val pendingIntent = PendingIntent.getActivity(
                appContext, 0, operationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notification = NotificationHelper.createNotificationBuilder(appContext, "tips")
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .build()

            // Every stage is shown under the same tag and id 1.
            NotificationHelper.showNotification(appContext, "RegistrationReminder", 1, notification)
        }
    }

    /**
     * A single reminder step, made of its delay after install in milliseconds (at least 1) and the
     * string resources for its title and body.
     */
    private class ReminderStage(
        @param:IntRange(from = 1)
        val offsetMillis: Long,
        @param:StringRes
        val titleResId: Int,
        @param:StringRes
        val messageResId: Int
    )
}
