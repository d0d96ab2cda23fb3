/*
 * Schedules a single background run of MultiCurrencyStaticInfoWorker that starts only once a
 * network connection is available.
 */
package content

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import ru.quasano.money.immutable.content.MultiCurrencyStaticInfoWorker

fun enqueueStaticInfoUpdate(context: Context) {
    val staticInfoRequest = OneTimeWorkRequestBuilder<MultiCurrencyStaticInfoWorker>()
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .build()
    val workName = "MultiCurrencyStaticInfoUpdate"
    WorkManager.getInstance(context).apply {
        // REPLACE under a fixed name cancels any pending or running update first, so repeated
        // calls leave at most one update queued.
        beginUniqueWork(
            workName,
            ExistingWorkPolicy.REPLACE,
            staticInfoRequest
        ).enqueue()
    }
}
