/*
 * Fetches the active poll in the background and hands it to the analytics feature. enqueue
 * schedules a unique request named "GetAvailablePoll" that runs only with a connected network, and
 * KEEP drops a new request while one with that name is still pending or running. doWork asks
 * commonFeature for the poll through the component holder and passes a success to updatePoll,
 * while a failure asks WorkManager to retry. The nested factory builds this worker for
 * WorkManager.
 */
package ru.quasano.money.galraTra.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import marketing.survey.GetAvailablePollResponseModel
import marketing.survey.SurveyInfo
import api.result.Outcome
import ru.quasano.money.galraTra.di.GalraTraFeatureComponentHolder
import ru.quasano.money.galraTra.model.PollType

class GetAvailablePollWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * The holder is read on every call instead of being cached in a field of the worker.
     */
    private fun getComponent() = GalraTraFeatureComponentHolder.component

    private fun updatePoll(response: GetAvailablePollResponseModel) {
        // Both known types give a SurveyInfo with the poll's display id and type. An UNKNOWN type
        // or a response without a poll gives null.
        getComponent().analyticsFeature.setPoll(
            when (response.poll?.pollType) {
                PollType.B2C_NPS -> SurveyInfo(
                    response.poll.pollDisplayId,
                    response.poll.pollType
                )
                PollType.CSI -> SurveyInfo(response.poll.pollDisplayId, response.poll.pollType)
                PollType.UNKNOWN, null -> null
            }
        )
    }

    override suspend fun doWork(): Result = coroutineScope {
        // Retry makes WorkManager run the worker again under its backoff, still gated on network,
        // and success ends the unique work, so a later enqueue can schedule again.
        return@coroutineScope when (val result = getComponent().commonFeature.getActivePoll()) {
            is Outcome.Success -> {
                updatePoll(result.value)
                Result.success()
            }
            is Outcome.Failure -> Result.retry()
        }
    }

    companion object {
        /** Asks the feedback service for the open poll once a network is connected; one request waits at a time. */
        fun enqueue(context: Context) {
            val request = OneTimeWorkRequest.Builder(GetAvailablePollWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork("GetAvailablePoll", ExistingWorkPolicy.KEEP, request)
        }
    }

    class GetAvailablePollWorkerFactory: WorkerFactory() {
        /**
         * workerClassName is ignored and this worker is always built, so this factory fits only
         * requests for this class.
         */
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker = GetAvailablePollWorker(appContext, workerParameters)

    }
}
