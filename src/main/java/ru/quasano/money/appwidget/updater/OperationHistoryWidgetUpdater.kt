/*
 * Refreshes operation history widgets. For each account that has such a widget, a background task
 * sets the account's aux token on the shared API client and executes a history request with
 * details. It stores the returned operations under the account number and logs an analytics event.
 * Any exception in the request, the storage step or the event skips the rest of the try block. The
 * redraw broadcast is still sent afterwards on the main thread.
 */
package ru.quasano.money.appwidget.updater

import android.content.Context
import android.content.Intent
import analytics4.AnalyticsListener
import app.auth2.YmAccountStorage
import app.dao.AppWidgetDao
import app.dao.OperationDao
import network.converter.InternalApiClient
import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.appwidget.AppWidgetType
import ru.quasano.money.core.utils.Async
import ru.quasano.money.model.OperationHistory

/**
 * {@link AppWidgetUpdater} for operation history widget type.
 */
class OperationHistoryWidgetUpdater(context: Context,
                                    private val apiClient: InternalApiClient,
                                    appWidgetRepository: AppWidgetDao,
                                    accountManager: YmAccountStorage,
                                    private val analyticsSender: AnalyticsListener,
                                    private val operationsDatabaseRepository: OperationDao): AppWidgetUpdater(context, appWidgetRepository, accountManager) {
    override fun updateAccount(account: YmEncryptedAccount) {
        Async.execute {
            apiClient.setAccessToken(account.auxToken)

            // No start record is given, and details are requested.
            val request = OperationHistory.OperationHistoryRequest.Builder()
                .startRecord(null)
                .details(true)
                .build()

            try {
                val history = apiClient.execute(request)
                // Storing happens before the event, so a failed insert also suppresses the
                // analytics event.
                operationsDatabaseRepository.insertAll(account.accountNumber, history.operations)
                analyticsSender.onEvent(AnalyticsEvent("widgets.History"))
            } catch (e: Exception) {
                // failures are ignored; the widget is still redrawn
            }

            Async.runOnMainThread {
                sendWidgetIntent(Intent("ru.quasano.money.action.OPERATION_HISTORY"))
            }
        }
    }

    override fun updateWidget() {
        val operationHistoryWidgetAccounts = getAccountsForWidgetType(AppWidgetType.OPERATION_HISTORY)

        // Accounts are handled in turn on the caller's thread, and each one starts its own
        // background task.
        for (account in operationHistoryWidgetAccounts) {
            updateAccount(account)
        }
    }
}
