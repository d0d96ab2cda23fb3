/*
 * Sends one poll answer, described by the work's input data, to the backend and logs NPS successes
 * to analytics. doWork reads the display id, location name, score, comment and type keys, builds a
 * PollAnswer and submits it through commonFeature.submitAnswer. A failed submit asks for a retry.
 * A successful one goes to processScore. The factory passes in the AnalyticsListener, which the
 * worker's constructor needs beyond the usual context and parameters.
 */
package ru.quasano.money.galraTra.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.galraTra.di.GalraTraFeatureComponentHolder
import ru.quasano.money.galraTra.model.PollIdentifier
import ru.quasano.money.galraTra.model.PollType
import marketing.survey.fromLocationName
import marketing.survey.PollAnswer
import api.result.Outcome

class SurveySubmitResultWorker(
    context: Context,
    params: WorkerParameters,
    private val analyticsSender: AnalyticsListener
) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        val id = inputData.getString("SurveyPollDisplayId")
        val location = inputData.getString("SurveyPollLocation")?.let { fromLocationName(it) }
        // A missing score becomes -1. It is submitted as-is, and for NPS it is logged as "-1".
        val score = inputData.getInt("SurveyPollScore", -1)
        // An empty comment is sent as null, the same as a missing one.
        val message = inputData.getString("SurveyPollComment")?.takeIf { it.isNotEmpty() }
        // valueOf throws for a name that is not a PollType constant instead of returning null.
        val type = inputData.getString("SurveyPollType")?.let { PollType.valueOf(it) }

        // Missing input returns failure rather than retry, because a rerun would read the same
        // inputData.
        if (id == null || location == null || type == null) return@coroutineScope Result.failure()

        val model = PollAnswer(PollIdentifier(id, location), score, message)

        return@coroutineScope when (GalraTraFeatureComponentHolder.component.commonFeature.submitAnswer(model, type)) {
            is Outcome.Success -> processScore(type, score)
            is Outcome.Failure -> Result.retry()
        }
    }

    /**
     * Every branch returns success. Only B2C_NPS also sends "NPS.SendSuccess" with the score as
     * the typeNps string, so a score of 9 is sent as "9".
     */
    private fun processScore(type: PollType, score: Int) = when (type) {
        PollType.B2C_NPS -> {
            analyticsSender.onEvent(
                AnalyticsEvent("NPS.SendSuccess")
                    .addParameter(
                        StringParameter(
                            "typeNps",
                            score.toString()
                        )
                    )
            )
            Result.success()
        }

        else -> Result.success()
    }

    class SurveySubmitResultWorkerFactory(private val analyticsSender: AnalyticsListener) :
        WorkerFactory() {
        /**
         * workerClassName is ignored, so every request this factory serves gets a
         * SurveySubmitResultWorker that shares the one analyticsSender.
         */
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker = SurveySubmitResultWorker(appContext, workerParameters, analyticsSender)
    }
}
