package ru.quasano.money.analytics

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.FirstPaymentMoreThan200Rub

/**
 * Runs a week after registration unless a first payment of 200 or more cancelled it first, and
 * then reports that no such payment was made.
 */
class FirstPaymentMoreThan200RubAnalyticsSenderWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        Analytics.analytics.onEvent(
            AnalyticsEvent("marketing").addParameter(FirstPaymentMoreThan200Rub(false))
        )
        return Result.success()
    }
}
