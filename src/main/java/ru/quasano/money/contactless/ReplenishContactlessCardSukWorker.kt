/*
 * Periodic background work that keeps the current account's contactless card SUK topped up. Each
 * run reads the current account from AppPreferences, prepares the HCE service and keys for it,
 * then asks for the SUK status. EMPTY asks WorkManager to retry, while AVAILABLE, UNKNOWN or a
 * missing account cancel the unique work. The companion builds the network-constrained periodic
 * request and cancels work by its unique name.
 */
package ru.quasano.money.contactless

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import account.prefs.AppPreferences
import java.util.concurrent.TimeUnit

/**
 * Replenishes SUK for contactless cards.
 */
class ReplenishContactlessCardSukWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {


    /**
     * Initialization comes before the key check, so getCardSukStatus below runs on a prepared
     * service for this account.
     */
    private fun prepareSession(accountId: String) {
        McbpHceServiceImpl.getServiceInstance().initializeIfSupported()
        McbpHceServiceImpl.checkAndAcquireKeys(accountId)
    }

    override fun doWork(): Result {
        val appPreferences = AppPreferences(context)
        // An unset preference reads as the empty string, which the branch below treats as no
        // account.
        val accountId = appPreferences.currentAccountPreference().readValue("")

        // With no current account there is nothing to replenish, so the unique work ends. A
        // stopped worker should not start a session, but the work stays scheduled.
        return if (isStopped) {
            Result.retry()
        } else if (accountId.isNullOrEmpty()) {
            cancelReplenish(context)
            Result.success()
        } else {
            prepareSession(accountId)

            // The when covers all three enum values, so it yields a Result without an else branch.
            when (McbpHceServiceImpl.getCardSukStatus(accountId)) {
                ContactlessCardSukStatus.AVAILABLE, ContactlessCardSukStatus.UNKNOWN -> {
                    cancelReplenish(context)
                    Result.success()
                }
                ContactlessCardSukStatus.EMPTY -> {
                    Result.retry()
                }
            }
        }
    }

    companion object ReplenishWorkScheduler {

        private const val TAG = "ReplenishContactlessCardSukTag"
        private const val WORK = "ReplenishContactlessCardSukWork"
        private val REPLENISH_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(30)

        /**
         * Cancels only work enqueued under the unique name WORK. The request built below carries
         * TAG and is not enqueued here.
         */
        fun cancelReplenish(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(WORK)
        }

        fun createPeriodicRequest(): PeriodicWorkRequest {
            val networkConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            return PeriodicWorkRequest.Builder(
                ReplenishContactlessCardSukWorker::class.java,
                REPLENISH_INTERVAL_MILLIS,
                TimeUnit.MILLISECONDS
            ).setConstraints(networkConstraints)
                .addTag(TAG)
                .build()
        }

    }
}
