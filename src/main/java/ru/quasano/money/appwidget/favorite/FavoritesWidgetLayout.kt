/*
 * Builds every RemoteViews state of the favorites home-screen widget. These states are progress,
 * error, empty, a list of favorites, and an unauthorized prompt. Each is built from scratch, and
 * the provider hands the result to AppWidgetManager. The main layout holds a flipper whose child 0
 * is progress, child 1 is error and child 2 is the account content. The empty and list states
 * share one account header with a name, balance and action buttons. Taps open deep links as
 * activities or send broadcasts back to FavoritesWidgetProvider, and the current account number
 * travels as an intent extra.
 */
package ru.quasano.money.appwidget.favorite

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
import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.appwidget.setup.ui.FavoritesWidgetSetupActivity
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.favorites.api.model.FavoriteListItem

internal class FavoritesWidgetLayout {

    companion object {
        /**
         * One formatter shared by every widget draw, since all members live in the companion.
         */
        private val amountFormatter = CurrencyFormatter()

        /**
         * Opens one favorite's deep link for the given account. The request code mixes both hash
         * codes with a constant, which keeps it apart from the codes built in
         * setActivityClickIntent and setBroadcastClickIntent.
         */
        private fun createFavoriteIntent(context: Context, accountId: String, favoriteId: String): PendingIntent {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse("evtatia://favorite/$favoriteId")
                putExtra("ru.quasano.money.extra.CURRENT_ACCOUNT_ID", accountId)
            }
            // With FLAG_UPDATE_CURRENT, a later call with the same request code and an equal
            // intent replaces the extras of the existing PendingIntent rather than creating a
            // second one.
            return PendingIntent.getActivity(
                context,
                accountId.hashCode() + 37239168 + favoriteId.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        /**
         * Inflates a fresh widget_favorites layout and applies the builder lambda to it, so each
         * state starts from the layout defaults and not from an earlier draw.
         */
        private fun createRemoteView(context: Context, action: RemoteViews.() -> Unit): RemoteViews {
            val views = RemoteViews(context.packageName, R.layout.widget_favorites)
            views.action()
            return views
        }

        /**
         * Binds a view to open a deep-link URI as an activity for one account. The request code is
         * the sum of the account and URI hash codes, so the favorites title and the replenish
         * button get separate PendingIntents.
         */
        private fun RemoteViews.setActivityClickIntent(
            context: Context,
            @IdRes viewId: Int,
            uri: String,
            forAccount: String
        ) {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(uri)
                putExtra("ru.quasano.money.extra.CURRENT_ACCOUNT_ID", forAccount)
            }
            val pendingIntent = PendingIntent.getActivity(
                context,
                forAccount.hashCode() + uri.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            setOnClickPendingIntent(viewId, pendingIntent)
        }

        /**
         * A tap on the account name sends LAUNCH_APP back to FavoritesWidgetProvider as a
         * broadcast, not as an activity. The request code depends only on the account.
         */
        private fun RemoteViews.setBroadcastClickIntent(context: Context, @IdRes viewId: Int, forAccount: String) {
            val intent = Intent(context, FavoritesWidgetProvider::class.java)
                .setAction("ru.quasano.money.action.LAUNCH_APP")
                .putExtra("ru.quasano.money.extra.CURRENT_ACCOUNT_ID", forAccount)

            val pendingIntent = PendingIntent.getBroadcast(
                context,
                forAccount.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            setOnClickPendingIntent(viewId, pendingIntent)
        }

        /**
         * Draws the header that the empty and list states share. It sets the name with a click
         * broadcast, tints the replenish icon, and gives deep links to the favorites title and the
         * replenish button.
         */
        private fun RemoteViews.fillAccountHeader(context: Context, account: YmEncryptedAccount) {
            setTextViewText(R.id.account, account.displayName)
            setBroadcastClickIntent(context, R.id.account, account.accountNumber)

            // The tint is applied by calling the view's setColorFilter method by name, with the
            // resolved colour int.
            setInt(
                R.id.replenishAction,
                "setColorFilter",
                ContextCompat.getColor(context, R.color.ym_color_widget_image_tint)
            )
            setActivityClickIntent(context, R.id.favoritesTitle, "evtatia://favorites", account.accountNumber)
            setActivityClickIntent(context, R.id.replenishAction, "evtatia://addfunds", account.accountNumber)

            val balance = account.accountInfo
            // The balance is always shown with 2 fractional digits. The currency is rebuilt as a
            // YmCurrency from the enum constant's name.
            setTextViewText(
                R.id.balance,
                amountFormatter.formatFractional(
                    amount = balance.balance,
                    currency = YmCurrency(balance.currency.name),
                    fractionalDigits = 2
                )
            )
        }

        fun createEmptyView(context: Context, account: YmEncryptedAccount): RemoteViews {
            return createRemoteView(context) {
                // Child 2 is the content page. This state hides the list and shows the empty
                // placeholder.
                setInt(R.id.flipper, "setDisplayedChild", 2)
                fillAccountHeader(context, account)
                setViewVisibility(R.id.favoritesList, View.GONE)
                setViewVisibility(R.id.empty, View.VISIBLE)
            }
        }

        fun createErrorView(context: Context): RemoteViews {
            return createRemoteView(context) {
                // Child 1 is the error page. Its refresh button sends REFRESH_FAVORITES_WIDGET to
                // the provider, which runs the full refresh again.
                setInt(R.id.flipper, "setDisplayedChild", 1)
                val intent = Intent(context, FavoritesWidgetProvider::class.java)
                    .setAction("ru.quasano.money.action.REFRESH_FAVORITES_WIDGET")
                // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier refresh
                // PendingIntent and makes a new one on each error draw.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                setOnClickPendingIntent(R.id.refresh, pendingIntent)
            }
        }

        /**
         * Shows the header and up to two favorites as child item views, with the empty placeholder
         * hidden.
         */
        fun createFavoritesViews(
            context: Context,
            account: YmEncryptedAccount,
            items: List<FavoriteListItem>
        ): RemoteViews {
            return createRemoteView(context) {
                setInt(R.id.flipper, "setDisplayedChild", 2)
                fillAccountHeader(context, account)
                setViewVisibility(R.id.favoritesList, View.VISIBLE)
                setViewVisibility(R.id.empty, View.GONE)
                // The list is cleared first, so the items added below are the only children,
                // whatever a host already holds.
                removeAllViews(R.id.favoritesList)

                // Only the first two items are drawn. For a list of five, items 0 and 1 appear and
                // the rest are dropped. An empty list would draw none, and the provider sends that
                // case to createEmptyView.
                items
                    .take(2)
                    .forEach { item ->
                        val itemViews = RemoteViews(context.packageName, R.layout.widget_favorite_item)
                        itemViews.setTextViewText(R.id.title, item.title)
                        itemViews.setTextViewText(R.id.subtitle, item.subtitle)
                        itemViews.setOnClickPendingIntent(
                            R.id.item_content,
                            createFavoriteIntent(context, account.accountNumber, item.id)
                        )
                        addView(R.id.favoritesList, itemViews)
                    }
            }
        }

        /**
         * Only switches the flipper to child 0. The header and list are left at their layout
         * defaults.
         */
        fun createProgressView(context: Context): RemoteViews {
            return createRemoteView(context) {
                setInt(R.id.flipper, "setDisplayedChild", 0)
            }
        }

        /**
         * Uses a separate layout with no flipper. The enter button opens the setup activity for
         * this widget.
         */
        fun createUnauthorizedView(context: Context, widgetId: Int): RemoteViews {
            val views = RemoteViews(context.packageName, R.layout.widget_unauthorized_large)
            val intent = FavoritesWidgetSetupActivity.createIntent(context, widgetId)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            // The widget ID is the request code, so each widget keeps its own PendingIntent and
            // the setup extras stay apart.
            val pi = PendingIntent.getActivity(
                context,
                widgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.enter, pi)
            return views
        }
    }
}
