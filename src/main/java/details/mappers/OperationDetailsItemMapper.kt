/*
 * Turns operation data from several sources into ordered lists of DetailsItem rows for an
 * operation details screen: history records, operations, currency exchange results and payment
 * result data. Each public map method builds either a header block (one DetailsHeaderMainItem with
 * a signed amount, title, icon and optional status badge) or the body rows for a record (status
 * text, fee, comment, bonus and security-code rows). The private helpers are shared across these
 * paths: drawables come from the context, amounts go through MoneyFormatter, and showcase icons
 * come from ShowcaseHelper with the two storage objects. The fromHistory flag set at construction
 * picks between a status badge in the header and a status text row in the body for most record
 * types.
 */
package details.mappers

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import app.card.CardViewModel
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import app.datetime.format.MoneyFormatter
import app.operation.error.toOperationStatus
import app.operation.model.ActionButtonItem
import app.operation.model.CommentItem
import app.operation.model.DetailsHeaderBonusItem
import app.operation.model.DetailsHeaderInfoItem
import app.operation.model.DetailsHeaderMainItem
import app.operation.model.DetailsHeaderProtectionCodeItem
import app.operation.model.DetailsItem
import app.utils.extensions.notIn
import bank.lookup.BankFinder
import card.mcbp.BankCard2
import currency.convert.toYmCurrency
import extensions.isPositive
import io.you.money.R
import app.avatar.InitialsIcon
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.renreMex.model.CurrencyExchangeDetailsEntity
import ru.quasano.money.model.Operation
import ru.quasano.money.operationDetails.model.BonusesInfo
import ru.quasano.money.operationDetails.model.Fee
import ru.quasano.money.operationDetails.model.HistoryRecord
import ru.quasano.money.operationDetails.model.HistoryRecordCurrencyExchange
import ru.quasano.money.operationDetails.model.HistoryRecordDeposition
import ru.quasano.money.operationDetails.model.HistoryRecordForcedWithdrawal
import ru.quasano.money.operationDetails.model.HistoryRecordIncomingTransfer
import ru.quasano.money.operationDetails.model.HistoryRecordOperationDirectionType
import ru.quasano.money.operationDetails.model.HistoryRecordOutgoingTransfer
import ru.quasano.money.operationDetails.model.HistoryRecordPayment
import ru.quasano.money.operationDetails.model.HistoryRecordSbpIncomingTransfer
import ru.quasano.money.operationDetails.model.HistoryRecordSbpOutgoingTransfer
import ru.quasano.money.operationDetails.model.HistoryRecordUnknown
import ru.quasano.money.operationDetails.model.HistoryRecordEvtaTiaCardOperation
import ru.quasano.money.operationDetails.model.HoldBySystemLimits
import ru.quasano.money.operationDetails.model.HoldForPickup
import ru.quasano.money.operationDetails.model.MonetaryAmount
import ru.quasano.money.operationDetails.model.PendingReason
import ru.quasano.money.operationDetails.model.PendingReasonType
import ru.quasano.money.operationDetails.model.PlatiQrExternalSystemInfo
import ru.quasano.money.operationDetails.model.ProtectedBySecurityCode
import ru.quasano.money.operationDetails.model.StatusType
import ru.quasano.money.payments.ShowcaseReferenceParcelable
import ru.quasano.money.payments.model.PaymentConfirmation
import ru.quasano.money.payments.model.PaymentDetails
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.result.details.adapter.BonusItemDirectionType
import ru.quasano.money.result.details.model.OperationResultData
import ru.quasano.money.result.details.model.OperationStatus
import ru.quasano.money.transfers.viewmodel.SbpPaymentFormViewModel
import ru.quasano.money.utils.ShowcaseHelper
import java.math.BigDecimal
import java.util.Locale

/**
 * Holds no state beyond its constructor arguments, so every call depends only on its input and on
 * fromHistory. When fromHistory is false, mapHistoryRecordDetails adds a status badge to the
 * header; when it is true, most record types add a status text row instead. The bankManager is
 * used only to find the bank of a withdraw card for its logo.
 */
