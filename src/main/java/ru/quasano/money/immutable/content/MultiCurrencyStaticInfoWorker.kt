/*
 * Runs one refresh of multi-currency content as a WorkManager job and maps the repository's
 * Outcome onto a worker Result. The nested factory passes the repository into the worker's
 * constructor, which WorkManager's default reflective construction cannot supply.
 */
package ru.quasano.money.immutable.content

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import content.ContentSource
import kotlinx.coroutines.runBlocking
import android.util.Log
import api.result.Outcome

@Suppress("BlockingMethodInNonBlockingContext")
/**
 * Load multi currency information
 *
 * Custom [androidx.work.Worker] with custom [androidx.work.WorkerFactory]
 * to be able injecting [ContentSource] to the Worker
 */
class MultiCurrencyStaticInfoWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val multiCurrencyStaticInfoRepository: ContentSource
) : Worker(context, workerParams) {

    /**
     * runBlocking bridges the suspending repository call into the synchronous doWork. Any
     * exception thrown during the refresh is logged and turned into a failed Result.
     */
    override fun doWork(): Result = runBlocking {
        try {
            loadConfig()
        } catch (e: Exception) {
            Log.e("RemoteConfig", "MultiCurrencyStaticInfo loading failed", e)
            Result.failure()
        }
    }

    private suspend fun loadConfig() : Result{
        val result = multiCurrencyStaticInfoRepository.fetchContentResponse()
        // A Failure outcome maps to failure rather than retry, so WorkManager does not back off
        // and rerun this attempt.
        return if (result is Outcome.Success){
            Result.success()
        } else{
            Result.failure()
        }
    }

    class WorkerFactory(
        private val multiCurrencyStaticInfoRepository: ContentSource
    ) : androidx.work.WorkerFactory() {

        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker {
            // The worker is built for any requested class name, always wired with the same
            // repository instance.
            return MultiCurrencyStaticInfoWorker(appContext, workerParameters, multiCurrencyStaticInfoRepository)
        }
    }
}
