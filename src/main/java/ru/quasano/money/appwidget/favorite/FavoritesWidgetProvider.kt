/*
 * Hosts the favorites widget. It maps widget broadcasts onto drawing with FavoritesWidgetLayout. A
 * refresh, an update or an account change looks up each placed widget's stored record and account.
 * It shows the unauthorized view when the account is not found, or a progress view plus an updater
 * request when it is. A redraw broadcast carries the favorites for one account, and onUpdate turns
 * it into the list, empty or error view for the widgets bound to that account. Enabling and
 * disabling the widget schedules and cancels periodic work under one shared tag.
 */
package ru.quasano.money.appwidget.favorite

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import injection.android.AppInitializer
import ru.quasano.money.App
import ru.quasano.money.appwidget.AppWidgetType
import ru.quasano.money.appwidget.updater.AppWidgetUpdater
import ru.quasano.money.appwidget.updater.worker.FavoritesWidgetWorker
import ru.quasano.money.favorites.api.model.FavoriteListItem
import app.widget.WalletAppWidgetProvider
import appwidget.WidgetUpdaterFactory

class FavoritesWidgetProvider : WalletAppWidgetProvider() {

    companion object {
        /**
         * Sends the same action that onReceive handles as a refresh of every favorites widget.
         */
        fun requestRefresh() {
            App.broadcastInternally(
                Intent("ru.quasano.money.action.REFRESH_FAVORITES_WIDGET")
            )
        }
    }

    /**
     * Set by AppInitializer.inject at the start of onReceive, and must be set before updater is
     * first read.
     */
    lateinit var updaterFactory: WidgetUpdaterFactory

    private var lastRedrawIntent: Intent? = null

    /**
     * Lazy, so the factory is only touched after injection has run. It is built once per provider
     * instance for the FAVORITES type.
     */
    private val updater: AppWidgetUpdater by lazy {
        updaterFactory.createUpdater(AppWidgetType.FAVORITES)
    }

    /**
     * Widgets with an invalid ID, no stored record, or a different widget type are skipped. The
     * others each get either the unauthorized view or a progress view.
     */
    private fun refreshFavoritesWidgets(context: Context) {
        val widgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = getAppWidgetIds(context, FavoritesWidgetProvider::class.java)
        for (widgetId in widgetIds.filter { it != AppWidgetManager.INVALID_APPWIDGET_ID }) {
            val widget = appWidgetRepository.getById(widgetId) ?: continue
            if (widget.widgetType != AppWidgetType.FAVORITES) continue
            val widgetAccount = App.getAccountManager().findEncryptedAccount(widget.accountId)
            if (widgetAccount == null) {
                widgetManager.updateAppWidget(widgetId, FavoritesWidgetLayout.createUnauthorizedView(context, widgetId))
            } else {
                // Progress is drawn before the updater is asked for the account's data. The REDRAW
                // branch is the shown path that later replaces it with content.
                widgetManager.updateAppWidget(widgetId, FavoritesWidgetLayout.createProgressView(context))
                updater.updateAccount(widgetAccount)
            }
        }
    }

    /**
     * The tag must match the one used in onEnabled, or the periodic work would not be cancelled.
     */
    override fun onDisabled(context: Context) {
        cancelWork(context, "favoritesWidgetWorkTag")
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        schedulePeriodicWork(
            context,
            "favoritesWidgetWorkTag",
            "favoritesWidgetWorkName",
            FavoritesWidgetWorker::class.java
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Injection runs first, so updaterFactory is set before super.onReceive or any branch
        // below uses it.
        AppInitializer.inject(this, context)
        super.onReceive(context, intent)
        when (intent.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE,
            "ru.quasano.money.action.CURRENT_ACCOUNT_CHANGED",
            "ru.quasano.money.action.REFRESH_FAVORITES_WIDGET" -> {
                refreshFavoritesWidgets(context)
            }

            "ru.quasano.money.action.REDRAW_FAVORITES_WIDGET" -> {
                // The intent is kept so that onUpdate(...) can draw the favorites it carries
                lastRedrawIntent = intent
                // Every widget of this provider is passed to onUpdate. The account filter there
                // picks out the ones the redraw applies to.
                val widgetManager = AppWidgetManager.getInstance(context)
                val widgetIds = getAppWidgetIds(context, FavoritesWidgetProvider::class.java)
                onUpdate(context, widgetManager, widgetIds)
            }
        }
    }

    /**
     * Does nothing until a redraw intent has been received. A widget whose account is missing
     * still gets the unauthorized view. The others are redrawn only when the intent's ACCOUNT_ID
     * extra equals their account number.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Only a received redraw request is drawn here
        val redrawIntent = lastRedrawIntent ?: return
        for (widgetId in appWidgetIds.filter { it != AppWidgetManager.INVALID_APPWIDGET_ID }) {
            val widget = appWidgetRepository.getById(widgetId) ?: continue
            if (widget.widgetType != AppWidgetType.FAVORITES) continue
            val widgetAccount = App.getAccountManager().findEncryptedAccount(widget.accountId)
            if (widgetAccount == null) {
                appWidgetManager.updateAppWidget(widgetId, FavoritesWidgetLayout.createUnauthorizedView(context, widgetId))
                continue
            } else if (redrawIntent.getStringExtra("ru.quasano.money.extra.ACCOUNT_ID") == widgetAccount.accountNumber) {
                // The parcelable list decides the view. A missing extra gives the error view, an
                // empty list gives the empty view, and a list of, say, three items gives the list
                // view, which shows only the first two.
                val favorites = redrawIntent.getParcelableArrayListExtra<FavoriteListItem>("ru.quasano.money.extra.FAVORITES")
                val widgetView = when {
                    favorites == null -> FavoritesWidgetLayout.createErrorView(context)
                    favorites.isEmpty() -> FavoritesWidgetLayout.createEmptyView(context, widgetAccount)
                    else -> FavoritesWidgetLayout.createFavoritesViews(context, widgetAccount, favorites)
                }
                appWidgetManager.updateAppWidget(widgetId, widgetView)
            }
        }
    }
}