class OperationDetailsItemMapper(
    private val context: Context,
    private val showcaseReferenceRepository: ShowcaseDao,
    private val showcaseRepresentationRepository: LocalCategoriesStorage,
    private val fromHistory: Boolean,
    private val currencyFormatter: MoneyFormatter,
    private val bankManager: BankFinder
) : OperationDetailsMapper {

    /**
     * Picks the body-row builder by the record's runtime type. Because this when has no else
     * branch and is used as an expression, it must cover every subtype, so any new HistoryRecord
     * subtype needs a branch here. Unknown records give an empty list.
     */
    override fun mapRecord(historyRecord: HistoryRecord): List<DetailsItem> {
        return when (historyRecord) {
            is HistoryRecordOutgoingTransfer -> outgoingTransferItems(historyRecord)
            is HistoryRecordIncomingTransfer -> incomingTransferItems(historyRecord)
            is HistoryRecordDeposition -> depositionItems(historyRecord)
            is HistoryRecordEvtaTiaCardOperation -> cardOperationItems(historyRecord)
            is HistoryRecordPayment -> paymentItems(historyRecord)
            is HistoryRecordCurrencyExchange -> currencyExchangeItems(historyRecord)
            is HistoryRecordUnknown -> emptyList()
            is HistoryRecordSbpIncomingTransfer -> sbpIncomingItems(historyRecord)
            is HistoryRecordSbpOutgoingTransfer -> sbpOutgoingItems(historyRecord)
            is HistoryRecordForcedWithdrawal -> forcedWithdrawalItems(historyRecord)
        }
    }

    /**
     * Builds a one-item header list for a history record: a signed amount, the record title, an
     * icon and, only when fromHistory is false, a status badge.
     */
    override fun mapHistoryRecordDetails(historyRecord: HistoryRecord): List<DetailsItem> {
        // Gets a direction and amount for each record type. Both SBP types and forced withdrawal
        // have a fixed direction, and an unknown record gets IN with no amount, so its header
        // shows no amount text.
        val (direction, amount) = when (historyRecord) {
            is HistoryRecordOutgoingTransfer -> historyRecord.direction to historyRecord.amount
            is HistoryRecordIncomingTransfer -> historyRecord.direction to historyRecord.amount
            is HistoryRecordDeposition -> historyRecord.direction to historyRecord.amount
            is HistoryRecordEvtaTiaCardOperation -> historyRecord.direction to historyRecord.amount
            is HistoryRecordPayment -> historyRecord.direction to historyRecord.amount
            is HistoryRecordCurrencyExchange -> historyRecord.getDirection() to historyRecord.getAmount()
            is HistoryRecordSbpIncomingTransfer -> HistoryRecordOperationDirectionType.IN to historyRecord.amount
            is HistoryRecordSbpOutgoingTransfer -> HistoryRecordOperationDirectionType.OUT to historyRecord.getAmount()
            is HistoryRecordForcedWithdrawal -> HistoryRecordOperationDirectionType.OUT to historyRecord.amount
            is HistoryRecordUnknown -> HistoryRecordOperationDirectionType.IN to null
        }

        // Some record types can report a null direction. In that case there is no header at all,
        // not even one without an amount.
        if (direction == null) return emptyList()
        val items: MutableList<DetailsItem> = mutableListOf()

        val formattedAmount =
            (amount?.let { formatSignedAmount(it, isIncoming(direction)) })

        val statusIcon = if (!fromHistory) getStatusIcon(historyRecord.status.toOperationStatus()) else null

        // Icon choice goes in this order: an SBP transfer of either direction gets the SBP logo, a
        // currency exchange gets the multicurrency icon, and any other record gets the showcase
        // icon resolved from its label as a group id.
        val icon = if (isSbpTransfer(historyRecord)) getIcon(
            R.drawable.ic_logo_sbp
        ) else if (historyRecord is HistoryRecordCurrencyExchange) {
            getIcon(R.drawable.ic_multicurrency_m)
        } else {
            getIcon(
                ShowcaseHelper.resolveIconRes(
                    showcaseReferenceRepository,
                    showcaseRepresentationRepository,
                    context.resources,
                    context.packageName,
                    groupId = historyRecord.label
                )
            )
        }
        // SBP transfers always count as having an icon. Any other record only does if a group
        // showcase exists for its label, even though an icon was resolved above in every case.
        val haveIcon = if (!isSbpTransfer(historyRecord)) ShowcaseHelper
            .hasGroupShowcase(
                showcaseReferenceRepository,
                showcaseRepresentationRepository,
                context.resources,
                context.packageName,
                historyRecord.label
            )
        else
            true

        val item = DetailsHeaderMainItem(
            formattedAmount,
            historyRecord.title,
            icon,
            statusIcon,
            haveIcon
        )
        items.add(item)

        return items
    }

    /**
     * Turns a bare status into one text row. It always uses the non-deposition wording, so
     * COMPLETED reads as success and not as received.
     */
    override fun mapStatus(status: StatusType): DetailsItem {
        return DetailsHeaderInfoItem(getStatusText(status.toOperationStatus(), false))
    }

    /**
     * Builds the header for an Operation. A currency exchange is always shown with a plus sign.
     * For an outgoing exchange, the amount shown is exchangeAmount in its own currency, not
     * amount. For example, an outgoing non-exchange operation of 100 in its currency becomes "- "
     * followed by the formatter's text for 100.
     */
    override fun mapOperation(data: Operation): List<DetailsItem> {
        val items: MutableList<DetailsItem> = mutableListOf()
        val isCurrencyExchange = data.type == Operation.Type.CURRENCY_EXCHANGE

        val amount =
            if (isCurrencyExchange &&
                data.direction == Operation.Direction.OUTGOING
            ) {
                MonetaryAmount(
                    data.exchangeAmount,
                    YmCurrency(data.exchangeAmountCurrency.alphaCode)
                )
            } else {
                MonetaryAmount(data.amount, YmCurrency(data.amountCurrency.alphaCode))
            }

        val formattedAmount =
            formatSignedAmount(
                amount,
                isCurrencyExchange || data.direction == Operation.Direction.INCOMING
            )

        // The SBP logo wins over the exchange icon. Only other operations look up a showcase icon
        // from pattern id, group id and the operation itself.
        val icon = if (data.isSbpOperation())
            getIcon(R.drawable.ic_logo_sbp)
        else
            if (isCurrencyExchange)
                getIcon(R.drawable.ic_multicurrency_m)
            else
                getIcon(
                    ShowcaseHelper.resolveIconRes(
                        showcaseReferenceRepository,
                        showcaseRepresentationRepository,
                        context.resources,
                        context.packageName,
                        data.patternId,
                        data.groupId,
                        data
                    )
                )

        // A non-SBP operation has an icon if its pattern has a showcase. Failing that, it needs a
        // group showcase for a non-null groupId; a null groupId counts as false.
        val haveIcon = if (!data.isSbpOperation())
            ShowcaseHelper.hasPatternShowcase(
                showcaseReferenceRepository,
                showcaseRepresentationRepository,
                context.resources,
                context.packageName,
                data.patternId
            ) ||
                    data.groupId?.let { groupId ->
                        ShowcaseHelper.hasGroupShowcase(
                            showcaseReferenceRepository,
                            showcaseRepresentationRepository,
                            context.resources,
                            context.packageName,
                            groupId
                        )
                    } == true
        else
            true

        // This header gets no status badge argument, unlike the history and result headers.
        val item = DetailsHeaderMainItem(
            formattedAmount,
            data.title,
            icon,
            haveIcon
        )
        items.add(item)

        return items
    }

    /**
     * Builds the header shown after a currency exchange. It always has a plus sign, the target
     * amount in the target currency, a COMPLETED badge, the exchange label and false in the last
     * position.
     */
    override fun mapCurrencyExchange(data: CurrencyExchangeDetailsEntity): List<DetailsItem> {
        val items: MutableList<DetailsItem> = mutableListOf()

        val amount = MonetaryAmount(
            data.toAmount,
            YmCurrency(data.toCurrency.currencyCode)
        )
        val formattedAmount = formatSignedAmount(amount, true)
        val statusIcon = getStatusIcon(OperationStatus.COMPLETED)
        val icon = getIcon(R.drawable.ic_multicurrency_m)

        val item = DetailsHeaderMainItem(
            formattedAmount,
            getCurrencyExchangeLabel(),
            icon,
            statusIcon,
            false
        )
        items.add(item)

        return items
    }

    /**
     * Builds the header for a payment result, followed by a fee summary row, so the result is
     * always exactly two items.
     */
    override fun mapResultData(data: OperationResultData): List<DetailsItem> {
        val items: MutableList<DetailsItem> = mutableListOf()
        val paymentDetails = data.paymentConfirmation.paymentDetails

        val amount =
            MonetaryAmount(paymentDetails.charge, YmCurrency(paymentDetails.chargeCurrency.alphaCode))
        val formattedAmount = formatSignedAmount(amount, data.isIncomingOperation)

        val payload = data.paymentConfirmation.paymentForm.payload as? ShowcaseReferenceParcelable
        val reference = payload?.value

        val icon = getPaymentIcon(data.paymentConfirmation)

        val paymentTitle = getPaymentTitle(data.paymentConfirmation)

        // The title source depends on the form type. For "mobile" it is always the computed
        // payment title. For "sbpC2B" and the QR form type it is the brand name payment parameter,
        // then the showcase reference title, then the payment title. For every other type it is
        // the reference title, falling back to the payment title.
        val primaryText = when {
            data.paymentConfirmation.paymentForm.type == "mobile" -> paymentTitle
            data.paymentConfirmation.paymentForm.type == "sbpC2B"
                    || data.paymentConfirmation.paymentForm.type == "sberPayQR" ->
                paymentDetails.paymentParameters?.get(PaymentDetails.PaymentParamsType.BRAND_NAME.toString())
                    ?: reference?.title
                    ?: paymentTitle
            else -> reference?.title ?: paymentTitle
        }

        val statusIcon = getStatusIcon(data.status)
        // isKassaPayment goes into the header's last argument, the same position that other
        // headers fill with their haveIcon value.
        val isKassaPayment = isKassaPayment(data.paymentConfirmation.paymentForm)

        val item = DetailsHeaderMainItem(
            formattedAmount,
            primaryText,
            icon,
            statusIcon,
            isKassaPayment
        )
        items.add(item)
        items.add(createFeeSummaryItem(data.paymentConfirmation.paymentDetails))

        return items
    }

    /**
     * Gives a single continue button when the details are for a repeat, and no rows otherwise.
     */
    override fun mapRepeatDetails(isRepeatDetails: Boolean): List<DetailsItem> {
        return if (isRepeatDetails) {
            val title = context.getString(R.string.action_continue)
            listOf(ActionButtonItem(title))
        } else {
            emptyList()
        }
    }

    /**
     * Rows appear in this order: a security-code row when the pending reason carries one, the
     * status (history only), a fee row and a comment when the message is present. Passing
     * value.fee straight to createAmountItem means a null fee shows the no-fee title.
     */
    private fun outgoingTransferItems(value: HistoryRecordOutgoingTransfer): List<DetailsItem> {
        val items: MutableList<DetailsItem> = mutableListOf()
        // Only a ProtectedBySecurityCode reason yields a row. The other pending reasons are
        // dropped here.
        value.pendingReason?.let {
            createPendingReasonItem(it)?.let { item -> items.add(item) }
        }
        if (fromHistory) {
            val statusText = getStatusText(value.status.toOperationStatus(), false)
            items.add(DetailsHeaderInfoItem(statusText))
        }
        items.add(createAmountItem(value.fee))
        value.message?.let { message ->
            val comment = CommentItem(message)
            items.add(comment)
        }
        return items
    }

    /**
     * Incoming transfers pass true to getStatusText, so a completed one reads as received. They
     * never get a fee row.
     */
    private fun incomingTransferItems(value: HistoryRecordIncomingTransfer): List<DetailsItem> {
        val items: MutableList<DetailsItem> = mutableListOf()
        if (fromHistory) {
            val statusText = getStatusText(value.status.toOperationStatus(), true)
            items.add(DetailsHeaderInfoItem(statusText))
        }
        value.message?.let { message ->
            val comment = CommentItem(message)
            items.add(comment)
        }
        return items
    }

    /**
     * Same layout as incoming transfers: a received-style status in history mode plus an optional
     * comment.
     */
    private fun depositionItems(value: HistoryRecordDeposition): List<DetailsItem> {
        val items: MutableList<DetailsItem> = mutableListOf()
        if (fromHistory) {
            val statusText = getStatusText(value.status.toOperationStatus(), true)
            items.add(DetailsHeaderInfoItem(statusText))
        }
        value.message?.let { message ->
            val comment = CommentItem(message)
            items.add(comment)
        }
        return items
    }

    /**
     * Reads the comment field and not message. It uses the non-deposition status wording, matching
     * its fixed OUT direction in the header.
     */
    private fun forcedWithdrawalItems(value: HistoryRecordForcedWithdrawal): List<DetailsItem> {
        val items: MutableList<DetailsItem> = mutableListOf()
        if (fromHistory) {
            val statusText = getStatusText(value.status.toOperationStatus(), false)
            items.add(DetailsHeaderInfoItem(statusText))
        }
        value.comment?.let { comment ->
            val commentItem = CommentItem(comment)
            items.add(commentItem)
        }
        return items
    }

    /**
     * Rows are the status (history only), a spent-amount row when a direction is known, and then
     * always a no-fee row.
     */
    private fun currencyExchangeItems(value: HistoryRecordCurrencyExchange): List<DetailsItem> {
        val items: MutableList<DetailsItem> = mutableListOf()
        if (fromHistory) {
            val statusText = getStatusText(value.status.toOperationStatus(), false)
            items.add(DetailsHeaderInfoItem(statusText))
        }
        // For an incoming exchange the spent value is the exchange amount; otherwise it is the
        // amount. Either way it gets a minus sign, because isIncoming is passed as false.
        value.getDirection()?.let { direction ->
            val amount = if (isIncoming(direction)) value.getExchangeAmount() else value.getAmount()
            items.add(
                DetailsHeaderInfoItem(
                    getSpentAmountTitle(),
                    formatSignedAmount(amount, false)
                )
            )
        }
        items.add(DetailsHeaderInfoItem(getNoFeeTitle()))
        return items
    }

    /**
     * Unlike the other builders, this adds the status row whether or not fromHistory is set. An
     * auth code row comes first, but only for PlatiQr external info with a non-null auth code.
     */
    private fun paymentItems(value: HistoryRecordPayment): List<DetailsItem> {
        val items: MutableList<DetailsItem> = mutableListOf()
        val externalSystemInfo = value.externalSystemInfo

        if (externalSystemInfo is PlatiQrExternalSystemInfo && externalSystemInfo.authCode != null) {
            val title = context.getString(R.string.operation_details_plati_qr_auth_code_title)
            items.add(DetailsHeaderInfoItem(title, externalSystemInfo.authCode))
        }

        val statusText = getStatusText(value.status.toOperationStatus(), false)
        items.add(DetailsHeaderInfoItem(statusText))
        // The fee row is built from the summed service and counterparty parts, then all bonus rows
        // follow.
        items.add(createFeeItem(value.fee))
        items.addAll(bonusItems(value.bonuses))
        return items
    }

    /**
     * Card operations show the status in history mode and the fee through createAmountItem. Bonus
     * rows are added only when the bonuses list is non-null.
     */
    private fun cardOperationItems(value: HistoryRecordEvtaTiaCardOperation): List<DetailsItem> {
        val items: MutableList<DetailsItem> = mutableListOf()
        if (fromHistory) {
            val statusText = getStatusText(value.status.toOperationStatus(), false)
            items.add(DetailsHeaderInfoItem(statusText))
        }
        items.add(createAmountItem(value.fee))
        value.bonuses?.let {
            items.addAll(bonusItems(it))
        }
        return items
    }

    /**
     * Incoming SBP transfers only ever show a status row, and only in history mode. With
     * fromHistory false the list is empty.
     */
    private fun sbpIncomingItems(value: HistoryRecordSbpIncomingTransfer): List<DetailsItem> {
        val items: MutableList<DetailsItem> = mutableListOf()
        if (fromHistory) {
            val statusText = getSbpStatusText(value.status.toOperationStatus(), true)
            items.add(DetailsHeaderInfoItem(statusText))
        }
        return items
    }

    /**
     * Outgoing SBP transfers use the SBP fee row, which counts zero or negative fees as no fee.
     */
    private fun sbpOutgoingItems(value: HistoryRecordSbpOutgoingTransfer): List<DetailsItem> {
        val items: MutableList<DetailsItem> = mutableListOf()
        if (fromHistory) {
            val statusText = getSbpStatusText(value.status.toOperationStatus(), false)
            items.add(DetailsHeaderInfoItem(statusText))
        }
        items.add(createSbpFeeItem(value.getFee()))
        return items
    }

    private fun getSuccessBadge(): Drawable? {
        val id = R.drawable.bagde_success
        return AppCompatResources.getDrawable(context, id)
    }

    private fun getErrorBadge(): Drawable? {
        val id = R.drawable.bagde_error
        return AppCompatResources.getDrawable(context, id)
    }

    private fun getPendingBadge(): Drawable? {
        val id = R.drawable.bagde_pending
        return AppCompatResources.getDrawable(context, id)
    }

    /**
     * AUTHORIZED and CLEARED statuses get no badge. The when has no else branch, so a new
     * OperationStatus value needs a case here.
     */
    private fun getStatusIcon(status: OperationStatus): Drawable? {
        return when (status) {
            OperationStatus.COMPLETED -> getSuccessBadge()
            OperationStatus.CANCELED -> getErrorBadge()
            OperationStatus.PENDING -> getPendingBadge()
            OperationStatus.AUTHORIZED -> null
            OperationStatus.CLEARED -> null
        }
    }

    /**
     * Returns null if the drawable cannot be loaded, and callers pass that null on as the icon.
     */
    private fun getIcon(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    private fun isIncoming(direction: HistoryRecordOperationDirectionType): Boolean {
        return when (direction) {
            HistoryRecordOperationDirectionType.IN -> true
            HistoryRecordOperationDirectionType.OUT -> false
        }
    }

    private fun getNoFeeTitle(): String = context.getString(R.string.result_screen_header_no_fee)

    private fun getIncludingFeeTitle(): String =
        context.getString(R.string.result_screen_header_including_fee)

    private fun getFeeTitle(): String = context.getString(R.string.result_screen_header_fee)

    private fun getSpentAmountTitle(): String =
        context.getString(R.string.result_screen_header_spent_amount)

    private fun getCurrencyExchangeLabel(): String =
        context.getString(R.string.currency_exchange_success_operation_label)

    /**
     * Turns a pending reason into the security-code header when it is one, or null for any other
     * reason or for an unlisted type.
     */
    private fun createPendingReasonItem(pendingReason: PendingReason): DetailsItem? {
        return when (val reason = castPendingReason(pendingReason)) {
            is ProtectedBySecurityCode -> DetailsHeaderProtectionCodeItem(reason.securityCode)
            else -> null
        }
    }

    /**
     * Adds the service and counterparty parts of a fee. The currency comes from the last part
     * present, so counterparty wins when both exist. For example, service 10 and counterparty 5
     * give 15 in the counterparty's currency. A total of zero, including a null fee, becomes the
     * no-fee row.
     */
    private fun createFeeItem(fee: Fee?): DetailsHeaderInfoItem {
        var amount = BigDecimal.ZERO
        var currency: YmCurrency? = null
        fee?.service?.let { service ->
            amount = amount.add(service.value)
            currency = service.currency
        }
        fee?.counterparty?.let { counterparty ->
            amount = amount.add(counterparty.value)
            currency = counterparty.currency
        }
        return if (amount.signum() == 0) {
            createAmountItem(null)
        } else {
            createAmountItem(MonetaryAmount(amount, requireNotNull(currency)))
        }
    }

    /**
     * Only strictly positive fee parts are summed, and the result always uses the charge currency.
     * For example, service 2.50 and counterparty -1 give 2.50, and no positive parts give the
     * no-fee row.
     */
    private fun createFeeSummaryItem(paymentDetails: PaymentDetails): DetailsHeaderInfoItem {
        var amount = BigDecimal.ZERO
        val currency = paymentDetails.chargeCurrency.toYmCurrency()
        paymentDetails.fees?.let { fee ->
            if (fee.service?.isPositive() == true) {
                amount = amount.add(fee.service)
            }
            if (fee.counterparty?.isPositive() == true) {
                amount = amount.add(fee.counterparty)
            }
        }
        return createAmountItem(
            MonetaryAmount(amount, currency).takeIf { amount != BigDecimal.ZERO }
        )
    }

    /**
     * A non-null amount shows the including-fee title with the formatted value. A null amount
     * shows only the no-fee title.
     */
    private fun createAmountItem(fee: MonetaryAmount?): DetailsHeaderInfoItem {
        return if (fee != null) {
            DetailsHeaderInfoItem(getIncludingFeeTitle(), formatAmount(fee))
        } else {
            DetailsHeaderInfoItem(getNoFeeTitle())
        }
    }

    /**
     * Unlike createAmountItem, this uses the plain fee title and also treats a zero or negative
     * value as no fee.
     */
    private fun createSbpFeeItem(fee: MonetaryAmount?): DetailsHeaderInfoItem {
        return if (fee == null || !fee.value.isPositive()) {
            DetailsHeaderInfoItem(getNoFeeTitle())
        } else {
            DetailsHeaderInfoItem(getFeeTitle(), formatAmount(fee))
        }
    }

    private fun formatAmount(amount: MonetaryAmount): String {
        return currencyFormatter.formatWithCurrencyCode(amount.value, amount.currency).toString()
    }

    /**
     * Puts a sign and a space in front of the formatter's text. For example, 150 incoming becomes
     * "+ " followed by the formatted 150. The value itself is never negated, so a negative amount
     * keeps any sign the formatter adds.
     */
    private fun formatSignedAmount(amount: MonetaryAmount, isIncoming: Boolean): String {
        val sign = if (isIncoming) "+" else "-"
        return "$sign ${formatAmount(amount)}"
    }

    /**
     * isDeposition only changes the COMPLETED wording, to received instead of success. Every other
     * status maps to one fixed string.
     */
    private fun getStatusText(status: OperationStatus, isDeposition: Boolean): String {
        return when (status) {
            OperationStatus.COMPLETED -> if (isDeposition) {
                context.getString(R.string.frg_operation_details_status_recieved)
            } else {
                context.getString(R.string.frg_operation_details_status_success)
            }
            OperationStatus.CANCELED -> context.getString(R.string.frg_operation_details_status_refused)
            OperationStatus.PENDING -> context.getString(R.string.frg_operation_details_status_in_progress)
            OperationStatus.AUTHORIZED -> context.getString(R.string.operation_details_status_authorized)
            OperationStatus.CLEARED -> context.getString(R.string.operation_details_status_cleared)
        }
    }

    /**
     * Only a pending outgoing SBP transfer gets the SBP-specific in-progress text. Every other
     * case falls back to getStatusText.
     */
    private fun getSbpStatusText(status: OperationStatus, isDeposition: Boolean): String {
        return when {
            status == OperationStatus.PENDING && !isDeposition -> {
                context.getString(R.string.frg_operation_details_status_in_progress_sbp)
            }

            else -> getStatusText(status, isDeposition)
        }
    }

    /**
     * For "sbp" forms the payload must be an SbpPaymentFormViewModel, or the hard cast throws. The
     * title is the recipient phone label followed by the phone. Types not listed join the primary
     * and secondary text with a space, treating nulls as empty. For example, primary "Internet"
     * with no secondary text gives "Internet " with a trailing space.
     */
    private fun getPaymentTitle(paymentConfirmation: PaymentConfirmation): String {
        val paymentFormType = paymentConfirmation.paymentForm.type
        return when (paymentFormType) {
            "sbp" -> {
                val title = context.getString(R.string.operation_details_recipient_phone_number_title)
                val payload = (paymentConfirmation.paymentForm.payload as SbpPaymentFormViewModel)
                "$title ${payload.recipientPhone}"
            }
            "mobile",
            "withdraw",
            "c2c",
            "p2p",
            "sberPay" ->
                paymentConfirmation.paymentForm.primaryText.orEmpty()
            else -> "${paymentConfirmation.paymentForm.primaryText.orEmpty()} ${
                paymentConfirmation.paymentForm.secondaryText.orEmpty()
            }"
        }
    }

    /**
     * Branches are checked in order, so the first match wins. A p2p payment held for pickup gets
     * the person icon instead of the list icon. A showcase reference payload only gives a shop
     * icon for the showcase and QR form types.
     */
    private fun getPaymentIcon(paymentConfirmation: PaymentConfirmation): Drawable? {
        val paymentForm = paymentConfirmation.paymentForm
        val title = paymentForm.primaryText
        val type = paymentForm.type

        return when {
            "mobile" == type ->
                getIcon(R.drawable.ic_man_rounded)
            "p2p" == type ->
                if (paymentConfirmation.paymentDetails.isHoldForPickup)
                    getIcon(R.drawable.ic_man_rounded)
                else
                    getIcon(R.drawable.yandex_money_list)
            paymentForm.payload is ShowcaseReferenceParcelable &&
                    (type == "showcase" || type == "sberPayQR") -> {
                val shopId = (paymentForm.payload as ShowcaseReferenceParcelable).value.scid
                getIcon(
                    ShowcaseHelper.getScidIcon(
                        showcaseReferenceRepository,
                        showcaseRepresentationRepository,
                        context.resources, context.packageName, shopId
                    )
                )
            }
            "sbp" == type && paymentForm.payload is SbpPaymentFormViewModel -> {
                val icon = (paymentForm.payload as SbpPaymentFormViewModel).bankIcon
                // A bank icon of -1 falls back to the generic bank icon. Any other value is used
                // directly as the drawable resource id.
                getIcon(if (icon == -1) R.drawable.ic_bank_m else icon)
            }
            "sbpC2B" == type ->
                getIcon(R.drawable.ic_logo_sbp)
            "sberPay" == type ->
                getIcon(R.drawable.ic_sberpay_logo)
            "withdraw" == type ||
                    "c2c" == type -> {
                getWithdrawIcon(paymentForm)
            }
            "trafficTicket" == type -> getIcon(R.drawable.fines)
            "yandexKassa" == type ||
                    "kassaPayFromPush" == type -> getIcon(R.drawable.ic_cart_m)
            else -> {
                // Unmatched types get a generated icon made from the uppercased first character of
                // the primary text. A missing or empty text gives no icon.
                if (!title.isNullOrEmpty()) {
                    InitialsIcon.Builder(context)
                        .setText(title.substring(0, 1).uppercase(Locale.getDefault()))
                        .setTextColor(Color.WHITE)
                        .setBackgroundColor(-0xbda48c)
                        .create()
                } else {
                    null
                }
            }
        }
    }

    /**
     * The withdraw and c2c forms must carry a bank card payload. A null payload throws
     * IllegalStateException, and a payload of another type fails the cast.
     */
    private fun getWithdrawIcon(paymentForm: PaymentForm): Drawable? {
        val bankCard = (paymentForm.payload as BankCard2?) ?: throw IllegalStateException(
            "payload should be present for withdraw form"
        )
        // The bank found for the card is passed to CardViewModel.createList, and the logo resource
        // from that result becomes the icon.
        val bank = bankManager.findByCard(bankCard)

        return getIcon(CardViewModel.createList(context, bankCard, bank).logoResId)
    }

    private fun isSbpTransfer(historyRecord: HistoryRecord): Boolean {
        return historyRecord is HistoryRecordSbpIncomingTransfer || historyRecord is HistoryRecordSbpOutgoingTransfer
    }

    /**
     * Returns false for the three listed form types, and for an SBP form whose bank has no icon.
     * Every other form gives true.
     */
    private fun isKassaPayment(paymentForm: PaymentForm): Boolean {
        return paymentForm.type.notIn(
            "yandexKassa",
            "trafficTicket",
            "kassaPayFromPush"
        ) && !isSbpBankUnknown(paymentForm)
    }

    // a bank icon of -1 means the SBP bank has no icon of its own
    private fun isSbpBankUnknown(paymentForm: PaymentForm): Boolean =
        paymentForm.type == "sbp" &&
                (paymentForm.payload as? SbpPaymentFormViewModel)?.bankIcon == -1

    /**
     * Casts by the type tag, so a reason whose tag and class disagree throws ClassCastException.
     * Types not listed give null.
     */
    private fun castPendingReason(pendingReason: PendingReason): PendingReason? {
        return when (pendingReason.type) {
            PendingReasonType.PROTECTED_BY_SECURITY_CODE ->
                pendingReason as ProtectedBySecurityCode
            PendingReasonType.HOLD_FOR_PICKUP ->
                pendingReason as HoldForPickup
            PendingReasonType.HOLD_BY_SYSTEM_LIMITS ->
                pendingReason as HoldBySystemLimits
            else -> null
        }
    }

    /**
     * Only the first bonus in each direction is used. The first IN bonus becomes an INCOMING row
     * and the first OUT bonus an OUTGOING row, and the OUTGOING row is added first. Values are
     * shown without trailing zeros or exponent notation, so 12.500 becomes "12.5" and 100.00
     * becomes "100". An empty list gives no rows.
     */
    private fun bonusItems(bonuses: List<BonusesInfo>): List<DetailsHeaderBonusItem> {
        val spent = bonuses
            .firstOrNull { it.direction == HistoryRecordOperationDirectionType.IN }
            ?.value
        val got = bonuses
            .firstOrNull { it.direction == HistoryRecordOperationDirectionType.OUT }
            ?.value
        val bonusItems = mutableListOf<DetailsHeaderBonusItem>()
        got?.let {
            val text = got.stripTrailingZeros().toPlainString()
            bonusItems.add(DetailsHeaderBonusItem(text, BonusItemDirectionType.OUTGOING))
        }
        spent?.let {
            val text = spent.stripTrailingZeros().toPlainString()
            bonusItems.add(DetailsHeaderBonusItem(text, BonusItemDirectionType.INCOMING))
        }
        return bonusItems
    }
}
