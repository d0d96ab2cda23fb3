/*
 * Packs the account id, token and session id into WorkManager input data and enqueues one
 * AccountInfoWorker run under a single unique work name.
 */
package account.session

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import ru.quasano.money.auth.worker.AccountInfoWorker

fun enqueueAccountInfo(context: Context, accountId: String?, token: String?, sessionId: String) {
    val inputData = workDataOf(
        "accountId" to accountId,
        "token" to token,
        "sessionId" to sessionId
    )
    val oneTimeWorkRequest = OneTimeWorkRequest.Builder(
        AccountInfoWorker::class.java
    ).setInputData(
        inputData
    ).build()
    // APPEND_OR_REPLACE chains this request after any pending run with the same name, but starts a
    // fresh chain if that earlier run failed or was cancelled.
    WorkManager.getInstance(context).enqueueUniqueWork(
        "AccountInfoWorker",
        ExistingWorkPolicy.APPEND_OR_REPLACE,
        oneTimeWorkRequest
    )
}
