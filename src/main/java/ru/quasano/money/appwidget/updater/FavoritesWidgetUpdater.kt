/*
 * Refreshes favorites widgets one account at a time. On a background thread, it fetches at most
 * two favorites using that account's aux token. It then builds a redraw intent tagged with the
 * account number and attaches the items only when the fetch returns Outcome.Success. The intent is
 * sent from the main thread. updateWidget reads the account list on the caller's thread but starts
 * the updates from a separate background task, so each account's work runs in a task nested inside
 * that one.
 */
package ru.quasano.money.appwidget.updater

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import analytics4.AnalyticsListener
import app.auth2.YmAccountStorage
import app.dao.AppWidgetDao
import app.di.FavoritesDependencies
import api.result.Outcome
import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.appwidget.AppWidgetType
import ru.quasano.money.core.utils.Async

/**
 * {@link AppWidgetUpdater} for favorites widget type.
 */
class FavoritesWidgetUpdater(context: Context,
                             appWidgetRepository: AppWidgetDao,
                             accountManager: YmAccountStorage,
                             private val analyticsSender: AnalyticsListener,
                             private val favoritesFeatureApi: FavoritesDependencies
) : AppWidgetUpdater(context, appWidgetRepository, accountManager) {

    override fun updateAccount(account: YmEncryptedAccount) {
        Async.execute {
            // Each account's favorites are read with its own aux token; only two are requested.
            val getFavoritesOutcome = favoritesFeatureApi.favoritesApi.withAuxToken(account.auxToken)
                .getFavorites(limit = 2)
            // The intent is built before the outcome is checked, so a failed fetch still triggers
            // a redraw, just without the favorites extra.
            val intent = Intent("ru.quasano.money.action.REDRAW_FAVORITES_WIDGET")
                .putExtra("ru.quasano.money.extra.ACCOUNT_ID", account.accountNumber)
            if (getFavoritesOutcome is Outcome.Success) {
                // The analytics event is logged only for a successful fetch.
                analyticsSender.onEvent(AnalyticsEvent("widgets.Favorites"))
                val favoritesSuccessResponse = getFavoritesOutcome.value
                // The items are copied into an ArrayList<Parcelable>, which is the type
                // putParcelableArrayListExtra accepts.
                intent.putParcelableArrayListExtra("ru.quasano.money.extra.FAVORITES",
                    ArrayList<Parcelable>(favoritesSuccessResponse.items)
                )
            }
            Async.runOnMainThread {
                sendWidgetIntent(intent)
            }
        }
    }

    override fun updateWidget() {
        val favoritesWidgetAccounts = getAccountsForWidgetType(AppWidgetType.FAVORITES)
        // Each updateAccount call starts its own task, so this outer task only loops and returns
        // quickly.
        Async.execute {
            for (account in favoritesWidgetAccounts) {
                updateAccount(account)
            }
        }
    }

    companion object
}
