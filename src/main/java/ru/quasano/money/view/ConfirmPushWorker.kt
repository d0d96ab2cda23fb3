/*
 * Confirms a push in the background by its id and maps the wallet API outcome to a WorkManager
 * result. Success ends the work, a technical failure asks WorkManager to run it again, and any
 * other failure or a missing id ends it as failed.
 */
package ru.quasano.money.view

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import api.error.TechnicalFailure2
import api.result.Outcome
import ru.quasano.money.wallet.WalletApiFactory
import ru.quasano.money.wallet.api.WalletApiRepositoryImpl

class ConfirmPushWorker(
        context: Context,
        workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // Without an id there is nothing to confirm, and retrying can't supply one, so the work
        // fails at once.
        val pushId = inputData.getString("push_worker_push_id")
        return when (pushId) {
            null -> {
                Result.failure()
            }
            else -> {
                when (val result = WalletApiRepositoryImpl(WalletApiFactory.getService()).confirmPush(pushId)) {
                    is Outcome.Success -> {
                        Result.success()
                    }
                    is Outcome.Failure -> {
                        // technical failures are transient, so the confirmation is retried
                        if (result.error is TechnicalFailure2.ErrorTechnicalFailure) {
                            Result.retry()
                        } else Result.failure()
                    }
                }
            }
        }
    }
}
