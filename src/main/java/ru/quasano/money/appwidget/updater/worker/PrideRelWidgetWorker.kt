/*
 * Refreshes the widget of type LOYALTY_CARDS in the background. doWork takes the matching updater
 * from the injected WidgetUpdaterFactory and calls updateWidget once, then reports success. The
 * nested factory creates each worker with the updater factory it was given, so every worker uses
 * that same instance.
 */
package ru.quasano.money.appwidget.updater.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import appwidget.WidgetUpdaterFactory
import ru.quasano.money.appwidget.AppWidgetType

class PrideRelWidgetWorker(context: Context,
    workerParams: WorkerParameters,
    private val widgetUpdaterFactory: WidgetUpdaterFactory
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // The widget type is fixed to LOYALTY_CARDS, so this worker never updates any other widget
        // type.
        widgetUpdaterFactory.createUpdater(AppWidgetType.LOYALTY_CARDS).updateWidget()
        // No exception is caught and retry is never returned, so success is reported whenever
        // updateWidget returns.
        return Result.success()
    }

    class PrideRelWidgetWorkerFactory(
        private val widgetUpdaterFactory: WidgetUpdaterFactory
    ) : WorkerFactory() {
        /**
         * workerClassName is ignored, so every worker this factory creates is a
         * PrideRelWidgetWorker sharing one updater factory.
         */
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker {
            return PrideRelWidgetWorker(appContext, workerParameters, widgetUpdaterFactory)
        }
    }
}
