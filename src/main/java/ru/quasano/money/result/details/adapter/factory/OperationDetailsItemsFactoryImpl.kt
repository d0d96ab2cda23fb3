/*
 * Turns one operation-history record into the ordered list of rows shown on an operation details
 * screen. mapItems picks a builder by the record's concrete subtype. For payments it also checks
 * whether the external system type is SBP_PAYMENT. Most builders start from createCommonItems and
 * then append rows for their type. The three SBP builders lay out their own rows from scratch and
 * end with a branding row. Optional sections (recipient, authorization details, pending reason)
 * are built as separate lists and get a subtitle inserted at index 0 only when they end up
 * non-empty.
 */
package ru.quasano.money.result.details.adapter.factory

import android.content.res.Resources
import androidx.annotation.StringRes
import account.AccountProvider
import common.extensions.ifNotEmpty
import format.OperationFormatter
import io.you.money.R
import app.operation.model.DetailsItem
import app.operation.model.OperationDetailItem
import app.operation.model.OperationDetailOperationIdentifierItem
import app.operation.model.OperationSubtitleItem
import app.operation.model.OperationTitleItem
import app.operation.model.SbpBrandingItem
import details.mappers.OperationItemsMapper
import ru.quasano.money.operationDetails.model.CardAuthorizationDetails
import ru.quasano.money.operationDetails.model.ExternalSystemType
import ru.quasano.money.operationDetails.model.HistoryRecord
import ru.quasano.money.operationDetails.model.HistoryRecordCurrencyExchange
import ru.quasano.money.operationDetails.model.HistoryRecordDeposition
import ru.quasano.money.operationDetails.model.HistoryRecordForcedWithdrawal
import ru.quasano.money.operationDetails.model.HistoryRecordIncomingTransfer
import ru.quasano.money.operationDetails.model.HistoryRecordOutgoingTransfer
import ru.quasano.money.operationDetails.model.HistoryRecordPayment
import ru.quasano.money.operationDetails.model.HistoryRecordSbpIncomingTransfer
import ru.quasano.money.operationDetails.model.HistoryRecordSbpOutgoingTransfer
import ru.quasano.money.operationDetails.model.HistoryRecordUnknown
import ru.quasano.money.operationDetails.model.HistoryRecordEvtaTiaCardOperation
import ru.quasano.money.operationDetails.model.HoldBySystemLimits
import ru.quasano.money.operationDetails.model.HoldForPickup
import ru.quasano.money.operationDetails.model.PaymentOrderType
import ru.quasano.money.operationDetails.model.PendingReason
import ru.quasano.money.operationDetails.model.PendingReasonType
import ru.quasano.money.operationDetails.model.PlatiQrExternalSystemInfo
import ru.quasano.money.operationDetails.model.ProtectedBySecurityCode
import ru.quasano.money.operationDetails.model.Recipient
import ru.quasano.money.operationDetails.model.RecipientBankCard
import ru.quasano.money.operationDetails.model.RecipientYandexMoneyEmail
import ru.quasano.money.operationDetails.model.RecipientYandexMoneyLogin
import ru.quasano.money.operationDetails.model.RecipientYandexMoneyPhone
import ru.quasano.money.operationDetails.model.RecipientYandexMoneyWalletNumber
import ru.quasano.money.operationDetails.model.SpbExternalSystemInfo
import ru.quasano.money.operationDetails.model.StatusType
import ru.quasano.money.operationDetails.model.SupportingDocumentPaymentOrder
import ru.quasano.money.operationDetails.model.SupportingDocumentStatusType

/**
 * Implements OperationItemsMapper, with mapItems as its only public entry point; every other
 * member is a private helper. Titles come from resources, and dates, amounts and card numbers go
 * through formatter. The account number in the SBP layouts is read from accountProvider each time
 * a list is built. isFromHistory only decides whether createCommonItems adds a status row. Each
 * builder creates a fresh list, and the class holds no mutable fields of its own.
 */
