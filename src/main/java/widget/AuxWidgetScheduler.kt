/*
 * Enqueues a one-time AuxWidgetWorker run for the given account, held back until the device has a
 * network connection. The account name is passed in the work input under the "accountName" key, so
 * the worker has to read it under that same key.
 */
package widget

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ru.quasano.money.appwidget.updater.worker.AuxWidgetWorker

object AuxWidgetScheduler {

    @JvmStatic
    fun enqueueUpdate(context: Context, accountName: String) {
        val workManager = WorkManager.getInstance(context)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val inputData = Data.Builder()
            .putString("accountName", accountName)
            .build()
        val request = OneTimeWorkRequest.Builder(AuxWidgetWorker::class.java)
            .setInputData(inputData)
            .setConstraints(constraints)
            .build()
        // This is a plain enqueue, not unique work, so repeated calls for the same account queue
        // separate requests.
        workManager.enqueue(request)
    }

}
