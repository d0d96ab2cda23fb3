/*
 * Background job that reads the rating, location, optional review and optional tags from its input
 * data and sends them as one request through the rate feature from the component holder. Missing
 * input ends the work as failed, and any other outcome than success asks WorkManager to retry.
 */
package ru.quasano.money.rateme

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import api.result.Outcome
import app.request.model.RateApplicationRequest
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder

/**
 * Worker обеспечивающий отправку рейтинга на сервер
 */
class RateMeWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        // A default of -1 marks a missing rating, so a stored rating of -1 is also treated as
        // missing.
        val rate = inputData.getInt("rating", -1)
        val location = inputData.getString("location")
        val review: String? = inputData.getString("review")
        // An empty array becomes null, so the request carries either no tags or a non-empty list.
        val tags: List<String>? = inputData.getStringArray("tags")
            ?.takeIf { it.isNotEmpty() }?.toList()
        if (rate == -1 || location == null) {
            return@coroutineScope Result.failure()
        }
        val request = RateApplicationRequest(rate, location, review, tags)
        val responseHandler = RateMeFeatureComponentHolder.component.getRateFeature()
        if (responseHandler.sendFeedback(request) is Outcome.Success<*>) {
            Result.success()
        } else {
            // Unlike the input check, a failed send returns retry, so WorkManager runs the worker
            // again later with the same input.
            Result.retry()
        }
    }

    /**
     * `workerClassName` is ignored, so this factory builds a `RateMeWorker` for every request it
     * receives.
     */
    class RateMeWorkerFactory : WorkerFactory() {
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker = RateMeWorker(appContext, workerParameters)
    }
}
