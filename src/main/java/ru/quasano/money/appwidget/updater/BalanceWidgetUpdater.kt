/*
 * Refreshes balance widgets. For each account that has a balance widget, a background task sets
 * that account's aux token on the shared API client and runs AccountInfoTask. It then logs an
 * analytics event and posts a redraw broadcast on the main thread.
 */
package ru.quasano.money.appwidget.updater

import android.content.Context
import android.content.Intent
import analytics4.AnalyticsListener
import app.auth2.YmAccountStorage
import app.dao.AppWidgetDao
import app.tasks.AccountInfoTask
import network.converter.InternalApiClient
import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.appwidget.AppWidgetType
import ru.quasano.money.core.utils.Async

/**
 * {@link AppWidgetUpdater} for balance widget type.
 */
class BalanceWidgetUpdater(context: Context,
                           appWidgetRepository: AppWidgetDao,
                           accountManager: YmAccountStorage,
                           private val apiClient: InternalApiClient,
                           private val analyticsSender: AnalyticsListener): AppWidgetUpdater(context, appWidgetRepository, accountManager) {
    override fun updateAccount(account: YmEncryptedAccount) {
        Async.execute {
            // The token is set before the task runs, so AccountInfoTask uses this account's
            // credentials through the shared client.
            apiClient.setAccessToken(account.auxToken)
            AccountInfoTask(apiClient, true).run()
            analyticsSender.onEvent(AnalyticsEvent("widgets.Wallet"))

            // The redraw is sent only after the task returns.
            Async.runOnMainThread {
                sendWidgetIntent(Intent("ru.quasano.money.action.REDRAW_BALANCE_WIDGET"))
            }
        }
    }

    override fun updateWidget() {
        val balanceWidgetAccounts = getAccountsForWidgetType(AppWidgetType.BALANCE)

        // Each account starts its own background task, so the caller isn't blocked. With no
        // balance-widget accounts, nothing is sent.
        for (account in balanceWidgetAccounts) {
            updateAccount(account)
        }
    }

    companion object
}
