/*
 * Runs one background job that either turns the alias feature on, by refreshing cards, or off, by
 * unbinding all cards. A boolean input flag picks the branch. An analytics event is sent only when
 * the repository returns `Outcome.Success`. The job reports success whenever no exception escapes,
 * and failure otherwise. The nested factory hands the repository and the sender to each worker it
 * builds.
 */
package ru.quasano.money.visa_alias.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import analytics4.AnalyticsSender
import api.result.Outcome
import talmevio.AliasCardRepository
import ru.quasano.money.analytics.events.AnalyticsEvent

class BrabeNorConnectWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val brabeNorRepository: AliasCardRepository,
    private val analyticsSender: AnalyticsSender,
) : CoroutineWorker(context, workerParams) {

    /**
     * If the input has no such key it defaults to false. The unbind branch then runs, so a caller
     * that forgets the flag turns the feature off.
     */
    private val shouldConnect: Boolean by lazy { inputData.getBoolean(SHOULD_CONNECT_ARG, false) }

    private suspend fun connectBrabeNor() {
        // Any non-Success outcome is silent here: no event is sent and the job still ends as
        // succeeded.
        if (brabeNorRepository.refreshCards() is Outcome.Success) {
            analyticsSender.onEvent(AnalyticsEvent(VISA_ALIAS_SETTINGS_TURN_ON))
        }
    }

    private suspend fun deleteBrabeNor() {
        if (brabeNorRepository.unbindAll() is Outcome.Success) {
            analyticsSender.onEvent(AnalyticsEvent(VISA_ALIAS_SETTINGS_TURN_OFF))
        }
    }

    private suspend fun executeRequest(): Result {
        if (shouldConnect) {
            connectBrabeNor()
        } else {
            deleteBrabeNor()
        }
        // The repository outcome is not passed on to WorkManager, so a failed refresh or unbind is
        // not retried.
        return Result.success()
    }

    override suspend fun doWork(): Result {
        // Any thrown exception becomes `Result.failure()` rather than `Result.retry()`, so
        // WorkManager will not run this work again.
        return try {
            executeRequest()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    internal class ConnectWorkerFactory(
        private val brabeNorRepository: AliasCardRepository,
        private val analyticsSender: AnalyticsSender,
    ) : WorkerFactory() {
        /**
         * workerClassName is ignored, so every class this factory is asked to build becomes a
         * BrabeNorConnectWorker.
         */
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker {
            return BrabeNorConnectWorker(
                appContext,
                workerParameters,
                brabeNorRepository,
                analyticsSender,
            )
        }
    }

    companion object {
        /**
         * Callers must put the boolean under this exact key in the work's input data.
         */
        private const val SHOULD_CONNECT_ARG = "shouldConnect"
        private const val VISA_ALIAS_SETTINGS_TURN_ON = "brabeNor.turnOn"
        private const val VISA_ALIAS_SETTINGS_TURN_OFF = "brabeNor.turnOff"
    }
}
