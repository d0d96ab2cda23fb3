/*
 * Keeps balance widgets on the home screen in step with accounts: onReceive injects dependencies,
 * then sorts broadcasts into a refresh pass or a redraw pass. Both passes walk the valid widget
 * ids of this provider, skip ids the inherited widget repository does not hold as BALANCE widgets,
 * and draw a sign-in view for a widget whose account is no longer found. A refresh only asks the
 * updater to reload, while a redraw builds views from the account info already stored. Periodic
 * work is scheduled when the first widget is enabled and cancelled when the last is removed.
 */
package ru.quasano.money.appwidget.balance

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.datetime.format.CurrencyFormatter
import app.widget.WalletAppWidgetProvider
import appwidget.WidgetUpdaterFactory
import injection.android.AppInitializer
import io.you.money.R
import javax.inject.Inject
import ru.quasano.money.App
import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.appwidget.AppWidgetType
import ru.quasano.money.appwidget.setup.ui.BalanceWidgetSetupActivity
import ru.quasano.money.appwidget.updater.AppWidgetUpdater
import ru.quasano.money.appwidget.updater.worker.BalanceWidgetWorker
import ru.quasano.money.core.model.YmCurrency

/**
 * Home-screen widget showing the balance of the account chosen in [BalanceWidgetSetupActivity].
 * A refresh hands each widget's account to the balance updater, which reloads the account info
 * and answers with "ru.quasano.money.action.REDRAW_BALANCE_WIDGET"; the redraw shows the stored
 * balance.
 */
class BalanceWidgetProvider : WalletAppWidgetProvider() {

    companion object {
        /**
         * Lives in the companion, so every provider instance shares one formatter.
         */
        private val amountFormatter = CurrencyFormatter()

        /**
         * Asks every balance widget to reload the balance of its account.
         */
        fun updateWidgets() {
            // onReceive of this provider takes this action and runs refreshWidgets.
            App.broadcastInternally(
                Intent("ru.quasano.money.action.REFRESH_BALANCE_WIDGET")
            )
        }
    }

    /**
     * Set in onReceive before anything reads updater.
     */
    @Inject
    lateinit var updaterFactory: WidgetUpdaterFactory

    /**
     * Lazy, so the factory is read only after injection in onReceive.
     */
    private val updater: AppWidgetUpdater by lazy {
        updaterFactory.createUpdater(AppWidgetType.BALANCE)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // The tag must stay equal to the one onDisabled cancels by, or the work keeps running
        // after the last widget is removed.
        schedulePeriodicWork(
            context,
            "balanceWidgetWorkTag",
            "balanceWidgetWorkName",
            BalanceWidgetWorker::class.java
        )
    }

    override fun onDisabled(context: Context) {
        cancelWork(context, "balanceWidgetWorkTag")
        super.onDisabled(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Injection comes before super.onReceive, which dispatches callbacks such as onEnabled,
        // and before refreshWidgets first reads the lazy updater.
        AppInitializer.inject(this, context)
        super.onReceive(context, intent)
        // Any other action passes through this when without effect here.
        when (intent.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE,
            "ru.quasano.money.action.CURRENT_ACCOUNT_CHANGED",
            "ru.quasano.money.action.REFRESH_BALANCE_WIDGET" -> refreshWidgets(context)
            "ru.quasano.money.action.REDRAW_BALANCE_WIDGET" -> redrawWidgets(context)
        }
    }

    private fun refreshWidgets(context: Context) {
        val widgetManager = AppWidgetManager.getInstance(context)
        for (widgetId in balanceWidgetIds(context)) {
            // A widget with no stored entry, or stored as another type, keeps whatever it last
            // showed.
            val widget = appWidgetRepository.getById(widgetId) ?: continue
            if (widget.widgetType != AppWidgetType.BALANCE) continue
            val account = App.getAccountManager().findEncryptedAccount(widget.accountId)
            // Without an account the sign-in view is drawn at once; with one, nothing is drawn
            // until the redraw broadcast comes back.
            if (account == null) {
                widgetManager.updateAppWidget(widgetId, createUnauthorizedView(context, widgetId))
            } else {
                updater.updateAccount(account)
            }
        }
    }

    private fun redrawWidgets(context: Context) {
        val widgetManager = AppWidgetManager.getInstance(context)
        for (widgetId in balanceWidgetIds(context)) {
            val widget = appWidgetRepository.getById(widgetId) ?: continue
            if (widget.widgetType != AppWidgetType.BALANCE) continue
            val account = App.getAccountManager().findEncryptedAccount(widget.accountId)
            // Redraw uses the account info the account already holds, without reloading it.
            val views = if (account == null) {
                createUnauthorizedView(context, widgetId)
            } else {
                createBalanceView(context, account)
            }
            widgetManager.updateAppWidget(widgetId, views)
        }
    }

    /**
     * Drops INVALID_APPWIDGET_ID entries so no update is sent for them.
     */
    private fun balanceWidgetIds(context: Context): List<Int> =
        getAppWidgetIds(context, BalanceWidgetProvider::class.java)
            .filter { it != AppWidgetManager.INVALID_APPWIDGET_ID }

    private fun createBalanceView(context: Context, account: YmEncryptedAccount): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_balance)
        views.setTextViewText(R.id.account, account.displayName)
        val accountInfo = account.accountInfo
        // Always two fractional digits, in the currency named by the account info.
        views.setTextViewText(
            R.id.balance,
            amountFormatter.formatFractional(
                amount = accountInfo.balance,
                currency = YmCurrency(accountInfo.currency.name),
                fractionalDigits = 2
            )
        )
        // A tap opens the app on the widget's account.
        val launchIntent = Intent(context, BalanceWidgetProvider::class.java)
            .setAction("ru.quasano.money.action.LAUNCH_APP")
            .putExtra("ru.quasano.money.extra.CURRENT_ACCOUNT_ID", account.accountNumber)
        // The request code is the hash of the account number, so widgets on different accounts
        // keep separate PendingIntents and FLAG_UPDATE_CURRENT does not replace one account's
        // extra with another's; widgets on the same account share one with equal extras.
        views.setOnClickPendingIntent(
            R.id.balance,
            PendingIntent.getBroadcast(
                context,
                account.accountNumber.hashCode(),
                launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        return views
    }

    private fun createUnauthorizedView(context: Context, widgetId: Int): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_unauthorized_large)
        // NEW_TASK is needed because the tap starts the setup screen from the home screen, outside
        // any activity of the app.
        val intent = BalanceWidgetSetupActivity.createIntent(context, widgetId)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        // The widget id is the request code, so each widget keeps its own PendingIntent carrying
        // its own id.
        views.setOnClickPendingIntent(
            R.id.enter,
            PendingIntent.getActivity(
                context,
                widgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        return views
    }
}
