/*
 * Builds the RemoteViews for each state of the spending home-screen widget. The error, progress
 * and spending views share one layout built through createRemoteViews, and its flipper shows child
 * 1 for error, 0 for progress and 2 for data. The unauthorized state uses a separate layout with a
 * login button. Click actions are wrapped in immutable PendingIntents, and their request codes
 * keep distinct targets apart. For the data view, all three category rows are first reset to
 * placeholders and then filled from at most the first three items.
 */
package ru.quasano.money.appwidget.spending

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import app.datetime.format.CurrencyFormatter
import io.you.money.R
import java.math.BigDecimal
import java.util.Locale
import spending.period.format.DefaultPeriodLabelFormatter
import ru.quasano.money.auth.LoginActivity
import ru.quasano.money.auth.controller.ProcessType
import ru.quasano.money.core.model.Amount
import ru.quasano.money.core.model.YmCurrency

class SpendingWidgetLayout {

    companion object {

        /**
         * Both formatters live in the companion object and are shared by every view built here.
         */
        private val currencyFormatter = CurrencyFormatter()
        private val periodFormatter = DefaultPeriodLabelFormatter()

        fun createErrorView(context: Context): RemoteViews {
            return createRemoteViews(context) { remoteView ->
                remoteView.setInt(R.id.flipper, "setDisplayedChild", 1)

                // Tapping refresh sends this action to SpendingWidgetProvider, whose onReceive
                // handles it by reloading every spending widget.
                val refreshIntent = Intent(context, SpendingWidgetProvider::class.java)
                        .setAction("ru.quasano.money.action.REFRESH_SPENDING_WIDGET")
                val refreshPendingIntent = PendingIntent.getBroadcast(
                        context, 0, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                remoteView.setOnClickPendingIntent(R.id.refresh, refreshPendingIntent)
            }
        }

        fun createProgressView(context: Context): RemoteViews {
            return createRemoteViews(context) { remoteView ->
                remoteView.setInt(R.id.flipper, "setDisplayedChild", 0)
            }
        }

        fun createSpendingViews(context: Context, spendingWidgetData: SpendingWidgetData): RemoteViews {
            return createRemoteViews(context) { remoteView ->
                remoteView.setInt(R.id.flipper, "setDisplayedChild", 2)

                // The month label for the data's date is lowercased with the device locale before
                // it goes into the title string.
                val spendingTitle = periodFormatter.formatMonth(spendingWidgetData.date).toString().lowercase(
                        Locale.getDefault()
                )
                remoteView.setTextViewText(
                        R.id.date,
                        context.getString(R.string.app_widget_spending_title, spendingTitle)
                )
                remoteView.setViewVisibility(R.id.date, View.VISIBLE)

                // Tapping the date opens an ACTION_VIEW intent for this URI.
                setClickIntent(remoteView, context, R.id.date, "evtatia://pfm")

                remoteView.setTextViewText(R.id.balance_general, formatBalance(spendingWidgetData.currentSpending))

                // Resetting first leaves any row without a matching item showing a dash and a zero
                // amount. With two items, for example, the third row stays a placeholder.
                bindEmptyViews(remoteView, context)

                // Only the three largest categories have rows in the layout
                for ((index, item) in spendingWidgetData.spendingItems.take(3).withIndex()) {
                    when (index) {
                        0 -> {
                            // The first item sets the primary progress to its own percent, which
                            // toInt truncates toward zero.
                            remoteView.setInt(R.id.progress, "setProgress", item.percent.toInt())
                            remoteView.setTextViewText(R.id.title_first, item.name)
                            remoteView.setTextViewText(R.id.balance_first, formatBalance(item.amount))
                            val color = ContextCompat.getColor(context, R.color.app_widget_spending_category_first)
                            remoteView.setTextColor(R.id.balance_first, color)
                        }
                        1 -> {
                            // The secondary progress is cumulative, so the second segment runs
                            // from the first item's share to the sum. With 40.7 and 25.9 it
                            // becomes 40 + 25 = 65.
                            val progress = spendingWidgetData.spendingItems[0].percent.toInt() + item.percent.toInt()
                            remoteView.setInt(R.id.progress, "setSecondaryProgress", progress)
                            remoteView.setTextViewText(R.id.title_second, item.name)
                            remoteView.setTextViewText(R.id.balance_second, formatBalance(item.amount))
                            val color = ContextCompat.getColor(context, R.color.app_widget_spending_category_second)
                            remoteView.setTextColor(R.id.balance_second, color)
                        }
                        2 -> {
                            // The third item gets a text row only, because the progress bar has
                            // just two segments.
                            remoteView.setTextViewText(R.id.title_third, item.name)
                            remoteView.setTextViewText(R.id.balance_third, formatBalance(item.amount))
                            val color = ContextCompat.getColor(context, R.color.app_widget_spending_category_third)
                            remoteView.setTextColor(R.id.balance_third, color)
                        }
                    }
                }
            }
        }

        fun createUnauthorizedView(context: Context, widgetId: Int): RemoteViews {
            val remoteView = RemoteViews(context.packageName, R.layout.widget_unauthorized)
            // The widget id goes into the login intent and also serves as the PendingIntent
            // request code. Each widget therefore keeps its own PendingIntent, and
            // FLAG_UPDATE_CURRENT does not overwrite another widget's extras.
            val loginIntent = LoginActivity.createIntent(
                    context, ProcessType.LOGIN, "AppWidget", fromWidgetId = widgetId
            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

            remoteView.setOnClickPendingIntent(
                    R.id.enter,
                    PendingIntent.getActivity(
                            context, widgetId, loginIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
            )
            return remoteView
        }

        // Resets all category rows before the available items are filled in
        private fun bindEmptyViews(remoteView: RemoteViews, context: Context) {
            // Both progress segments start at zero, so an empty list draws an empty bar.
            remoteView.setInt(R.id.progress, "setProgress", 0)
            remoteView.setInt(R.id.progress, "setSecondaryProgress", 0)

            // The placeholder amount is zero in RUB, formatted the same way as real balances.
            val emptyBalanceText = formatBalance(
                    Amount(BigDecimal.ZERO, YmCurrency("RUB"))
            )
            val balanceColor = ContextCompat.getColor(context, R.color.color_type_primary)

            remoteView.setTextViewText(R.id.title_first, "-")
            remoteView.setTextViewText(R.id.balance_first, emptyBalanceText)
            remoteView.setTextColor(R.id.balance_first, balanceColor)

            remoteView.setTextViewText(R.id.title_second, "-")
            remoteView.setTextViewText(R.id.balance_second, emptyBalanceText)
            remoteView.setTextColor(R.id.balance_second, balanceColor)

            remoteView.setTextViewText(R.id.title_third, "-")
            remoteView.setTextViewText(R.id.balance_third, emptyBalanceText)
            remoteView.setTextColor(R.id.balance_third, balanceColor)
        }

        /**
         * Each flipper-based view starts from a fresh widget_spendings layout, and the caller
         * applies its changes before the view is returned.
         */
        private fun createRemoteViews(context: Context, bind: (RemoteViews) -> Unit): RemoteViews {
            return RemoteViews(context.packageName, R.layout.widget_spendings).apply {
                bind(this)
            }
        }

        private fun setClickIntent(remoteView: RemoteViews, context: Context, @IdRes viewId: Int, uriString: String) {
            val actionIntent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(uriString)
            }
            // The URI string's hash is the request code, so different URIs get separate
            // PendingIntents instead of updating one another.
            val pendingIntent = PendingIntent.getActivity(
                    context, uriString.hashCode(), actionIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            remoteView.setOnClickPendingIntent(viewId, pendingIntent)
        }

        /**
         * Passes the amount's currency code and value to the shared formatter's formatWhole.
         */
        private fun formatBalance(amount: Amount) = currencyFormatter.formatWhole(
                currency = amount.currencyCode,
                amount = amount.value
        )
    }
}
