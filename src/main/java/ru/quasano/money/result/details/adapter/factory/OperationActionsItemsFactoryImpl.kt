/*
 * Builds the list of action buttons for an operation's details from a HistoryRecord.
 * createOperationActionsItems appends items in a fixed order, each behind its own check: apply and
 * cancel for a held incoming transfer, then repeat for an outgoing transfer with a token, then
 * favorites, repeat for other records, auto payment, support chat and payment-order download. Each
 * item pairs an action object with an icon resource and a title read from resources. Hold checks
 * compare expiry times with the current UTC time.
 */
package ru.quasano.money.result.details.adapter.factory

import android.content.res.Resources
import app.datetime.format.DateFormatter
import io.you.money.R
import details.mappers.OperationActionsProvider
import app.operation.model.AutoPaymentAction
import app.operation.model.DownloadOrderAction
import app.operation.model.FavoriteAction
import app.operation.model.OperationActionItem
import app.operation.model.PrimaryOperationAction
import app.operation.model.RepeatAction
import app.operation.model.SecondaryOperationAction
import app.operation.model.SupportAction
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import ru.quasano.money.velviren.model.AutoPayment
import ru.quasano.money.operationDetails.model.AvailableOperationsType
import ru.quasano.money.operationDetails.model.HistoryRecord
import ru.quasano.money.operationDetails.model.HistoryRecordIncomingTransfer
import ru.quasano.money.operationDetails.model.HistoryRecordOutgoingTransfer
import ru.quasano.money.operationDetails.model.HistoryRecordPayment
import ru.quasano.money.operationDetails.model.HoldBySystemLimits
import ru.quasano.money.operationDetails.model.HoldForPickup
import ru.quasano.money.operationDetails.model.PaymentOrderType
import ru.quasano.money.operationDetails.model.PendingReason
import ru.quasano.money.operationDetails.model.ProtectedBySecurityCode
import ru.quasano.money.operationDetails.model.StatusType
import ru.quasano.money.operationDetails.model.SupportingDocumentStatusType
import datetime.DateTime

@Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
class OperationActionsItemsFactoryImpl(
    private val resources: Resources,
    private val isRepeatDetails: Boolean
) : OperationActionsProvider {

    /**
     * Created on first access, so a Clock is built only when a hold expiry is checked. It reports
     * UTC, so LocalDateTime.now(clock) gives UTC wall time.
     */
    private val clockLazy = lazy {
        Clock.system(ZoneId.of("UTC"))
    }
    private val clock: Clock
        get() = clockLazy.value

    override fun createOperationActionsItems(
        historyRecord: HistoryRecord,
        velviRen: List<AutoPayment>?
    ): List<OperationActionItem> {
        // When isRepeatDetails is true, no actions are shown, whatever the record holds.
        if (isRepeatDetails) {
            return emptyList()
        }
        // The list order is the order of the calls below. For example, a held incoming transfer
        // with FAVORITES available and chat enabled yields apply, cancel, favorites and support.
        val items = mutableListOf<OperationActionItem>()
        addPendingActions(items, historyRecord)
        addRepeatForOutgoing(items, historyRecord)
        addOptionalActions(items, historyRecord, velviRen)
        addSupportAction(items, historyRecord)
        if (hasReadyPaymentOrder(historyRecord)) {
            items += createDownloadAction(historyRecord)
        }
        return items
    }

    private fun addOptionalActions(
        items: MutableList<OperationActionItem>,
        historyRecord: HistoryRecord,
        velviRen: List<AutoPayment>?
    ) {
        val availableOperations = historyRecord.availableOperations
        if (availableOperations.contains(AvailableOperationsType.FAVORITES)) {
            items += favoritesAction(historyRecord)
        }
        // Outgoing transfers are skipped here because addRepeatForOutgoing handles them by repeat
        // token, so a record gets at most one repeat item.
        if ((historyRecord !is HistoryRecordOutgoingTransfer)
            && availableOperations.contains(AvailableOperationsType.REPEATS)
        ) {
            items += createRepeatAction(historyRecord)
        }
        // Only payments with AUTO_PAYMENTS available get this item; the record id and its amount's
        // currency code go into the action.
        if ((historyRecord is HistoryRecordPayment)
            && availableOperations.contains(AvailableOperationsType.AUTO_PAYMENTS))
        {
            items += createAutoPaymentAction(
                velviRen,
                historyRecord.id,
                historyRecord.amount.currency.currencyCode
            )
        }
    }

    private fun addPendingActions(
        items: MutableList<OperationActionItem>,
        historyRecord: HistoryRecord
    ) {
        // Apply and cancel are always added together, and only for records that supportsRecord
        // accepts.
        if (supportsRecord(historyRecord)) {
            items += createApplyAction(historyRecord)
            items += createCancelAction(historyRecord)
        }
    }

    private fun addRepeatForOutgoing(
        items: MutableList<OperationActionItem>,
        historyRecord: HistoryRecord
    ) {
        // A null repeatToken means no repeat item, even when REPEATS is listed, since
        // addOptionalActions skips outgoing transfers.
        if ((historyRecord is HistoryRecordOutgoingTransfer) && (historyRecord.repeatToken != null)) {
            items += createRepeatAction(historyRecord)
        }
    }

    private fun addSupportAction(
        items: MutableList<OperationActionItem>,
        historyRecord: HistoryRecord
    ) {
        // Shown only when the shared_resources_show_chat boolean resource is true for the current
        // configuration.
        if (resources.getBoolean(R.bool.shared_resources_show_chat)) {
            items += createSupportAction(historyRecord.id)
        }
    }

    /**
     * True only for an incoming transfer with status PENDING, a non-null pendingReason and an
     * unexpired hold; every other case returns false.
     */
    override fun supportsRecord(historyRecord: HistoryRecord): Boolean {
        if ((historyRecord is HistoryRecordIncomingTransfer)
            && (historyRecord.status == StatusType.PENDING)
        ) {
            val pendingReason = historyRecord.pendingReason
            if (pendingReason != null) {
                return isHoldActive(pendingReason)
            }
        }
        return false
    }

    override fun createAutoPaymentAction(
        velviRen: List<AutoPayment>?,
        historyRecordId: String,
        historyRecordCurrencyCode: String
    ): OperationActionItem {
        // Takes the first pre-approved auto payment in list order. If the list is null or empty,
        // none is pre-approved, or its nextProcessDate is null, the plain item below is returned.
        // For example, two entries where only the second is pre-approved with a date give the
        // filled timer icon, a day-of-month subtitle and an action carrying the whole list.
        if (!velviRen.isNullOrEmpty()) {
            val autoPayment = velviRen.find { it.isPreApproved }
            val nextProcessDate = autoPayment?.nextProcessDate
            if (nextProcessDate != null) {
                return OperationActionItem(
                    action = AutoPaymentAction(historyRecordId, historyRecordCurrencyCode, velviRen),
                    icon = R.drawable.ic_timer_filled_m,
                    title = resources.getString(R.string.payment_result_auto_payment),
                    subtitle = formatAutoPaymentDay(nextProcessDate)
                )
            }
        }
        // The fallback has no subtitle, and its action is built without the auto payment list.
        return OperationActionItem(
            action = AutoPaymentAction(historyRecordId, historyRecordCurrencyCode),
            icon = R.drawable.ic_timer_m,
            title = resources.getString(R.string.payment_result_auto_payment)
        )
    }

    private fun createRepeatAction(historyRecord: HistoryRecord): OperationActionItem {
        return OperationActionItem(
            action = RepeatAction(historyRecord),
            icon = R.drawable.ic_repeat_m,
            title = resources.getString(R.string.payment_result_repeat)
        )
    }

    private fun createApplyAction(historyRecord: HistoryRecord): OperationActionItem {
        return OperationActionItem(
            action = PrimaryOperationAction(historyRecord),
            icon = R.drawable.ic_favorite_non_filled_m,
            title = resources.getString(R.string.frg_operation_details_apply_uncompleted)
        )
    }

    private fun createCancelAction(historyRecord: HistoryRecord): OperationActionItem {
        return OperationActionItem(
            action = SecondaryOperationAction(historyRecord),
            icon = R.drawable.ic_favorite_non_filled_m,
            title = resources.getString(R.string.frg_operation_details_cancel_uncompleted)
        )
    }

    private fun createSupportAction(operationId: String): OperationActionItem {
        return OperationActionItem(
            action = SupportAction(operationId),
            icon = R.drawable.ic_chat_m,
            title = resources.getString(R.string.menu_item_support)
        )
    }

    private fun createDownloadAction(historyRecord: HistoryRecord): OperationActionItem {
        return OperationActionItem(
            action = DownloadOrderAction(historyRecord.id),
            icon = R.drawable.ic_download_m,
            title = resources.getString(R.string.payment_order_action)
        )
    }

    private fun formatAutoPaymentDay(dateTime: DateTime): String {
        // The date is formatted as day and month, then inserted into the auto_payment_day_of_month
        // string.
        val date = DateFormatter.format(dateTime, DateFormatter.dayMonthFormat)
        return resources.getString(R.string.auto_payment_day_of_month, date)
    }

    override fun favoritesAction(historyRecord: HistoryRecord): OperationActionItem {
        // isEnabled picks the filled icon with the in-favorites label, otherwise the plain icon
        // with the to-favorites label; the action is the same either way.
        val (title, icon) = if (historyRecord.isEnabled) {
            resources.getString(R.string.payment_result_in_favorites) to R.drawable.ic_favorite_filled
        } else {
            resources.getString(R.string.payment_result_to_favorites) to R.drawable.ic_favorite
        }
        return OperationActionItem(
            action = FavoriteAction(historyRecord),
            icon = icon,
            title = title
        )
    }

    private fun isHoldActive(reason: PendingReason): Boolean {
        // A hold is active only while its expiry is strictly after the current UTC time, so an
        // expiry equal to now counts as expired. A null expiry, which HoldForPickup and
        // HoldBySystemLimits allow, counts as inactive. This when has no else, so it must cover
        // every PendingReason type.
        return when (reason) {
            is ProtectedBySecurityCode -> reason.expiry.isAfter(LocalDateTime.now(clock))
            is HoldForPickup -> reason.expiry?.isAfter(LocalDateTime.now(clock)) ?: false
            is HoldBySystemLimits -> reason.expiry?.isAfter(LocalDateTime.now(clock)) ?: false
        }
    }

    private fun hasReadyPaymentOrder(historyRecord: HistoryRecord): Boolean {
        // Records that are not payments, and payments with a null or empty document list, get no
        // download item.
        if (historyRecord !is HistoryRecordPayment || historyRecord.supportingDocuments.isNullOrEmpty()) {
            return false
        }

        // Only the first PAYMENT_ORDER document is checked. For example, if it is not READY, a
        // later READY payment order is ignored and the result is false.
        val paymentOrder = historyRecord.supportingDocuments.firstOrNull { documentData ->
            documentData.type == PaymentOrderType.PAYMENT_ORDER
        }
        return paymentOrder != null && paymentOrder.status == SupportingDocumentStatusType.READY
    }
}
