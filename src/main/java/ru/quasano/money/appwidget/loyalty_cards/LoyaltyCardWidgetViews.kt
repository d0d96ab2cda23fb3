/*
 * Builds the RemoteViews for the card widget in its two states. The signed-in state flips to the
 * ready child, opens a deep link from the title, binds the grid to LoyaltyCardWidgetService with
 * an empty view, and sets a mutable click template that each cell's fill-in intent completes. The
 * signed-out state opens login for that widget id from its enter button.
 */
package ru.quasano.money.appwidget.loyalty_cards

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews

import androidx.annotation.IdRes

import io.you.money.R

import ru.quasano.money.auth.LoginActivity
import ru.quasano.money.auth.controller.ProcessType
import ru.quasano.money.loyalty.cards.LoyaltyCardActivity

class LoyaltyCardWidgetViews {

    companion object Builder {
        fun createWidget(context: Context): RemoteViews {
            val views = RemoteViews(context.packageName, R.layout.widget_loyalty_card)
            // показываем layout "готов к использованию"
            views.setInt(R.id.flipper, "setDisplayedChild", 1)
            // Tapping the title fires an ACTION_VIEW for the widget deep link.
            setClickIntent(views, context, R.id.title, "evtatia://loyalty_cards/widget")
            // адаптер и интент для сбора данных в RemoteViewsService для отображения в указанном виджете
            Intent(context, LoyaltyCardWidgetService::class.java).apply {
                // Intent matching compares data but ignores extras, so the intent's own URI form
                // is set as its data.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                views.setRemoteAdapter(R.id.grid, this)
                // The empty view appears while the factory reports no items.
                views.setEmptyView(R.id.grid, R.id.empty)
                // Mutable so that each cell's fill-in extras can be merged into the
                // LoyaltyCardActivity intent; the request code is 0.
                views.setPendingIntentTemplate(
                    R.id.grid,
                    PendingIntent.getActivity(
                        context,
                        0,
                        Intent(context, LoyaltyCardActivity::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            ))
            }
            return views
        }

        fun createUnauthorizedWidget(context: Context, widgetId: Int): RemoteViews {
            // The widget id is the request code, so each instance keeps its own login pending
            // intent instead of having it replaced through FLAG_UPDATE_CURRENT.
            return RemoteViews(context.packageName, R.layout.widget_unauthorized_large).apply {
                val intent = LoginActivity
                    .createIntent(
                        context = context,
                        processType = ProcessType.LOGIN,
                        method = "AppWidget",
                        fromWidgetId = widgetId
                    )
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                setOnClickPendingIntent(
                    R.id.enter,
                    PendingIntent.getActivity(
                        context,
                        widgetId,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }
        }

        /**
         * The URI's hash is the request code, which gives a separate pending intent for each
         * target URI.
         */
        private fun setClickIntent(views: RemoteViews, context: Context, @IdRes viewId: Int, uri: String) {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(uri)
            }
            views.setOnClickPendingIntent(viewId, PendingIntent.getActivity(
                context,
                uri.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ))
        }
    }
}
