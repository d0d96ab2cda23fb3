/*
 * Drives the home-screen card collection widget: custom broadcasts and widget updates either
 * redraw every placed instance or refresh it, choosing a sign-in layout when the current account
 * has no name. Injection in onReceive runs before the parent dispatch, so the lazily built updater
 * and any callbacks reached through super see the injected factory. Enabling the first instance
 * schedules periodic work under a tag that disabling the last one cancels. Redrawn instances point
 * their grid at LoyaltyCardWidgetService and are told their data changed, which makes that service
 * reload the cards.
 */
package ru.quasano.money.appwidget.loyalty_cards

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent

import app.widget.WalletAppWidgetProvider

import appwidget.WidgetUpdaterFactory

import io.you.money.R

import injection.android.AppInitializer

import javax.inject.Inject

import ru.quasano.money.App
import ru.quasano.money.appwidget.AppWidgetType
import ru.quasano.money.appwidget.updater.AppWidgetUpdater
import ru.quasano.money.appwidget.updater.worker.PrideRelWidgetWorker

/**
 * Виджет мини-приложения "Колекция карт"
 */
class LoyaltyCardWidgetProvider : WalletAppWidgetProvider() {

    /**
     * Declared lateinit, so the updater below must not be read before this is set, or Kotlin
     * throws.
     */
    @Inject
    lateinit var updaterFactory: WidgetUpdaterFactory

    /**
     * Built once per provider object, on first use, for the loyalty-cards widget type.
     */
    private val updater: AppWidgetUpdater by lazy {
        updaterFactory.createUpdater(AppWidgetType.LOYALTY_CARDS)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)

        schedulePeriodicWork(
            context = context,
            workTag = "loyaltyCardWidgetWorkTag",
            workName = "loyaltyCardWidgetWorkName",
            workerClass = PrideRelWidgetWorker::class.java
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        AppInitializer.inject(this, context)
        super.onReceive(context, intent)

        // Redraw rebuilds the views from the current account state; the refresh, account-change
        // and system update actions go through refreshWidgets instead.
        when (intent.action) {
            "ru.quasano.money.action.REDRAW_LOYALTY_CARDS_WIDGET" -> {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val appWidgetIds = getAppWidgetIds(context, LoyaltyCardWidgetProvider::class.java)
                onUpdate(context, appWidgetManager, appWidgetIds)
            }
            "ru.quasano.money.action.REFRESH_LOYALTY_CARDS_WIDGET",
            "ru.quasano.money.action.CURRENT_ACCOUNT_CHANGED",
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> refreshWidgets(context)
        }
    }

    private fun refreshWidgets(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = getAppWidgetIds(context, LoyaltyCardWidgetProvider::class.java)
            // пропускаем нулевые идентификаторы виджетов
            .filter { it != 0 }
        appWidgetIds.forEach { appWidgetId ->
            val accountName = App.getAccountManager().currentAccount?.accountName
            // The account name is read again for each id; a null or empty name puts the sign-in
            // layout on that id, otherwise the shared updater runs, once per non-zero id.
            if (accountName.isNullOrEmpty()) {
                appWidgetManager.updateAppWidget(appWidgetId, LoyaltyCardWidgetViews.createUnauthorizedWidget(context, appWidgetId))
            } else {
                updater.updateWidget()
            }
        }
    }

    /**
     * Перерисовывает виджеты с ненулевыми идентификаторами из [appWidgetIds].
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray) {
        // Example: ids [0, 12, 15] redraw only 12 and 15.
        val appWidgets = appWidgetIds.filter { it != 0 }
        appWidgets.forEach { appWidgetId ->
            val accountName = App.getAccountManager().currentAccount?.accountName
            val widgetViews = if (accountName.isNullOrEmpty()) {
                LoyaltyCardWidgetViews.createUnauthorizedWidget(context, appWidgetId)
            } else {
                LoyaltyCardWidgetViews.createWidget(context)
            }
            // The manager is fetched again because the parameter may be null; notifying the grid
            // makes the service factory's onDataSetChanged run and reload the cards.
            AppWidgetManager.getInstance(context).apply {
                updateAppWidget(appWidgetId, widgetViews)
                // метод нотификации загрузки новых данных в RemoteViewsService
                notifyAppWidgetViewDataChanged(appWidgetId, R.id.grid)
            }
        }
    }

    override fun onDisabled(context: Context) {
        // Must use the same tag that onEnabled scheduled the work with.
        cancelWork(context, "loyaltyCardWidgetWorkTag")
        super.onDisabled(context)
    }

    companion object
}
