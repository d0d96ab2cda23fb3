/*
 * Handles broadcasts for the operation history widget and redraws each widget from its stored
 * entity, the account manager and the local operation store. onReceive injects dependencies first.
 * It then sends account-change and operation-history broadcasts to onUpdate for all of this
 * provider's widget ids, and update and refresh broadcasts to updateWidget or updateAllWidgets.
 * onUpdate draws locally, while updateWidget passes a found account to the lazily created
 * AppWidgetUpdater. Enabling schedules OperationHistoryWidgetWorker as periodic work under a fixed
 * tag, and disabling cancels work with that tag.
 */
package ru.quasano.money.appwidget.operation_history

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import injection.android.AppInitializer
import javax.inject.Inject
import app.dao.OperationDao
import ru.quasano.money.App
import ru.quasano.money.appwidget.AppWidgetType
import ru.quasano.money.appwidget.updater.AppWidgetUpdater
import ru.quasano.money.appwidget.updater.worker.OperationHistoryWidgetWorker
import ru.quasano.money.model.Operation
import appwidget.WidgetUpdaterFactory
import app.widget.WalletAppWidgetProvider

@StabilityInferred(parameters = 0)
internal class OperationHistoryWidgetProvider : WalletAppWidgetProvider() {

    /**
     * Swapping the arguments gives a newest-first order. For example, operations dated the 3rd and
     * the 5th come out as the 5th, then the 3rd, so the widget shows the two latest.
     */
    internal class OperationDateComparator : Comparator<Operation> {
        override fun compare(o1: Operation, o2: Operation): Int {
            return compareValues(o2.datetime, o1.datetime)
        }
    }

    companion object {

        /**
         * Sends the refresh action with a widget id through App.broadcastInternally. onReceive
         * refreshes only that widget when the id is positive, and every widget when the id is 0 or
         * negative.
         */
        fun requestRefresh(widgetId: Int) {
            val intent = Intent("ru.quasano.money.action.REFRESH_OPERATION_HISTORY_WIDGET")
                .putExtra("ru.quasano.money.extra.WIDGET_ID", widgetId)
            App.broadcastInternally(intent)
        }
    }

    @Inject
    lateinit var updaterFactory: WidgetUpdaterFactory

    @Inject
    lateinit var operationsDatabaseRepository: OperationDao

    /**
     * Lazy so that updaterFactory is read only after onReceive has injected it. Reading the
     * lateinit field before injection would throw UninitializedPropertyAccessException.
     */
    private val updater: AppWidgetUpdater by lazy {
        updaterFactory.createUpdater(AppWidgetType.OPERATION_HISTORY)
    }

    /**
     * Returns without drawing anything when the entity is missing or of another type. A missing
     * account gets the sign-in layout at once; otherwise the updater handles the whole account,
     * and this method draws nothing itself.
     */
    private fun updateWidget(context: Context, widgetId: Int) {
        val manager: AppWidgetManager = AppWidgetManager.getInstance(context)

        val entity = appWidgetRepository.getById(widgetId) ?: return

        if (entity.widgetType != AppWidgetType.OPERATION_HISTORY) {
            return
        }

        val account = App.getAccountManager().findEncryptedAccount(entity.accountId)
        if (account == null) {
            manager.updateAppWidget(
                widgetId,
                OperationHistoryWidgetLayout.createUnauthorizedViews(context, widgetId)
            )
            return
        }
        updater.updateAccount(account)
    }

    /**
     * Skips id 0 and ids without a stored entity of this type before delegating each remaining
     * widget to updateWidget.
     */
    private fun updateAllWidgets(context: Context) {
        val existedAppWidgetIds = getAppWidgetIds(context, OperationHistoryWidgetProvider::class.java)
            .filter { it != 0 }

        existedAppWidgetIds.forEach { widgetId ->

            val entity = appWidgetRepository.getById(widgetId) ?: return@forEach

            if (entity.widgetType != AppWidgetType.OPERATION_HISTORY) {
                return@forEach
            }

            updateWidget(context, widgetId)
        }
    }

    override fun onDisabled(context: Context) {
        // Cancels the periodic work before the superclass finishes disabling the provider.
        cancelWork(context, "operationHistoryWidgetWorkTag")

        super.onDisabled(context)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)

        schedulePeriodicWork(
            context,
            "operationHistoryWidgetWorkTag",
            "operationHistoryWidgetWorkName",
            OperationHistoryWidgetWorker::class.java
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        // onUpdate and updateWidget both use injected fields, so injection has to run first on
        // every broadcast.
        AppInitializer.inject(this, context)

        super.onReceive(context, intent)

        when (intent?.action) {
            "ru.quasano.money.action.CURRENT_ACCOUNT_CHANGED",
            "ru.quasano.money.action.OPERATION_HISTORY" -> {
                // Both actions redraw every widget of this provider from local data and do not go
                // through the updater.
                val manager: AppWidgetManager = AppWidgetManager.getInstance(context)

                val appWidgetIds = getAppWidgetIds(context, OperationHistoryWidgetProvider::class.java)

                onUpdate(context, manager, appWidgetIds)
            }
            AppWidgetManager.ACTION_APPWIDGET_UPDATE,
            "ru.quasano.money.action.REFRESH_OPERATION_HISTORY_WIDGET" -> {
                // A missing extra defaults to 0, which means refresh all widgets; the host's update
                // carries none, so every widget reloads its operations from the servers.
                val widgetId = intent.getIntExtra("ru.quasano.money.extra.WIDGET_ID", 0)

                // Only a positive id picks a single widget.
                if (widgetId > 0) {
                    updateWidget(context, widgetId)
                } else {
                    updateAllWidgets(context)
                }
            }
        }
    }

    /**
     * For ids [0, 7, 9], id 0 is dropped. If 7 has an OPERATION_HISTORY entity and a signed-in
     * account with three stored operations, they are sorted and the newest two are drawn. If 9 has
     * no account, it gets the sign-in layout.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds
            .filter { it != 0 }
            .forEach { widgetId ->

                val entity = appWidgetRepository.getById(widgetId) ?: return@forEach

                if (entity.widgetType != AppWidgetType.OPERATION_HISTORY) {
                    return@forEach
                }

                val account = App.getAccountManager().findEncryptedAccount(entity.accountId)

                val layout = when {
                    account == null -> {
                        OperationHistoryWidgetLayout.createUnauthorizedViews(context, widgetId)
                    }
                    else -> {
                        // Operations are looked up by the entity's account id, not by the account
                        // number stored in the account object.
                        val operations = operationsDatabaseRepository.getOperations(entity.accountId)

                        when (operations.isEmpty()) {
                            true ->
                                OperationHistoryWidgetLayout.createEmptyViews(context, account)
                            else -> {
                                val sortedOperations = operations.sortedWith(OperationDateComparator())
                                OperationHistoryWidgetLayout.createOperationsViews(context, account, sortedOperations)
                            }
                        }
                    }
                }

                appWidgetManager.updateAppWidget(widgetId, layout)
            }
    }
}
