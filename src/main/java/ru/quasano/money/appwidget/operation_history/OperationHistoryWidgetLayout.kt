/*
 * Builds the RemoteViews for the operation history widget in three states: an empty list, a list
 * of up to two operations, and a sign-in prompt for a widget with no usable account. The two
 * account states share createRemoteView, which inflates widget_operation_history and hands it to a
 * lambda, and bindAccountActions, which wires the title, the account label and four tinted action
 * icons to pending intents. Each account-bound pending intent carries the account number under the
 * CURRENT_ACCOUNT_ID extra. All pending intents are immutable and use FLAG_UPDATE_CURRENT, so a
 * later intent with the same request code and an equal intent replaces the extras of the earlier
 * one.
 */
package ru.quasano.money.appwidget.operation_history

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.IdRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.datetime.format.CurrencyFormatter
import app.datetime.format.DateFormatter
import io.you.money.R
import app.utils.extensions.getAmountText
import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.appwidget.setup.ui.OperationHistoryWidgetSetupActivity
import ru.quasano.money.model.Operation
import ru.quasano.money.view.WalletActivity

@StabilityInferred(parameters = 0)
internal class OperationHistoryWidgetLayout {

    companion object {

        /**
         * Gives one operation row its tap target, a VIEW intent whose data URI ends with the
         * operation id. Because the data URI differs for every operation, rows for different
         * operations get separate PendingIntents even if the summed hash codes collide or wrap
         * around on Int overflow.
         */
        private fun buildOperationPendingIntent(
            context: Context,
            accountId: String,
            operationId: String
        ): PendingIntent {
            val intent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("evtatia://operationDetails/$operationId"))
                .putExtra("ru.quasano.money.extra.CURRENT_ACCOUNT_ID", accountId)

            // request code built from the account, a fixed offset and the operation
            return PendingIntent
                .getActivity(
                    context,
                    accountId.hashCode() - 962376927 + operationId.hashCode(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
        }

        /**
         * Inflates the shared widget layout, lets the caller fill it and returns it. Both
         * account-bound states go through here, while the unauthorized state inflates its own
         * layout.
         */
        private fun createRemoteView(
            context: Context,
            action: (RemoteViews) -> Unit
        ): RemoteViews {
            val views = RemoteViews(
                context.packageName,
                R.layout.widget_operation_history
            )

            action(views)

            return views
        }

        /**
         * Makes viewId open the given URI with ACTION_VIEW. The request code is the URI hash plus
         * the account hash, so each icon of each account gets its own code, and overflow only
         * wraps the Int.
         */
        private fun setUriClickIntent(
            views: RemoteViews,
            context: Context,
            @IdRes viewId: Int,
            uri: String,
            accountId: String
        ) {
            val intent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(uri))
                .putExtra("ru.quasano.money.extra.CURRENT_ACCOUNT_ID", accountId)

            val pendingIntend = PendingIntent.getActivity(
                context,
                uri.hashCode() + accountId.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            views.setOnClickPendingIntent(viewId, pendingIntend)
        }

        /**
         * Opens WalletActivity with the account extra added after the intent is created. The
         * request code comes from the intent object's hashCode rather than from the account
         * number.
         */
        private fun setWalletClickIntent(
            views: RemoteViews,
            context: Context,
            @IdRes viewId: Int,
            accountId: String,
        ) {
            val intent = WalletActivity.createIntent(
                context,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                true
            )
                .putExtra("ru.quasano.money.extra.CURRENT_ACCOUNT_ID", accountId)

            val pendingIntend = PendingIntent.getActivity(
                context,
                intent.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            views.setOnClickPendingIntent(viewId, pendingIntend)
        }

        /**
         * Unlike the other click targets, this sends a broadcast back to
         * OperationHistoryWidgetProvider with the LAUNCH_APP action instead of starting an
         * activity. The request code is the account hash alone, so two widgets on one account
         * share this PendingIntent and FLAG_UPDATE_CURRENT rewrites its extra to the same account
         * number.
         */
        private fun setLaunchAppClickIntent(
            views: RemoteViews,
            context: Context,
            @IdRes viewId: Int,
            accountId: String
        ) {
            val intent =
                Intent(context, OperationHistoryWidgetProvider::class.java)
                    .setAction("ru.quasano.money.action.LAUNCH_APP")
                    .putExtra("ru.quasano.money.extra.CURRENT_ACCOUNT_ID", accountId)

            val pendingIntend = PendingIntent.getBroadcast(
                context,
                accountId.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            views.setOnClickPendingIntent(viewId, pendingIntend)
        }

        private fun bindAccountActions(
            views: RemoteViews,
            context: Context,
            account: YmEncryptedAccount
        ) {
            setWalletClickIntent(views, context, R.id.title, account.accountNumber)

            views.setTextViewText(R.id.account, account.displayName)
            setLaunchAppClickIntent(views, context, R.id.account, account.accountNumber)

            // The tint is resolved once here and applied to all four icons below.
            val iconColor = ContextCompat.getColor(context, R.color.ym_color_widget_image_tint)

            // setInt calls setColorFilter(int) on each view by name, so each of these ids must
            // point to a view that has that method, or the host fails to apply the views.
            listOf(
                R.id.transferAction,
                R.id.searchAction,
                R.id.replenishAction,
                R.id.scannerAction
            ).forEach { viewId ->
                views.setInt(viewId, "setColorFilter", iconColor)
            }

            // Each icon gets its own fixed URI, so for one account the four icons end up with four
            // different request codes.
            setUriClickIntent(
                views,
                context,
                R.id.transferAction,
                "evtatia://transfer_select",
                account.accountNumber
            )

            setUriClickIntent(
                views,
                context,
                R.id.searchAction,
                "evtatia://search",
                account.accountNumber
            )

            setUriClickIntent(
                views,
                context,
                R.id.replenishAction,
                "evtatia://addfunds",
                account.accountNumber
            )

            setUriClickIntent(
                views,
                context,
                R.id.scannerAction,
                "evtatia://qr",
                account.accountNumber
            )
        }

        /**
         * Selects flipper child index 1, the same child the operations state selects. The empty
         * and operations states therefore differ only in which of operations and emptyList is
         * visible.
         */
        fun createEmptyViews(context: Context, account: YmEncryptedAccount) =
            createRemoteView(context) { views ->
                views.setInt(R.id.flipper, "setDisplayedChild", 1)

                bindAccountActions(views, context, account)

                views.setViewVisibility(R.id.operations, View.GONE)
                views.setViewVisibility(R.id.emptyList, View.VISIBLE)
            }

        /**
         * Expects the list already ordered, because only its first two entries are drawn; the
         * provider sorts newest first before calling. An empty list would leave the operations
         * container visible with no rows, which is why the provider sends that case to
         * createEmptyViews.
         */
        fun createOperationsViews(
            context: Context,
            account: YmEncryptedAccount,
            operations: List<Operation>
        ) =
            createRemoteView(context) { views ->
                views.setInt(R.id.flipper, "setDisplayedChild", 1)

                bindAccountActions(views, context, account)

                views.setViewVisibility(R.id.operations, View.VISIBLE)
                views.setViewVisibility(R.id.emptyList, View.GONE)

                // Clears the container so that only the rows added below appear in it.
                views.removeAllViews(R.id.operations)

                // With one operation a single row is added; with five, only the first two are
                // added.
                operations.take(2).forEach { it ->
                    val itemViews = RemoteViews(
                        context.packageName,
                        R.layout.widget_operation_history_item
                    )

                    itemViews.setTextViewText(R.id.title, it.title)
                    // The subtitle shows the operation date relative to now, and the value text is
                    // built with a new CurrencyFormatter for each row.
                    itemViews.setTextViewText(R.id.subtitle, DateFormatter.formatRelativeDate(context, it.datetime))
                    itemViews.setTextViewText(
                        R.id.value,
                        it.getAmountText(CurrencyFormatter())
                    )

                    // item_content opens this operation's details for the widget's account.
                    itemViews.setOnClickPendingIntent(
                        R.id.item_content,
                        buildOperationPendingIntent(context, account.accountNumber, it.operationId)
                    )

                    views.addView(R.id.operations, itemViews)
                }
            }

        /**
         * Uses the separate unauthorized layout, where the enter button opens the setup activity
         * for this widget. Because the widget id is the request code, every widget keeps its own
         * PendingIntent. CLEAR_TOP together with NEW_TASK brings up an existing setup screen
         * instead of stacking a new one.
         */
        fun createUnauthorizedViews(context: Context, widgetId: Int): RemoteViews {
            val views = RemoteViews(
                context.packageName,
                R.layout.widget_unauthorized_large
            )

            val intent = OperationHistoryWidgetSetupActivity
                .createIntent(context, widgetId)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

            val pendingIntend = PendingIntent.getActivity(
                context,
                widgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            views.setOnClickPendingIntent(R.id.enter, pendingIntend)

            return views
        }
    }
}
