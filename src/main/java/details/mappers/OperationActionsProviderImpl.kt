/*
 * Builds the action row for an operation's detail screen, pairing each action with an icon
 * resource and a title read from the injected resources. createOperationActionsItems builds the
 * list in a fixed order and reuses favoritesAction and createAutoPaymentAction, so changes to
 * those two also change the full list.
 */
package details.mappers

import android.content.res.Resources
import androidx.annotation.DrawableRes
import app.operation.model.AutoPaymentAction
import app.operation.model.DownloadOrderAction
import app.operation.model.FavoriteAction
import app.operation.model.OperationActionItem
import app.operation.model.OperationDetailsAction
import app.operation.model.RepeatAction
import app.operation.model.SupportAction
import io.you.money.R
import ru.quasano.money.velviren.model.AutoPayment
import ru.quasano.money.operationDetails.model.HistoryRecord
import ru.quasano.money.operationDetails.model.HistoryRecordPayment

class OperationActionsProviderImpl(
    private val resources: Resources
) : OperationActionsProvider {

    /**
     * Every record is accepted, so this check never filters a record out.
     */
    override fun supportsRecord(historyRecord: HistoryRecord) = true
    override fun createOperationActionsItems(
        historyRecord: HistoryRecord,
        velviRen: List<AutoPayment>?
    ): List<OperationActionItem> {
        // The order is favorites, repeat, auto-payment, support, download. A payment record yields
        // five items and any other record yields four.
        return buildList {
            add(favoritesAction(historyRecord))
            add(
                RepeatAction(historyRecord),
                R.drawable.ic_repeat_m,
                resources.getString(R.string.payment_result_repeat)
            )
            // The smart cast gives access to amount, whose currency code goes into the
            // auto-payment action.
            if (historyRecord is HistoryRecordPayment) {
                // velviRen is always passed as null here, whatever the caller supplied.
                add(
                    createAutoPaymentAction(
                        velviRen = null,
                        historyRecordId = historyRecord.id,
                        historyRecordCurrencyCode = historyRecord.amount.currency.currencyCode
                    )
                )
            }
            add(
                SupportAction(historyRecord.id),
                R.drawable.ic_chat_m,
                resources.getString(R.string.menu_item_support)
            )
            add(
                DownloadOrderAction(historyRecord.id),
                R.drawable.ic_download_m,
                resources.getString(R.string.payment_order_action)
            )
        }
    }

    /**
     * The result does not depend on velviRen; only the id and currency code reach the action.
     */
    override fun createAutoPaymentAction(
        velviRen: List<AutoPayment>?,
        historyRecordId: String,
        historyRecordCurrencyCode: String
    ): OperationActionItem {
        return OperationActionItem(
            AutoPaymentAction(
                historyRecordId = historyRecordId,
                historyRecordCurrencyCode = historyRecordCurrencyCode
            ),
            R.drawable.identification_ic_timer_m,
            resources.getString(R.string.payment_result_auto_payment)
        )
    }

    /**
     * Serves both the full list and callers that need the favorites entry alone. The whole record
     * travels inside the action.
     */
    override fun favoritesAction(historyRecord: HistoryRecord) = OperationActionItem(
        FavoriteAction(historyRecord),
        R.drawable.ic_favorite_non_filled_m,
        resources.getString(R.string.payment_result_to_favorites)
    )

    /**
     * This three-argument overload lets the builder add an action with its icon and title. It
     * cannot clash with the list's own one- and two-argument add.
     */
    private fun MutableList<OperationActionItem>.add(
        action: OperationDetailsAction,
        @DrawableRes iconResId: Int,
        title: CharSequence
    ) {
        // This resolves to the list's own add, because the member matches a single argument.
        add(OperationActionItem(action, iconResId, title))
    }
}
