/*
 * Receives the spending widget's broadcasts and turns them into widget updates. Enabling the first
 * widget schedules periodic SpendingWidgetWorker work, and disabling the last one cancels it.
 * Account changes, system update requests and the refresh action show a progress view and ask the
 * AppWidgetUpdater to load data. The redraw action carries SpendingWidgetData in an extra and is
 * drawn directly, and every widget shows the login view while the account manager has no token.
 */
package ru.quasano.money.appwidget.spending

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import injection.android.AppInitializer
import javax.inject.Inject
import ru.quasano.money.App
import ru.quasano.money.appwidget.AppWidgetType
import ru.quasano.money.appwidget.updater.AppWidgetUpdater
import ru.quasano.money.appwidget.updater.worker.SpendingWidgetWorker
import app.widget.WalletAppWidgetProvider
import appwidget.WidgetUpdaterFactory

class SpendingWidgetProvider : WalletAppWidgetProvider() {

    @Inject
    lateinit var updaterFactory: WidgetUpdaterFactory

    /**
     * Created on first use, which happens only after onReceive has injected updaterFactory.
     */
    private val updater: AppWidgetUpdater by lazy {
        updaterFactory.createUpdater(AppWidgetType.SPENDING)
    }

    /**
     * Holds the latest redraw intent so redrawWidgets can read its data extra.
     */
    private var redrawIntent: Intent? = null

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        schedulePeriodicWork(
                context = context,
                workTag = WORK_TAG,
                workName = WORK_NAME,
                workerClass = SpendingWidgetWorker::class.java
        )
    }

    override fun onDisabled(context: Context) {
        // Cancelling by tag removes the periodic work scheduled in onEnabled.
        cancelWork(context, WORK_TAG)
        super.onDisabled(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Injection runs before super.onReceive so updaterFactory is set before any callback or
        // refresh can use it.
        AppInitializer.inject(this, context)

        super.onReceive(context, intent)

        when (intent.action) {
            "ru.quasano.money.action.CURRENT_ACCOUNT_CHANGED",
            AppWidgetManager.ACTION_APPWIDGET_UPDATE,
            "ru.quasano.money.action.REFRESH_SPENDING_WIDGET" -> refreshWidgets(context)
            "ru.quasano.money.action.REDRAW_SPENDING_WIDGET" -> {
                redrawIntent = intent
                redrawWidgets(context)
            }
        }
    }

    private fun redrawWidgets(context: Context) {
        val widgetIds = getAppWidgetIds(context, SpendingWidgetProvider::class.java)
        // Without a stored redraw intent there is no data, so nothing is redrawn.
        val intent = redrawIntent ?: return
        // Id 0 equals AppWidgetManager.INVALID_APPWIDGET_ID and is skipped.
        widgetIds
            .filter { it != 0 }
            .forEach { widgetId ->
                val requestClass = App.getAccountManager().token
                // A missing or empty token gives the login view. Otherwise a present SPENDING_DATA
                // extra gives the data view, and a missing one gives the error view.
                when {
                    requestClass.isNullOrEmpty() -> {
                        SpendingWidgetLayout.createUnauthorizedView(context, widgetId)
                    }
                    else -> intent
                        .getParcelableExtra<SpendingWidgetData>("ru.quasano.money.extra.SPENDING_DATA")
                        ?.let { SpendingWidgetLayout.createSpendingViews(context, it) }
                        ?: SpendingWidgetLayout.createErrorView(context)
                }.also { remoteViews ->
                    AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews)
                }
            }
    }

    private fun refreshWidgets(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        getAppWidgetIds(context, SpendingWidgetProvider::class.java)
                .filter { it != 0 }
                .forEach { widgetId ->
                    val requestClass = App.getAccountManager().token
                    when {
                        requestClass.isNullOrEmpty() -> {
                            val unauthorizedRemoteViews = SpendingWidgetLayout.createUnauthorizedView(context, widgetId)
                            appWidgetManager.updateAppWidget(widgetId, unauthorizedRemoteViews)
                        }
                        else -> {
                            appWidgetManager.updateAppWidget(widgetId, SpendingWidgetLayout.createProgressView(context))
                            // The progress view stays until data arrives, because spending views
                            // are built only in redrawWidgets from a REDRAW_SPENDING_WIDGET
                            // intent.
                            updater.updateWidget()
                        }
                    }
                }
    }

    companion object {
        private const val WORK_TAG = "spendingWidgetWorkTag"
        private const val WORK_NAME = "spendingWidgetWorkName"
    }
}
