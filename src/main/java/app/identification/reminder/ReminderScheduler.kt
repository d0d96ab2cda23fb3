/*
 * Schedules and cancels a recurring WorkManager job for one account that runs
 * IdentificationNotificationWorker. Both methods build the same unique work name from the account
 * id, so they act on the same job.
 */
package app.identification.reminder

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import ru.quasano.money.identification.reminder.IdentificationNotificationWorker

object ReminderScheduler {

    @JvmStatic
    fun schedulePeriodicReminder(context: Context, accountId: String, periodInDays: Long) {

        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // The account id reaches the worker as input data under the key "accountId".
        val inputData = Data.Builder().putString("accountId", accountId).build()
        val workRequest = PeriodicWorkRequest
                .Builder(
                        IdentificationNotificationWorker::class.java,
                        periodInDays,
                        TimeUnit.DAYS
                )
                .setConstraints(constraints)
                .setInputData(inputData)
                .build()

        // REPLACE drops any job already queued under this name, so a second call for the same
        // account restarts it with the new period. WorkManager raises a period below its 15-minute
        // minimum to that minimum.
        WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork(
                        "IdentificationNotificationWorker$accountId",
                        ExistingPeriodicWorkPolicy.REPLACE,
                        workRequest
                )
    }

    @JvmStatic
    fun cancelReminder(context: Context, accountId: String) {
        // This name must match the one built in schedulePeriodicReminder exactly, or no job is
        // found to cancel.
        WorkManager
                .getInstance(context)
                .cancelUniqueWork("IdentificationNotificationWorker$accountId")
    }
}
