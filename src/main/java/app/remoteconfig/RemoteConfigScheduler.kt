/*
 * Schedules a one-time RemoteConfigWorker run that waits for a connected network. The top-level
 * function is exposed to Java as RemoteConfigScheduler.enqueueUpdate.
 */
@file:JvmName("RemoteConfigScheduler")

package app.remoteconfig

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import ru.quasano.money.remoteconfig.RemoteConfigWorker

fun enqueueUpdate(context: Context) {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    val request = OneTimeWorkRequest.Builder(RemoteConfigWorker::class.java)
        .setConstraints(constraints)
        .build()

    // Unique work name with REPLACE: each call cancels any pending or running update under this
    // name and queues this request instead.
    WorkManager.getInstance(context)
        .beginUniqueWork(
            "RemoteConfigUpdate",
            ExistingWorkPolicy.REPLACE,
            request
        )
        .enqueue()
}
