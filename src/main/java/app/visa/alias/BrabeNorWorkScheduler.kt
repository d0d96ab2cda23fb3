/*
 * Schedules a one-off BrabeNorConnectWorker run, passing shouldConnectBrabeNor under the key
 * "shouldConnect". It is unique work named "BrabeNorConnectWorker" with the REPLACE policy. A new
 * call therefore cancels any unfinished earlier request, and only the latest flag is acted on.
 */
package app.visa.alias

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import ru.quasano.money.visa_alias.worker.BrabeNorConnectWorker

fun enqueueBrabeNorConnect(context: Context, shouldConnectBrabeNor: Boolean) {
    val inputData = workDataOf("shouldConnect" to shouldConnectBrabeNor)
    val request = OneTimeWorkRequestBuilder<BrabeNorConnectWorker>()
        .setInputData(inputData)
        .build()
    WorkManager
        .getInstance(context)
        .enqueueUniqueWork("BrabeNorConnectWorker", ExistingWorkPolicy.REPLACE, request)
}