internal class OperationDetailsItemsFactoryImpl(
    private val resources: Resources,
    private val formatter: OperationFormatter,
    private val accountProvider: AccountProvider,
    private val isFromHistory: Boolean
) : OperationItemsMapper {

    /**
     * Shared header for the non-SBP layouts: a title row, a date row, an optional status row and
     * the operation id. Every caller adds these rows before its own, so they come first in the
     * result. Example: with isFromHistory = true, a deposition with empty comment and description
     * gets exactly three rows: title, date and id.
     */
    private fun createCommonItems(historyRecord: HistoryRecord): List<DetailsItem> {
        val items = mutableListOf<DetailsItem>()
        items.add(OperationTitleItem(resources.getString(R.string.result_screen_operation_details_title)))
        items.add(
            createTitledItem(
                titleRes = R.string.operation_details_datetime,
                value = formatter.formatDateTime(historyRecord.dateTime)
            )
        )

        // The status row is added only when the factory was not created for the history flow.
        // Otherwise the list goes straight from the date row to the id row.
        if (!isFromHistory) {
            items.add(
                createTitledItem(
                    titleRes = R.string.frg_operation_details_status,
                    value = getStatusText(historyRecord.status)
                )
            )
        }

        // The id uses OperationDetailOperationIdentifierItem rather than the OperationDetailItem
        // that the other rows of this header use.
        items.add(
            createPlainItem(
                titleRes = R.string.transaction_id,
                value = historyRecord.id
            )
        )
        return items
    }

    /**
     * Layout for payments whose external system type is not SBP_PAYMENT, including payments with
     * no external system info at all. After the common header the rows come in a fixed order:
     * payment-order status, wallet-used amount, then the external system rows.
     */
    private fun createPaymentItems(historyRecord: HistoryRecordPayment): List<DetailsItem> {
        val items = mutableListOf<DetailsItem>()
        items.addAll(createCommonItems(historyRecord))

        // A payment-order row needs both a supporting-document list and a text for it.
        // getSupportingDocumentText returns null when no PAYMENT_ORDER document exists. In that
        // case the check below fails and no row is added.
        val supportingDocuments = historyRecord.supportingDocuments
        if (supportingDocuments != null) {
            val paymentOrderText = getSupportingDocumentText(supportingDocuments)
            if (paymentOrderText != null) {
                addTitledItem(items, R.string.operation_details_payment_order, paymentOrderText)
            }
        }

        // formatRemainingAmount receives the amount, bonuses and credit-line usage together. A
        // null result means no wallet-used row, so whether this row appears is decided entirely by
        // the formatter.
        val walletUsedAmountText = formatter.formatRemainingAmount(
            amount = historyRecord.amount,
            bonuses = historyRecord.bonuses,
            creditLineUsedAmount = historyRecord.creditLineUsedAmount
        )
        if (walletUsedAmountText != null) {
            addTitledItem(items, R.string.operation_details_wallet_used_amount, walletUsedAmountText)
        }

        // With no external system info, no rows are added here. The QR info type gets identifier,
        // organization and merchant rows with no subtitle. Every other type gets a subtitle, a
        // system-name row taken from type.value, and an id row when the operation id is not empty.
        historyRecord.externalSystemInfo?.let {
            when (it) {
                is PlatiQrExternalSystemInfo -> {
                    // An empty operationId, a null orgName or a null merchantName each drop only
                    // their own row; the other rows of this branch are unaffected.
                    it.operationId.ifNotEmpty { operationId ->
                        addTitledItem(
                            list = items,
                            titleRes = R.string.operation_details_plati_qr_identifier_title,
                            value = operationId
                        )
                    }
                    it.orgName?.let { orgName ->
                        addTitledItem(
                            list = items,
                            titleRes = R.string.operation_details_plati_qr_org_name_title,
                            value = orgName
                        )
                    }
                    it.merchantName?.let { merchantName ->
                        addTitledItem(
                            list = items,
                            titleRes = R.string.operation_details_plati_qr_merchant_name_title,
                            value = merchantName
                        )
                    }
                }
                else -> {
                    // In the non-QR case the subtitle and the system-name row are added
                    // unconditionally, so this section always has at least those two rows even
                    // when operationId is empty.
                    items.add(OperationSubtitleItem(resources.getString(R.string.operation_details_external_system_info_title)))
                    addTitledItem(
                        list = items,
                        titleRes = R.string.operation_details_external_system_name,
                        value = it.type.value
                    )
                    it.operationId.ifNotEmpty { operationId ->
                        addTitledItem(
                            list = items,
                            titleRes = R.string.operation_details_external_system_id,
                            value = operationId
                        )
                    }
                }
            }
        }

        return items
    }

    /**
     * Outgoing transfer layout: common header, recipient section, comment, pending-reason section,
     * then description. The recipient and pending-reason sections bring their own subtitles, so
     * each one appears as a block between the plain rows. Example: a transfer to a bank card with
     * a non-empty comment and no pending reason gives the header rows, the recipient subtitle, the
     * card-number row and then the comment row.
     */
    private fun createOutgoingTransferItems(historyRecord: HistoryRecordOutgoingTransfer): List<DetailsItem> {
        val items = mutableListOf<DetailsItem>()
        items.addAll(createCommonItems(historyRecord))
        items.addAll(createRecipientItems(historyRecord))
        historyRecord.comment.ifNotEmpty {
            addTitledItem(items, R.string.operation_details_comment, it)
        }
        // A null pendingReason adds nothing. A reason of an unhandled type also yields an empty
        // list, so no section appears.
        historyRecord.pendingReason?.let {
            items.addAll(createPendingReasonItems(it))
        }
        historyRecord.description.ifNotEmpty {
            addTitledItem(items, R.string.operation_details_description, it)
        }
        return items
    }

    /**
     * Incoming transfer layout. The sender row is added unconditionally, even when the sender text
     * is empty, whereas the description row is skipped when empty.
     */
    private fun createIncomingTransferItems(historyRecord: HistoryRecordIncomingTransfer): List<DetailsItem> {
        val items = mutableListOf<DetailsItem>()
        items.addAll(createCommonItems(historyRecord))
        addTitledItem(items, R.string.operation_details_sender, historyRecord.sender)
        historyRecord.pendingReason?.let {
            items.addAll(createPendingReasonItems(it))
        }
        historyRecord.description.ifNotEmpty {
            addTitledItem(items, R.string.operation_details_description, it)
        }
        return items
    }

    /**
     * Forced withdrawals have no rows of their own, so the result is just the common header.
     */
    private fun createForcedWithdrawalItems(historyRecord: HistoryRecordForcedWithdrawal): List<DetailsItem> {
        return createCommonItems(historyRecord)
    }

    /**
     * Deposition layout: common header, then the comment and the description, each only when not
     * empty.
     */
    private fun createDepositionItems(historyRecord: HistoryRecordDeposition): List<DetailsItem> {
        val items = mutableListOf<DetailsItem>()
        items.addAll(createCommonItems(historyRecord))
        historyRecord.comment.ifNotEmpty {
            addTitledItem(items, R.string.operation_details_comment, it)
        }
        historyRecord.description.ifNotEmpty {
            addTitledItem(items, R.string.operation_details_description, it)
        }
        return items
    }

    /**
     * Currency exchange layout: the common header, a subtitle row, the exchange rate, then the
     * operation description when it is not empty.
     */
    private fun createCurrencyExchangeItems(historyRecord: HistoryRecordCurrencyExchange): List<DetailsItem> {
        val items = mutableListOf<DetailsItem>()
        items.addAll(createCommonItems(historyRecord))
        items.add(OperationSubtitleItem(resources.getString(R.string.operation_details_authorization_details_title)))
        // The rate is passed through formatAmount, not formatCurrencyAmount, so no currency goes
        // with it.
        addTitledItem(items, R.string.operation_details_currency_exchange_rate, formatter.formatAmount(historyRecord.getExchangeRate()))
        historyRecord.getOperationDescription().ifNotEmpty {
            addTitledItem(items, R.string.operation_details_currency_exchange_description, it)
        }
        return items
    }

    private fun createUnknownItems(historyRecord: HistoryRecordUnknown): List<DetailsItem> {
        return createCommonItems(historyRecord)
    }

    /**
     * Card operation layout: common header, an optional authorization-amount row, then the
     * authorization-details section.
     */
    private fun createCardOperationItems(historyRecord: HistoryRecordEvtaTiaCardOperation): List<DetailsItem> {
        val items = mutableListOf<DetailsItem>()
        items.addAll(createCommonItems(historyRecord))

        // The amount row needs both value and currency from authorizationAmount, so it appears
        // only when the whole amount object is non-null.
        val authorizationAmount = historyRecord.authorizationAmount
        if (authorizationAmount != null) {
            addTitledItem(
                list = items,
                titleRes = R.string.operation_details_authorization_amount,
                value = formatter.formatCurrencyAmount(
                    amount = authorizationAmount.value,
                    currency = authorizationAmount.currency
                )
            )
        }

        // This section may be empty. createAuthorizationDetailsItems adds its subtitle only when
        // at least one detail row exists, so without details the list ends after the amount row.
        items.addAll(createAuthorizationDetailsItems(historyRecord.authorizationDetails))
        return items
    }

    /**
     * SBP outgoing transfer layout, built without createCommonItems. It has its own date title, an
     * amount-due row, recipient rows, account and id rows, purpose, status and sender bank, and
     * ends with the branding row. The status row is present here whatever isFromHistory holds.
     * accountProvider.account must be non-null when this runs.
     */
    private fun createSbpOutgoingTransferItems(historyRecord: HistoryRecordSbpOutgoingTransfer): List<DetailsItem> {
        val items = mutableListOf<DetailsItem>()
        items.add(OperationTitleItem(resources.getString(R.string.result_screen_operation_details_title)))
        addTitledItem(
            list = items,
            titleRes = R.string.operation_details_operation_date_title,
            value = formatter.formatDateTime(historyRecord.dateTime)
        )
        // getAmountDue is called twice, once for the value and once for the currency, and both go
        // into a single formatted row.
        addTitledItem(
            list = items,
            titleRes = R.string.result_screen_header_amountDue,
            value = formatter.formatCurrencyAmount(
                amount = historyRecord.getAmountDue().value,
                currency = historyRecord.getAmountDue().currency
            )
        )
        // The recipient name and phone rows are added unconditionally, while the recipient bank
        // row is skipped when empty.
        addTitledItem(items, R.string.operation_details_recipient_name_title, historyRecord.getRecipientName())
        addTitledItem(items, R.string.operation_details_recipient_phone_number_title, historyRecord.getRecipientPhoneNumber())
        historyRecord.getRecipientBank().ifNotEmpty {
            addTitledItem(items, R.string.operation_details_recipient_bank_title, it)
        }
        addTitledItem(items, R.string.operation_details_sender_account_title, accountProvider.account!!.accountNumber)

        // The SBP operation number is a regular titled row. The record's own id uses the
        // identifier item type through addSecondaryTitledItem.
        addTitledItem(items, R.string.operation_details_sbp_transfer_id_title, historyRecord.getSbpOperationNumber())
        addSecondaryTitledItem(items, R.string.operation_details_transfer_id_title, historyRecord.id)
        // The purpose row is built directly as an OperationDetailItem, the same type addTitledItem
        // produces. It is skipped only when getMessage returns null, not when the message is
        // empty.
        historyRecord.getMessage()?.also {
            items.add(
                OperationDetailItem(
                    title = resources.getString(R.string.operation_details_payment_purpose_title),
                    value = it
                )
            )
        }
        // isDeposition = false maps PENDING to the SBP in-progress text. Any other status falls
        // back to getStatusText.
        addTitledItem(items, R.string.operation_details_operation_status_title, getDepositionStatusText(historyRecord.status, isDeposition = false))
        historyRecord.getSenderBank().ifNotEmpty {
            addTitledItem(items, R.string.operation_details_sender_bank_title, it)
        }
        // The branding row is always last in this layout, after the optional sender bank row.
        items.add(SbpBrandingItem(resources.getString(R.string.operation_details_sbp_branding_text)))
        return items
    }

    /**
     * Layout for payments whose external system type is SBP_PAYMENT. Unlike createPaymentItems it
     * has no status, amount or payment-order rows. It shows title, date, sender account, external
     * id, purpose, the identifier-style id row and a branding row. accountProvider.account must be
     * non-null here as well.
     */
    private fun createSbpPaymentItems(historyRecord: HistoryRecordPayment): List<DetailsItem> {
        val items = mutableListOf<DetailsItem>()
        items.add(OperationTitleItem(resources.getString(R.string.result_screen_operation_details_title)))
        items.add(
            createTitledItem(
                titleRes = R.string.operation_details_datetime,
                value = formatter.formatDateTime(historyRecord.dateTime)
            )
        )
        addTitledItem(items, R.string.operation_details_sender_account_title, accountProvider.account!!.accountNumber)
        // mapItems routes a payment here only when externalSystemInfo is non-null with type
        // SBP_PAYMENT, so this block runs on every call. The purpose row further needs the info
        // object to be an SpbExternalSystemInfo and its paymentPurpose to be non-empty.
        historyRecord.externalSystemInfo?.let { info ->
            info.operationId.ifNotEmpty {
                addTitledItem(items, R.string.operation_details_external_system_id, it)
            }

            if (info.type == ExternalSystemType.SBP_PAYMENT && historyRecord.externalSystemInfo is SpbExternalSystemInfo) {
                val sbpPaymentExternalSystemInfo = historyRecord.externalSystemInfo as SpbExternalSystemInfo
                sbpPaymentExternalSystemInfo.paymentPurpose.ifNotEmpty {
                    addTitledItem(items, R.string.operation_details_sbp_payment_purpose, it)
                }
            }
        }

        items.add(
            createPlainItem(
                titleRes = R.string.transaction_id,
                value = historyRecord.id
            )
        )

        // This layout uses its own branding string, not the one shared by the two SBP transfer
        // layouts.
        items.add(SbpBrandingItem(resources.getString(R.string.operation_details_sbp_payment_branding_text)))
        return items
    }

    /**
     * SBP incoming transfer layout. Rows come in this order: title, date, amount, optional sender
     * name, phone and bank, recipient account, SBP id, transfer id, optional purpose, status,
     * optional recipient name, phone and bank, and the branding row last. accountProvider.account
     * must be non-null when this runs.
     */
    private fun createSbpIncomingTransferItems(historyRecord: HistoryRecordSbpIncomingTransfer): List<DetailsItem> {
        val items = mutableListOf<DetailsItem>()

        items.add(OperationTitleItem(resources.getString(R.string.result_screen_operation_details_title)))
        addTitledItem(
            list = items,
            titleRes = R.string.operation_details_operation_date_title,
            value = formatter.formatDateTime(dateTime = historyRecord.dateTime)
        )
        addTitledItem(
            list = items,
            titleRes = R.string.result_screen_header_amountDue,
            value = formatter.formatCurrencyAmount(
                amount = historyRecord.amount.value,
                currency = historyRecord.amount.currency
            )
        )

        // Each sender field is nullable. A row is added only when the value is both non-null and
        // non-empty.
        historyRecord.senderName?.let { senderName ->
            senderName.ifNotEmpty {
                addTitledItem(items, R.string.operation_details_sender, historyRecord.senderName)
            }
        }
        historyRecord.senderPhoneNumber?.let { senderPhoneNumber ->
            senderPhoneNumber.ifNotEmpty {
                addTitledItem(items, R.string.operation_details_sender_phone_number, it)
            }
        }
        historyRecord.senderBank?.let { senderBank ->
            senderBank.ifNotEmpty {
                addTitledItem(items, R.string.operation_details_sender_bank_title, it)
            }
        }
        // In this layout the user's own account is shown under the recipient-account title, while
        // the outgoing layout shows it under the sender-account title.
        addTitledItem(items, R.string.operation_details_recipient_account_title, accountProvider.account!!.accountNumber)
        addTitledItem(items, R.string.operation_details_sbp_transfer_id_title, historyRecord.sbpOperationNumber)
        addTitledItem(items, R.string.operation_details_transfer_id_title, historyRecord.id)
        historyRecord.message?.let { message ->
            items.add(
                OperationDetailItem(
                    title = resources.getString(R.string.operation_details_payment_purpose_title),
                    value = message
                )
            )
        }
        // isDeposition = true turns SUCCEEDED into the received text. PENDING and every other
        // status fall through to getStatusText. Example: a SUCCEEDED status shows the received
        // text here but the success text in the outgoing SBP layout.
        addTitledItem(
            list = items,
            titleRes = R.string.operation_details_operation_status_title,
            value = getDepositionStatusText(
                statusType = historyRecord.status,
                isDeposition = true
            )
        )
        // The recipient rows come after the status row here, while the outgoing layout places them
        // near the top.
        historyRecord.recipientName.ifNotEmpty {
            addTitledItem(items, R.string.operation_details_recipient_name_title, it)
        }
        historyRecord.recipientPhoneNumber.ifNotEmpty {
            addTitledItem(items, R.string.operation_details_recipient_phone_number_title, it)
        }
        historyRecord.recipientBank.ifNotEmpty {
            addTitledItem(items, R.string.operation_details_recipient_bank_title, it)
        }

        items.add(SbpBrandingItem(resources.getString(R.string.operation_details_sbp_branding_text)))

        return items
    }

    /**
     * Picks a builder by the record's runtime type. This when is the function's result and has no
     * else branch, so the compiler requires it to cover every HistoryRecord subtype, and a new
     * subtype needs a branch here. A null externalSystemInfo gives a null type, which falls into
     * else and uses createPaymentItems.
     */
    override fun mapItems(historyRecord: HistoryRecord) = when (historyRecord) {
        is HistoryRecordPayment -> {
            when (historyRecord.externalSystemInfo?.type) {
                ExternalSystemType.SBP_PAYMENT -> createSbpPaymentItems(historyRecord)
                else -> createPaymentItems(historyRecord)
            }
        }
        is HistoryRecordOutgoingTransfer -> createOutgoingTransferItems(historyRecord)
        is HistoryRecordIncomingTransfer -> createIncomingTransferItems(historyRecord)
        is HistoryRecordEvtaTiaCardOperation -> createCardOperationItems(historyRecord)
        is HistoryRecordDeposition -> createDepositionItems(historyRecord)
        is HistoryRecordCurrencyExchange -> createCurrencyExchangeItems(historyRecord)
        is HistoryRecordSbpIncomingTransfer -> createSbpIncomingTransferItems(historyRecord)
        is HistoryRecordSbpOutgoingTransfer -> createSbpOutgoingTransferItems(historyRecord)
        is HistoryRecordForcedWithdrawal -> createForcedWithdrawalItems(historyRecord)
        is HistoryRecordUnknown -> createUnknownItems(historyRecord)
    }

    /**
     * Builds the regular row type, OperationDetailItem, with the title resolved from resources on
     * each call.
     */
    private fun createTitledItem(@StringRes titleRes: Int, value: CharSequence): DetailsItem {
        return OperationDetailItem(
            title = resources.getString(titleRes),
            value = value
        )
    }

    /**
     * Takes the same title and value as createTitledItem; only the item class differs,
     * OperationDetailOperationIdentifierItem.
     */
    private fun createPlainItem(@StringRes titleRes: Int, value: CharSequence): DetailsItem {
        return OperationDetailOperationIdentifierItem(
            title = resources.getString(titleRes),
            value = value
        )
    }

    /**
     * Appends a regular row to the given list; most builders use this rather than calling
     * createTitledItem directly.
     */
    private fun addTitledItem(
        list: MutableList<DetailsItem>,
        @StringRes titleRes: Int,
        value: CharSequence
    ) {
        list.add(createTitledItem(titleRes, value))
    }

    /**
     * Appends an identifier-style row; the SBP outgoing layout uses it for the transfer id.
     */
    private fun addSecondaryTitledItem(
        list: MutableList<DetailsItem>,
        @StringRes titleRes: Int,
        value: CharSequence
    ) {
        list.add(createPlainItem(titleRes, value))
    }

    // Inserts the section subtitle at the top of the list
    private fun addSectionHeader(
        list: MutableList<DetailsItem>,
        @StringRes subTitle: Int
    ) {
        // Works on a section's own list, so index 0 is the top of that section, not of the whole
        // screen. Callers add it last, after the rows are in place, and the hold branches call it
        // only once they know the list is not empty.
        list.add(0, OperationSubtitleItem(resources.getString(subTitle)))
    }

    // Status of the first payment order document, or null when there is none
    private fun getSupportingDocumentText(supportingDocuments: List<SupportingDocumentPaymentOrder>): CharSequence? {
        // Only the first document of type PAYMENT_ORDER counts, and later ones are ignored. An
        // empty list, or a list with no such document, returns null.
        val paymentOrder = supportingDocuments.firstOrNull { it.type == PaymentOrderType.PAYMENT_ORDER } ?: return null
        // The when covers READY, PENDING and null with no else, so every new status constant needs
        // a branch here. A document with a null status also produces no row.
        return when (paymentOrder.status) {
            SupportingDocumentStatusType.READY ->
                resources.getString(R.string.operation_details_supporting_document_ready)
            SupportingDocumentStatusType.PENDING ->
                resources.getString(R.string.operation_details_supporting_document_pending)
            null -> null
        }
    }

    /**
     * Maps every StatusType constant to a display string. With no else branch, the when must list
     * each constant. The SBP layouts reach this through getDepositionStatusText for most statuses.
     */
    private fun getStatusText(statusType: StatusType): CharSequence {
        return when (statusType) {
            StatusType.SUCCEEDED -> resources.getString(R.string.frg_operation_details_status_success)
            StatusType.CANCELED -> resources.getString(R.string.frg_operation_details_status_refused)
            StatusType.PENDING -> resources.getString(R.string.frg_operation_details_status_in_progress)
            StatusType.AUTHORIZED -> resources.getString(R.string.operation_details_status_authorized)
            StatusType.CLEARED -> resources.getString(R.string.operation_details_status_cleared)
        }
    }

    /**
     * Changes two cases for the SBP layouts and leaves the rest to getStatusText. Example:
     * (SUCCEEDED, true) gives the received text and (PENDING, false) gives the SBP in-progress
     * text. (PENDING, true) and (SUCCEEDED, false) give the generic in-progress and success texts.
     */
    private fun getDepositionStatusText(
        statusType: StatusType,
        isDeposition: Boolean
    ): CharSequence {
        return when {
            statusType == StatusType.SUCCEEDED && isDeposition ->
                resources.getString(R.string.frg_operation_details_status_recieved)
            statusType == StatusType.PENDING && !isDeposition ->
                resources.getString(R.string.frg_operation_details_status_in_progress_sbp)
            else -> getStatusText(statusType)
        }
    }

    // Casts the pending reason to its concrete class according to its declared type
    private fun asSpecificPendingReason(pendingReason: PendingReason) = when (pendingReason.type) {
        // Each branch requires the object to be an instance of the class that matches its type
        // value. Any other type value yields null, which createPendingReasonItems turns into an
        // empty list.
        PendingReasonType.PROTECTED_BY_SECURITY_CODE -> pendingReason as ProtectedBySecurityCode
        PendingReasonType.HOLD_FOR_PICKUP -> pendingReason as HoldForPickup
        PendingReasonType.HOLD_BY_SYSTEM_LIMITS -> pendingReason as HoldBySystemLimits
        else -> null
    }

    /**
     * Builds the pending-reason section: an expiry row, an answered-at row, then a subtitle
     * inserted at the top. Callers append the result as one block. Example: a HoldForPickup with
     * expiry set and answeredAt null gives [hold-for-pickup subtitle, expiry row]; with both null
     * it gives an empty list and no subtitle.
     */
    private fun createPendingReasonItems(pendingReason: PendingReason): List<DetailsItem> {
        val items = mutableListOf<DetailsItem>()
        when (val specificPendingReason = asSpecificPendingReason(pendingReason)) {
            is ProtectedBySecurityCode -> {
                addTitledItem(
                    list = items,
                    titleRes = R.string.operation_details_security_code_expiry,
                    value = formatter.formatDateTime(specificPendingReason.expiry)
                )
                specificPendingReason.answeredAt?.let {
                    addTitledItem(
                        list = items,
                        titleRes = R.string.operation_details_security_code_answered,
                        value = formatter.formatDateTime(it)
                    )
                }
                // Unlike the two hold branches, this branch adds its subtitle without first
                // checking that the list has rows.
                addSectionHeader(
                    list = items,
                    subTitle = R.string.operation_details_security_code_title
                )
            }
            is HoldForPickup -> {
                specificPendingReason.expiry?.let {
                    addTitledItem(
                        list = items,
                        titleRes = R.string.operation_details_security_code_expiry,
                        value = formatter.formatDateTime(it)
                    )
                }
                specificPendingReason.answeredAt?.let {
                    addTitledItem(
                        list = items,
                        titleRes = R.string.operation_details_security_code_answered,
                        value = formatter.formatDateTime(it)
                    )
                }
                // Skips the subtitle when neither date is present, so a hold with no dates
                // produces no section at all.
                if (items.isNotEmpty()) {
                    addSectionHeader(
                        list = items,
                        subTitle = R.string.operation_details_hold_for_pickup_title
                    )
                }
            }
            is HoldBySystemLimits -> {
                specificPendingReason.expiry?.let {
                    addTitledItem(
                        list = items,
                        titleRes = R.string.operation_details_security_code_expiry,
                        value = formatter.formatDateTime(it)
                    )
                }
                specificPendingReason.answeredAt?.let {
                    addTitledItem(
                        list = items,
                        titleRes = R.string.operation_details_security_code_answered,
                        value = formatter.formatDateTime(it)
                    )
                }
                // Follows the same rule as the hold-for-pickup branch, with its own subtitle.
                if (items.isNotEmpty()) {
                    addSectionHeader(
                        list = items,
                        subTitle = R.string.operation_details_hold_by_system_limits_title
                    )
                }
            }
            else -> Unit
        }
        return items
    }

    /**
     * Builds the recipient section for outgoing transfers. Each getter returns a value only for
     * certain recipient subtypes, so one recipient can yield more than one row. Phone, email and
     * login recipients give their wallet number plus their own identifier. A wallet-number
     * recipient gives only the wallet number, and a bank card gives only the card fragment. A null
     * or other recipient yields no rows and no subtitle.
     */
    private fun createRecipientItems(historyRecord: HistoryRecordOutgoingTransfer): List<DetailsItem> {
        val items = mutableListOf<DetailsItem>()
        val walletNumber = getRecipientWalletNumber(historyRecord.recipient)
        if (walletNumber != null) {
            addTitledItem(
                list = items,
                titleRes = R.string.operation_details_recipient_wallet_number,
                value = walletNumber
            )
        }

        val phone = getRecipientPhone(historyRecord.recipient)
        if (phone != null) {
            addTitledItem(
                list = items,
                titleRes = R.string.operation_details_recipient_phone,
                value = phone
            )
        }

        val email = getRecipientEmail(historyRecord.recipient)
        if (email != null) {
            addTitledItem(
                list = items,
                titleRes = R.string.operation_details_recipient_email,
                value = email
            )
        }

        val panFragment = getRecipientPanFragment(historyRecord.recipient)
        if (panFragment != null) {
            addTitledItem(
                list = items,
                titleRes = R.string.operation_details_recipient_pan_fragment,
                value = panFragment
            )
        }

        val login = getRecipientLogin(historyRecord.recipient)
        if (login != null) {
            addTitledItem(
                list = items,
                titleRes = R.string.operation_details_recipient_login,
                value = login
            )
        }

        // The subtitle is inserted only once the rows are known, so it sits above them and is left
        // out for an empty section.
        if (items.isNotEmpty()) {
            items.add(0, OperationSubtitleItem(resources.getString(R.string.operation_details_recipient_title)))
        }

        return items
    }

    /**
     * Builds the authorization-details section of a card operation: card fragment, retrieval
     * reference number, auth code, merchant category code and location. The card fragment is
     * skipped when null and the others when empty; the subtitle is inserted at index 0 only if
     * some row was added.
     */
    private fun createAuthorizationDetailsItems(authorizationDetails: CardAuthorizationDetails): List<DetailsItem> {
        val result = mutableListOf<DetailsItem>()

        val panFragment = authorizationDetails.panFragment
        if (panFragment != null) {
            addTitledItem(
                list = result,
                titleRes = R.string.operation_details_pan,
                value = formatter.formatPan(panFragment)
            )
        }

        authorizationDetails.retrievalReferenceNumber.ifNotEmpty {
            addTitledItem(
                list = result,
                titleRes = R.string.operation_details_retrieval_reference_number,
                value = it
            )
        }

        authorizationDetails.authCode.ifNotEmpty {
            addTitledItem(
                list = result,
                titleRes = R.string.operation_details_auth_code,
                value = it
            )
        }

        authorizationDetails.merchantCategoryCode.ifNotEmpty {
            addTitledItem(
                list = result,
                titleRes = R.string.operation_details_merchant_category_code,
                value = it
            )
        }

        authorizationDetails.location.ifNotEmpty {
            addTitledItem(
                list = result,
                titleRes = R.string.operation_details_location,
                value = it
            )
        }

        // Follows the same pattern as the recipient section: with no detail rows, the whole
        // section, subtitle included, is left out.
        if (result.isNotEmpty()) {
            result.add(
                index = 0,
                element = OperationSubtitleItem(resources.getString(R.string.operation_details_authorization_details_title))
            )
        }

        return result
    }

    private fun getRecipientEmail(recipient: Recipient?): String? {
        return if (recipient is RecipientYandexMoneyEmail) recipient.identifier else null
    }

    /**
     * Wallet-number recipients carry the number in identifier, while phone, email and login
     * recipients carry it in a separate walletNumber field. Any other subtype, or null, returns
     * null.
     */
    private fun getRecipientWalletNumber(recipient: Recipient?): String? {
        return when (recipient) {
            is RecipientYandexMoneyWalletNumber -> recipient.identifier
            is RecipientYandexMoneyPhone -> recipient.walletNumber
            is RecipientYandexMoneyEmail -> recipient.walletNumber
            is RecipientYandexMoneyLogin -> recipient.walletNumber
            else -> null
        }
    }

    private fun getRecipientPhone(recipient: Recipient?): String? {
        return if (recipient is RecipientYandexMoneyPhone) recipient.identifier else null
    }

    private fun getRecipientPanFragment(recipient: Recipient?): String? {
        // The fragment goes through formatPan and is converted to String, so this row uses the
        // same card formatting as the authorization-details section.
        return if (recipient is RecipientBankCard) formatter.formatPan(recipient.panFragment).toString() else null
    }

    private fun getRecipientLogin(recipient: Recipient?): String? {
        return if (recipient is RecipientYandexMoneyLogin) recipient.identifier else null
    }
}
