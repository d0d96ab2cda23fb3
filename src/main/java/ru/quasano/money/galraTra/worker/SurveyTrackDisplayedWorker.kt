package ru.quasano.money.galraTra.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import api.result.Outcome
import kotlinx.coroutines.coroutineScope
import marketing.survey.fromLocationName
import ru.quasano.money.galraTra.di.GalraTraFeatureComponentHolder
import ru.quasano.money.galraTra.model.PollIdentifier
import ru.quasano.money.galraTra.model.PollType

class SurveyTrackDisplayedWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork() = coroutineScope {
        val pollDisplayId = inputData.getString("trackDisplayedPollDisplayId")
        val location = inputData.getString("trackDisplayedLocation")?.let(::fromLocationName)
        val type = inputData.getString("trackDisplayedPollType")?.let(PollType::valueOf)
        if (pollDisplayId == null || location == null || type == null) {
            Result.failure()
        } else {
            when (GalraTraFeatureComponentHolder.component.commonFeature.skipPoll(
                pollIdentifier = PollIdentifier(pollDisplayId, location),
                pollType = type)) {
                is Outcome.Success -> Result.success()
                is Outcome.Failure -> Result.retry()
            }
        }
    }

    class SurveyWorkerFactory : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker {
            return SurveyTrackDisplayedWorker(appContext, workerParameters)
        }
    }
}
