/*
 * Refreshes the loyalty cards widget for the current account only. A background task logs an
 * analytics event and then sends a redraw broadcast on the main thread. No data is fetched here,
 * and updateAccount does not read the account it receives.
 */
package ru.quasano.money.appwidget.updater

import android.content.Context
import android.content.Intent
import analytics4.AnalyticsListener
import app.auth2.YmAccountStorage
import app.dao.AppWidgetDao
import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.core.utils.Async

/**
 * {@link AppWidgetUpdater} for loyalty cards slider widget type.
 */
class PrideRelWidgetUpdater(context: Context,
                                appWidgetRepository: AppWidgetDao,
                                accountManager: YmAccountStorage,
                                private val analyticsSender: AnalyticsListener): AppWidgetUpdater(context, appWidgetRepository, accountManager) {
    override fun updateAccount(account: YmEncryptedAccount) {
        Async.execute {
            analyticsSender.onEvent(AnalyticsEvent("widgets.PrideRel"))
            Async.runOnMainThread {
                sendWidgetIntent(Intent("ru.quasano.money.action.REDRAW_LOYALTY_CARDS_WIDGET"))
            }
        }
    }

    override fun updateWidget() {
        // If getCurrentAccount returns null, nothing happens: no event is logged and no redraw is
        // sent.
        getCurrentAccount()?.let {
            updateAccount(it)
        }
    }

    companion object
}
