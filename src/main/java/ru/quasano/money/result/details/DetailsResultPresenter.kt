/*
 * Drives an operation details screen. It builds a list of DetailsItem rows, shows it, and then
 * rewrites that list as the user acts on it. A first set of static rows comes from result data,
 * currency exchange data or a loaded operation. A background load then fetches the history record
 * and adds header, summary, action, offer and detail rows. Every list goes through showData, which
 * stores it in `items`. Later handlers (favourite toggling, accepting or rejecting incoming
 * transfers, autopayment refresh, status changes) map or filter `items` and show the result again,
 * so they depend on the last list shown. Loading starts from finish() only while nothing has been
 * shown. A rejection that needs credentials waits in pendingIncomingTransfer until
 * onFingerprintEnabledChanged runs it or close drops it.
 */
package ru.quasano.money.result.details

import account.AccountProvider
import analytics4.AnalyticsListener
import app.analytics2.AnalyticsArgs
import android.os.Bundle
import app.datetime.format.SleepUtils
import app.injection.details.OperationDetailsCallbacks
import app.injection.details.OperationDetailsView
import app.injection.details.OperationMessages
import app.operation.error.ActionRequiredErrorViewEntity
import app.operation.error.CommonErrorViewEntity
import app.operation.error.IllegalProtectionCodeErrorViewEntity
import app.operation.error.OperationDetailsRepository
import app.operation.error.isEmpty
import api.error.Failure
import api.error.TechnicalFailure
import app.common.action.Runners
import app.utils.extensions.isIn
import details.mappers.OfferIntentsProvider
import details.mappers.OperationActionsProvider
import details.mappers.OperationDetailsMapper
import details.mappers.OperationDigitalGoodsMapper
import details.mappers.OperationItemsMapper
import app.favorites.FavoritesApi
import wq.FavoritesPostSuccessResponse
import app.operation.model.AcceptIncomingTransferAction
import app.operation.model.AutoPaymentAction
import app.operation.model.AutoPaymentCreatedAction
import app.operation.model.AutoPaymentEditedAction
import app.operation.model.CloseAction
import app.operation.model.DetailsHeaderInfoItem
import app.operation.model.DetailsItem
import app.operation.model.DigitalGoodsItem
import app.operation.model.DismissAction
import app.operation.model.DownloadOrderAction
import app.operation.model.EmptyItem
import app.operation.model.FavoriteAction
import app.operation.model.FinishAction
import app.operation.model.CopyAction
import app.operation.model.OfferAdMarkAction
import app.operation.model.OfferClickAction
import app.operation.model.OfferIntentItem
import app.operation.model.OpenLinkAction
import app.operation.model.OperationActionItem
import app.operation.model.OperationDetailsAction
import app.operation.model.PrimaryOperationAction
import app.operation.model.ProgressItem
import app.operation.model.RejectIncomingTransferAction
import app.operation.model.ReloadAction
import app.operation.model.RepeatAction
import app.operation.model.RetryAction
import app.operation.model.SecondaryOperationAction
import app.operation.model.ShareAction
import app.operation.model.SpacerItem
import app.operation.model.SupportAction
import app.operation.model.WebPaymentContinueAction
import offers2.Event
import offers2.Offer
import offers.api.model.OffersResponse
import repository.OfferApiRepository
import api.result.Outcome
import app.operation.params.PaymentOperationParams
import app.operation.params.RepeatMobileOperationParams
import app.operation.params.RepeatOperationParams
import app.operation.params.RepeatParamsProvider
import app.operation.params.RepeatShowcaseOperationParams
import app.operation.params.RepeatTransferOperationParams
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.ShowcaseInfo
import ru.quasano.money.velviren.model.AutoPayment
import ru.quasano.money.client.api.SimpleStatus
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.core.errors.Error
import ru.quasano.money.core.model.Currency
import ru.quasano.money.renreMex.model.CurrencyExchangeDetailsEntity
import ru.quasano.money.model.Operation
import ru.quasano.money.offers.api.model.EventType
import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.quasano.money.offers.details.OfferIntent
import ru.quasano.money.operationDetails.model.AvailableOperationsType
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
import ru.quasano.money.operationDetails.model.StatusType
import ru.quasano.money.payments.model.PaymentFromWeb
import ru.quasano.money.remoteconfig.model.OffersConfig
import ru.quasano.money.result.details.model.OperationIds
import ru.quasano.money.result.details.model.OperationResultData
import api.methods.IncomingTransferAcceptResponse
import api.methods.IncomingTransferRejectResponse
import transferrepository.IncomingTransferRepository
import app.operation.error2.WalletApiFailure

/**
 * Serves as both presenter and OperationDetailsCallbacks, so the view sends every user action back
 * through handleAction. Repository calls are blocking and run inside backgroundExecutor or
 * runWithProgress blocks.
 */
class DetailsResultPresenter(
    private val operationIds: OperationIds,
    private val isOpenedFromHistory: Boolean,
    private val operationResultData: OperationResultData?,
    private val currencyExchangeData: CurrencyExchangeDetailsEntity?,
    private val operationRepository: OperationDetailsRepository,
    internal val favoriteRepository: FavoritesApi,
    private val incomingTransferRepository: IncomingTransferRepository,
    private val offerApiRepository: OfferApiRepository,
    private val repeatOperationParamsRepository: RepeatParamsProvider,
    private val digitalGoodsItemsFactory: OperationDigitalGoodsMapper,
    private val operationActionsItemsFactory: OperationActionsProvider,
    private val operationDetailsItemsFactory: OperationItemsMapper,
    private val offerItemsFactory: OfferIntentsProvider,
    private val headerDetailsItemFactory: OperationDetailsMapper,
    private val accountProvider: AccountProvider,
    private val checkCredentialsRequired: () -> Boolean,
    private val analyticsSender: AnalyticsListener,
    internal val resourceManager: OperationMessages,
    private val isRepeatDetails: Boolean,
    private val shouldStartAccept: Boolean,
    private val getOffersConfig: () -> OffersConfig,
    private val analyticsBundle: Bundle,
    executors: Runners
) : AbstractProgressPresenter<OperationDetailsView>(executors), OperationDetailsCallbacks {

    /**
     * Counts delayed reloads in loadItems. It is only ever incremented, never reset, so after four
     * retries any later failure carrying retryAfter goes straight to failure handling for the rest
     * of this presenter's life.
     */
    private var retryCount = 0
    /**
     * Set by rejectIncomingTransfer when credentials are required. It is consumed by
     * onFingerprintEnabledChanged and cleared by close, so at most one rejection waits at a time.
     */
    private var pendingIncomingTransfer: HistoryRecordIncomingTransfer? = null
    /**
     * The last list passed to showData, and the base that the favourite, action-removal, status
     * and autopayment updates map over. While it is empty, finish() starts a load.
     */
    private var items = listOf<DetailsItem>()
    /**
     * Computed once on first access and never recomputed, even when empty. The first access may
     * run findOperation, a repository load, so whichever caller touches it first pays that cost.
     */
    @get:JvmName("staticItemsValue")
    private val staticItems: List<DetailsItem> by lazy {
        buildInitialItems()
    }
    private val isC2c: Boolean by lazy {
        // True only when the payment form type is exactly "c2c". When result data or any link in
        // the chain is null, it is false.
        operationResultData?.paymentConfirmation?.paymentForm?.type == "c2c"
    }

    private fun buildRecordHeaderItems(historyRecord: HistoryRecord): List<DetailsItem> {
        return headerDetailsItemFactory.mapHistoryRecordDetails(historyRecord)
    }

    private fun buildOperationResultItems(resultData: OperationResultData): List<DetailsItem> {
        return headerDetailsItemFactory.mapResultData(resultData)
    }

    /**
     * Returns offer rows, not operation actions. SBP incoming and outgoing transfers, and payments
     * whose external system is SBP_PAYMENT, get no offers. Every other record type asks
     * buildOffersItems, which may hit the network.
     */
    private fun buildSbpRecordActions(historyRecord: HistoryRecord): List<OfferIntentItem> {
        return when (historyRecord) {
            is HistoryRecordSbpIncomingTransfer -> emptyList()
            is HistoryRecordSbpOutgoingTransfer -> emptyList()
            is HistoryRecordPayment -> {
                if (historyRecord.externalSystemInfo?.type == ExternalSystemType.SBP_PAYMENT) {
                    emptyList()
                } else {
                    buildOffersItems()
                }
            }
            else -> buildOffersItems()
        }
    }

    private fun buildRecordDetailItems(historyRecord: HistoryRecord): List<DetailsItem> {
        return operationDetailsItemsFactory.mapItems(historyRecord)
    }

    private fun buildRecordSummaryItems(historyRecord: HistoryRecord): List<DetailsItem> {
        return headerDetailsItemFactory.mapRecord(historyRecord)
    }

    private fun findOperation(): Operation? {
        // With no historyRecordId nothing is loaded, and a failed load is dropped silently. Either
        // way the caller gets null and buildInitialItems falls through to an empty list.
        val result = operationIds.historyRecordId?.let { operationRepository.loadOperation(it) }
        return (result as? Outcome.Success)?.value
    }

    private fun fetchVelviRen(
        operationId: String,
        onError: ((Failure) -> Unit)? = null
    ): List<AutoPayment>? {
        // Returns the record's autopayment list, or null on failure after handing the failure to
        // onError if one was given. Callers treat null as unknown, so it is not the same as an
        // empty list.
        return when (val result = operationRepository.loadAutopayment(operationId)) {
            is Outcome.Success -> result.value.velviRen
            is Outcome.Failure -> {
                result.error.let { failure ->
                    onError?.invoke(failure)
                }
                null
            }
        }
    }

    private fun fetchOffers(offerPlaceType: OfferPlaceType): Outcome<OffersResponse> {
        // A blocking call. Success and failure are both handled by buildOffersItems, which turns a
        // failure into no offer rows.
        return offerApiRepository.getOfferFeed(1, null, null, placeType = offerPlaceType)
    }

    private fun getStaticItems(): List<DetailsItem> {
        return staticItems
    }

    private fun handleAcceptTransferResult(
        response: Outcome.Success<IncomingTransferAcceptResponse>,
        historyRecord: HistoryRecord
    ) {
        // Only SUCCESS and REFUSED are acted on. A null status and any other status both show the
        // generic technical failure message.
        when (response.value.status) {
            SimpleStatus.SUCCESS -> handleAcceptIncomingTransferSuccess(historyRecord)
            SimpleStatus.REFUSED -> handleAcceptIncomingTransferRefused(
                historyRecord,
                response.value
            )
            null -> {
                val message = resourceManager.getFailureMessage(TechnicalFailure())
                onView { showError(message) }
            }
            else -> {
                val message = resourceManager.getFailureMessage(TechnicalFailure())
                onView { showError(message) }
            }
        }
    }

    /**
     * Called with any successful favourites response. A favourite id is read only when the value
     * is a FavoritesPostSuccessResponse, otherwise it is null. For example, a record whose
     * isEnabled is false, with a response item id "42", shows titled info with its title and "42".
     * It is then copied with favorite = true and favoriteId "42", and its favourite action row is
     * rebuilt.
     */
    internal fun handleFavoriteUpdateResult(
        favoriteUpdateResponse: Outcome.Success<*>,
        historyRecord: HistoryRecord
    ) {
        val favoriteItem =
            (favoriteUpdateResponse.value as? FavoritesPostSuccessResponse)?.favoriteListItem
        val favoriteId = favoriteItem?.id
        if (!historyRecord.isEnabled) {
            val recordTitle = historyRecord.title
            if (favoriteId != null) {
                onView {
                    showTitledInfo(
                        recordTitle,
                        favoriteId
                    )
                }
            }
        }
        // The copy carries the toggled favourite flag, so replaceRecordItems rebuilds the
        // favourite row from the new state rather than from the stale record held by the action.
        val updatedHistoryRecord = historyRecord.copyWithFavoriteId(favoriteId)
        showData(replaceRecordItems(updatedHistoryRecord), false)
        // The removal snackbar depends on the copied record, not the original one.
        if (!updatedHistoryRecord.isEnabled) {
            val message = resourceManager.removedFromFavoritesMessage
            onView {
                showSnackbar(message)
            }
        }
    }

    /**
     * Without static rows there is nothing to fall back on, so the failure becomes an alert.
     * Otherwise the static rows replace whatever is shown, such as the ProgressItem added by
     * showLoadingItem, and the loading state is hidden.
     */
    private fun handleOperationDetailsFailure(failure: Failure) {
        if (getStaticItems().isEmpty()) {
            val message = resourceManager.getFailureMessage(failure)
            onView { showAlert(message) }
        } else {
            showData(getStaticItems(), false)
            onView { hideLoading() }
        }
    }

    private fun acceptIncomingTransfer(historyRecord: HistoryRecord, protectionCode: String) {
        // The accept call blocks inside runWithProgress. Success of the call still needs the
        // response status checked in handleAcceptTransferResult, while transport failures are
        // shown directly.
        runWithProgress {
            val response = incomingTransferRepository.accept(historyRecord.id, protectionCode)
            when (response) {
                is Outcome.Success -> handleAcceptTransferResult(
                    response,
                    historyRecord
                )
                is Outcome.Failure -> {
                    val message = resourceManager.getFailureMessage(response.error)
                    onView { showError(message) }
                }
            }
        }
    }

    private fun handlePaymentFromWeb(action: WebPaymentContinueAction) {
        // Only the WebBrowser variant goes to the view's openLink. WebView and every other variant
        // open through openWebView.
        when (action.paymentFromWeb) {
            is PaymentFromWeb.WebView -> openWebView(action.url)
            is PaymentFromWeb.WebBrowser -> {
                this.onView {
                    this.openLink(action.url)
                }
            }
            else -> openWebView(action.url)
        }
    }

    private fun handleRejectTransferResult(
        response: Outcome.Success<IncomingTransferRejectResponse>,
        historyRecord: HistoryRecord
    ) {
        // On SUCCESS, the primary and secondary actions are removed before the header status
        // becomes CANCELED. Both steps map `items`, and the second one works on the list the first
        // just showed. REFUSED shows an error view built from the response error.
        when (response.value.status) {
            SimpleStatus.SUCCESS -> {
                val message = resourceManager.cancelPaymentMessage
                this.onView {
                    this.showRetry()
                    this.showWarning(message)
                }
                this.removeActionsForRecord(historyRecord)
                this.updateStatusItems(StatusType.CANCELED)
            }
            SimpleStatus.REFUSED -> {
                val entity = CommonErrorViewEntity(response.value.error)
                this.onView { this.showErrorView(entity) }
            }
            null -> {
                val message =
                    this.resourceManager.getFailureMessage(TechnicalFailure())
                this.onView { this.showError(message) }
            }
            else -> {
                val message =
                    this.resourceManager.getFailureMessage(TechnicalFailure())
                this.onView { this.showError(message) }
            }
        }
    }

    private fun handleRepeatPaymentResult(response: Outcome.Success<RepeatOperationParams>) {
        // Mobile, showcase and payment parameters each open their own repeat flow. A transfer with
        // a null or empty repeatToken falls back to repeating the plain operation. Any other
        // parameter type does nothing.
        when (val params = response.value) {
            is RepeatMobileOperationParams -> onView { repeatMobileOperation(params) }
            is RepeatShowcaseOperationParams -> onView { repeatShowcaseOperation(params) }
            is RepeatTransferOperationParams -> {
                if (params.repeatToken.isNullOrEmpty()) {
                    onView { repeatOperation(params.operation) }
                } else {
                    onView { repeatTransfer(params) }
                }
            }
            is PaymentOperationParams ->
                onView { repeatPayment(params) }
        }
    }

    private fun HistoryRecord.copyWithFavoriteId(favoriteId: String?): HistoryRecord {
        // This `when` returns a value, so Kotlin requires it to cover every HistoryRecord subtype.
        // Each branch copies the record with favorite set to the negation of its current
        // isEnabled, which is the state after the toggle, plus the new favourite id (which may be
        // null).
        return when (this) {
            is HistoryRecordPayment -> copy(favorite = !isEnabled, favoriteId = favoriteId)
            is HistoryRecordOutgoingTransfer -> copy(
                favorite = !isEnabled,
                favoriteId = favoriteId
            )
            is HistoryRecordIncomingTransfer -> copy(
                favorite = !isEnabled,
                favoriteId = favoriteId
            )
            is HistoryRecordEvtaTiaCardOperation -> copy(
                favorite = !isEnabled,
                favoriteId = favoriteId
            )
            is HistoryRecordDeposition -> copy(favorite = !isEnabled, favoriteId = favoriteId)
            is HistoryRecordCurrencyExchange -> copy(
                favorite = !isEnabled,
                favoriteId = favoriteId
            )
            is HistoryRecordSbpIncomingTransfer -> copy(
                favorite = !isEnabled,
                favoriteId = favoriteId
            )
            is HistoryRecordSbpOutgoingTransfer -> copy(
                favorite = !isEnabled,
                favoriteId = favoriteId
            )
            is HistoryRecordUnknown -> copy(favorite = !isEnabled, favoriteId = favoriteId)
            is HistoryRecordForcedWithdrawal -> copy(
                favorite = !isEnabled,
                favoriteId = favoriteId
            )
        }
    }

    private fun isC2cPayment(): Boolean {
        return isC2c
    }

    private fun loadItems(refresh: Boolean) {
        // The whole load runs on the background executor. It starts from the static rows, and on
        // success fillFullItems may replace them with header rows and then appends the record's
        // rows.
        backgroundExecutor load@{
            val fullItems = mutableListOf<DetailsItem>()
            fullItems.addAll(getStaticItems())
            val historyRecord = when (val recordResponse = operationRepository.loadHistoryRecord(
                operationIds.historyRecordId,
                operationIds.paymentId,
                operationIds.transferHistoryId,
                operationIds.currencyExchangeId
            )) {
                is Outcome.Success -> {
                    fillFullItems(fullItems, recordResponse)
                    recordResponse.value
                }
                is Outcome.Failure -> {
                    val error = recordResponse.error
                    val retryAfter =
                        if (error is WalletApiFailure) error.retryAfter else null
                    // A failure is final when the server gives no retryAfter or four retries have
                    // already happened. Counting retryCount 0, 1, 2, 3 gives four delayed reloads,
                    // and the fifth failure goes to handleOperationDetailsFailure.
                    if (retryAfter == null || retryCount >= 4) {
                        handleOperationDetailsFailure(error)
                        return@load
                    }
                    // the server asked to wait: sleep for the given delay and load again
                    retryCount++
                    SleepUtils.sleep(retryAfter.toLong())
                    // The retry schedules a new background load with refresh false, so a retried
                    // load never auto-starts the primary action. This pass carries on with a null
                    // record and shows only the static rows meanwhile.
                    loadItems(false)
                    null
                }
            }
            // A returnUrl in the result data marks the list as a web payment continuation for the
            // view.
            showData(fullItems, operationResultData?.returnUrl != null)
            if (historyRecord != null) {
                // Auto-start happens only on a refresh load (finish passes shouldStartAccept) and
                // only when the actions factory supports the record. PrimaryOperationAction then
                // acts only on incoming transfers.
                if (refresh && operationActionsItemsFactory.supportsRecord(historyRecord)) {
                    handleAction(PrimaryOperationAction(historyRecord))
                }
            }
        }
    }

    private fun buildOffersItems(): List<OfferIntentItem> {
        // When the remote config turns the feature off, no request or impression is made.
        if (!getOffersConfig.invoke().featureEnabled) {
            return emptyList()
        }

        val offerPlaceType = if (isOpenedFromHistory) {
            OfferPlaceType.PAYMENT_DETAILS
        } else {
            OfferPlaceType.SUCCESS_PAYMENT
        }
        // Only the first offer in the feed is used. Its impression is reported before the intent
        // rows are built, so every successful load with offers sends one impression.
        return when (val offersResult = fetchOffers(offerPlaceType)) {
            is Outcome.Success -> {
                val offer = offersResult.value
                if (offer.items.isNotEmpty()) {
                    val item = offer.items.first()
                    val impressionId = offer.impressionId
                    sendOfferImpression(item, impressionId, offerPlaceType)
                    offerItemsFactory.createIntents(item, impressionId, offerPlaceType)
                } else {
                    emptyList()
                }
            }
            is Outcome.Failure -> emptyList()
        }
    }

    private fun buildInitialItems(): List<DetailsItem> {
        // The sources are tried in order, and the first non-null mapping wins: result data, then
        // currency exchange data, then a loaded operation. `?:` falls through only on null, so an
        // empty list from result data still stops the chain. When every source is null the list
        // stays empty.
        return mutableListOf<DetailsItem>().apply {
            (operationResultData?.let { buildOperationResultItems(it) }
                ?: currencyExchangeData?.let { buildCurrencyExchangeItems(it) }
                ?: findOperation()?.let { buildOperationItems(it) })?.let { items -> addAll(items) }
        }
    }

    private fun replaceRecordItems(updatedHistoryRecord: HistoryRecord): List<DetailsItem> {
        // Only OperationActionItem rows holding a FavoriteAction are rebuilt for the updated
        // record. Every other row is kept as shown.
        return items.map { item ->
            if (item is OperationActionItem && item.action is FavoriteAction) {
                operationActionsItemsFactory.favoritesAction(updatedHistoryRecord)
            } else {
                item
            }
        }
    }

    private fun handleAcceptIncomingTransferRefused(
        historyRecord: HistoryRecord,
        incomingTransferAccept: IncomingTransferAcceptResponse
    ) {
        // EXT_ACTION_REQUIRED assumes the response carries extActionUri, and `!!` throws
        // otherwise. A wrong protection code shows how many attempts remain. ALREADY_REJECTED also
        // drops the accept and reject actions. Any other error shows the technical failure
        // message.
        when (incomingTransferAccept.error) {
            Error.EXT_ACTION_REQUIRED -> {
                val entity = ActionRequiredErrorViewEntity(
                    incomingTransferAccept.error,
                    incomingTransferAccept.extActionUri!!
                )
                this.onView { this.showErrorView(entity) }
            }
            Error.ILLEGAL_PARAM_PROTECTION_CODE -> {
                val entity = IllegalProtectionCodeErrorViewEntity(
                    incomingTransferAccept.error,
                    incomingTransferAccept.protectionCodeAttemptsAvailable
                )
                this.onView { this.showErrorView(entity) }
            }
            Error.LIMIT_EXCEEDED -> {
                val whenError = this.resourceManager.limitExceededMessage
                this.onView { this.showError(whenError) }
            }
            Error.ALREADY_REJECTED -> {
                this.removeActionsForRecord(historyRecord)
                val alreadyPayedError =
                    CommonErrorViewEntity(incomingTransferAccept.error)
                this.onView { this.showErrorView(alreadyPayedError) }
            }
            else -> {
                val technicalFailure =
                    this.resourceManager.getFailureMessage(TechnicalFailure())
                this.onView { this.showError(technicalFailure) }
            }
        }
    }

    private fun handleAcceptIncomingTransferSuccess(historyRecord: HistoryRecord) {
        // The actions are removed before the status update, because both rewrite `items` and the
        // status mapping must see the list without the accept and reject rows.
        removeActionsForRecord(historyRecord)
        updateStatusItems(StatusType.SUCCEEDED)
        val acceptSuccessMessage = resourceManager.acceptPaymentMessage
        onView {
            showRetry()
            showWarning(acceptSuccessMessage)
        }
    }

    private fun openWebView(url: String) {
        onView { openBrowser(url) }
    }

    private fun processOffers(offerIntent: OfferIntent) {
        analyticsSender.onEvent(AnalyticsEvent("getBonus"))
        // Each offer click is reported as "getBonus" before it is handled. URL offers open their
        // accept URL as a web page, and other offers are passed whole to the view's openOffer.
        if (offerIntent.offer.isUrlOffer) {
            val accept = offerIntent.offer.acceptUrl ?: ""
            onView { openWebPage(accept) }
        } else {
            this.onView {
                openOffer(
                    offerIntent
                )
            }
        }
    }

    // when credentials are required, the transfer is rejected in onFingerprintEnabledChanged
    private fun rejectIncomingTransfer(historyRecord: HistoryRecord) {
        // The cast assumes only incoming transfers reach this path and throws for any other record
        // type. While the rejection waits for credentials, the view shows its empty state.
        if (checkCredentialsRequired.invoke()) {
            pendingIncomingTransfer = historyRecord as HistoryRecordIncomingTransfer
            this.onView { this.showEmptyState() }
        } else {
            this.rejectTransfer(historyRecord)
        }
    }

    private fun rejectTransfer(historyRecord: HistoryRecord) {
        // Performs the rejection without any credential check. Status handling happens in
        // handleRejectTransferResult, and transport failures are shown directly.
        runWithProgress {
            val response = incomingTransferRepository.reject(historyRecord.id)
            when (response) {
                is Outcome.Success -> handleRejectTransferResult(response, historyRecord)
                is Outcome.Failure -> {
                    val message = resourceManager.getFailureMessage(response.error)
                    onView { showError(message) }
                }
            }
        }
    }

    private fun List<DetailsItem>.filterOutActions(vararg actions: OperationDetailsAction): List<DetailsItem> {
        // Drops every OperationActionItem whose action isIn the given actions and keeps all other
        // rows, including non-action rows.
        return filter { detailsItem ->
            !(detailsItem is OperationActionItem && detailsItem.action.isIn(*actions))
        }
    }

    private fun removeActionsForRecord(historyRecord: HistoryRecord) {
        // Builds fresh Primary and Secondary actions for the record only to match against, then
        // shows the filtered list.
        showData(
            items.filterOutActions(
                PrimaryOperationAction(historyRecord),
                SecondaryOperationAction(historyRecord)
            ),
            false
        )
    }

    private fun repeatPayment(historyRecord: HistoryRecord) {
        runWithProgress {
            // Assumes an account is present, since `!!` throws otherwise. The repeat parameters
            // are built from the account number and the record, and a failure shows its message.
            val accountId = accountProvider.account!!.accountNumber
            when (val params = repeatOperationParamsRepository.createRepeatParams(accountId, historyRecord)) {
                is Outcome.Success -> handleRepeatPaymentResult(params)
                is Outcome.Failure -> {
                    val message = resourceManager.getFailureMessage(params.error)
                    onView { showError(message) }
                }
            }
        }
    }

    private fun resolveIncomingTransferAcceptAction(historyRecord: HistoryRecordIncomingTransfer) {
        // Runs on the background executor. Anonymous accounts get an identification message
        // instead. A hold by system limits is accepted at once without asking the user. Any other
        // pending reason hands the record to the view's showRecordDetails.
        backgroundExecutor {
            if (accountProvider.account!!.accountInfo.accountStatus == AccountStatus.ANONYMOUS) {
                onView { showIdentificationRequiredMessage() }
            } else {
                val holdType = historyRecord.pendingReason
                if (holdType is HoldBySystemLimits) {
                    acceptIncomingTransfer(historyRecord, "")
                } else {
                    onView { showRecordDetails(historyRecord) }
                }
            }
        }
    }

    internal fun sendFavoriteAnalytics(isFavorite: Boolean, patternId: String?) {
        // Showcase info from the analytics bundle wins. Otherwise patternId is parsed as a Long,
        // and an empty, null or non-numeric id gives no showcase info. For example, "123" gives
        // ShowcaseInfo(123), while "abc" gives null.
        val showcaseInfo = AnalyticsArgs.getShowcaseInfo(analyticsBundle)
            ?: if (patternId.isNullOrEmpty()) {
                null
            } else {
                try {
                    ShowcaseInfo(patternId.toLong())
                } catch (e: NumberFormatException) {
                    null
                }
            }
        // The event name follows the target state. isFavorite true means an add, so
        // "addToFavorites" is sent.
        val event = if (isFavorite) {
            AnalyticsEvent("addToFavorites")
        } else {
            AnalyticsEvent("removeFromFavorites")
        }
        event.addParameter(AnalyticsArgs.getReferrerInfo(analyticsBundle))
            .addParameter(AnalyticsArgs.getCategoryLevel(analyticsBundle))
            .addParameter(AnalyticsArgs.getPaymentFormType(analyticsBundle))
            .addParameter(showcaseInfo)
        analyticsSender.onEvent(event)
    }

    private fun sendOfferImpression(
        offer: Offer,
        impressionId: String,
        offerPlaceType: OfferPlaceType
    ) {
        // Reports a single viewable impression for the shown offer, tied to the feed's
        // impressionId. The call's result is not checked.
        val offerEvent = Event(
            EventType.VIEWABLE_IMPRESSION,
            offer.id,
            0,
            offerPlaceType
        )
        offerApiRepository.sendImpressions(
            impressionId,
            listOf(offerEvent)
        )
    }

    /**
     * Runs a view command of a helper outside the presenter on the attached view.
     */
    internal fun updateView(command: (OperationDetailsView) -> Unit) {
        onView(command)
    }

    private fun showData(items: List<DetailsItem>, isWebPaymentContinue: Boolean) {
        // This is the only place `items` is assigned, so `items` always matches the last list sent
        // to showItems. The handlers that rewrite rows rely on that.
        this.items = items
        onView { showItems(items, isWebPaymentContinue) }
    }

    private fun showLoadingItem() {
        // The ProgressItem stays at the end until a load result or failure replaces the whole
        // list.
        showData(getStaticItems() + listOf(ProgressItem), false)
    }

    private fun updateAutoPaymentActionItem(
        operationId: String,
        currencyCode: String,
        onSuccess: () -> Unit,
        onError: (Failure) -> Unit
    ) {
        // Reloads the autopayment list and rebuilds every AutoPaymentAction row from it. The rows
        // are rebuilt even when the fetch fails, and then get a null list after onError has run.
        // onSuccess runs only when the fetch returned a list.
        runWithProgress {
            val velviRen = fetchVelviRen(operationId) { failure -> onError.invoke(failure) }
            showData(items.map { item ->
                if (item is OperationActionItem && item.action is AutoPaymentAction) {
                    operationActionsItemsFactory.createAutoPaymentAction(velviRen, operationId, currencyCode)
                } else {
                    item
                }
            }, false)
            if (velviRen != null) {
                onSuccess.invoke()
            }
        }
    }

    private fun updateFavorite(historyRecord: HistoryRecord) {
        runWithProgress {
            // The analytics flag is the state after the toggle. The scid is sent only for
            // payments.
            val isFavorite = !historyRecord.isEnabled
            sendFavoriteAnalytics(isFavorite, (historyRecord as? HistoryRecordPayment)?.scid?.toString())
            // A favourite record is removed under its favourite id; any other record is added by
            // its history id. Without a favourite id there is nothing to remove.
            val response = if (historyRecord.isEnabled) {
                historyRecord.favoriteId?.let { favoriteRepository.getOperationTemplate(it) }
            } else {
                favoriteRepository.getRepeatInfo(historyRecord.id, null)
            }
            // A null response means there was no favourite id to remove with, so nothing is shown.
            when (response) {
                is Outcome.Success<*> -> handleFavoriteUpdateResult(response, historyRecord)
                is Outcome.Failure -> {
                    val message = resourceManager.getFailureMessage(response.error)
                    onView { showError(message) }
                }
                null -> Unit
            }
        }
    }

    private fun updateStatusItems(status: StatusType) {
        // Replaces every DetailsHeaderInfoItem with the row mapped for the new status. When the
        // mapper returns null, the old header row is kept.
        showData(items.map { item ->
            if (item is DetailsHeaderInfoItem) {
                headerDetailsItemFactory.mapStatus(status) ?: item
            } else {
                item
            }
        }, false)
    }

    private fun fillFullItems(
        fullItems: MutableList<DetailsItem>,
        recordResponse: Outcome.Success<HistoryRecord>
    ) {
        val record = recordResponse.value
        // Non-empty header rows replace the static rows built earlier, and an empty header list
        // keeps them.
        buildRecordHeaderItems(record).takeIf { it.isNotEmpty() }?.let { headerItems ->
            fullItems.clear()
            fullItems.addAll(headerItems)
        }
        // The row order after the header is fixed: record summary, repeat/favourite rows, digital
        // goods, a spacer, operation action rows, offers, detail rows, and a trailing EmptyItem
        // when a returnUrl exists.
        fullItems.addAll(buildRecordSummaryItems(record))
        fullItems.addAll(buildFavoriteItems())
        fullItems.addAll(buildSummaryItems(record))
        fullItems.add(SpacerItem)
        fullItems.addAll(buildAutoPaymentItems(record))
        fullItems.addAll(buildSbpRecordActions(record))
        fullItems.addAll(buildRecordDetailItems(record))
        if (operationResultData?.returnUrl != null) {
            fullItems.add(EmptyItem)
        }
    }

    private fun confirmIncomingTransferReject(historyRecord: HistoryRecord) {
        // Only shows the record for confirmation. The rejection itself starts later, from a
        // RejectIncomingTransferAction.
        this.onView { this.showRecord(historyRecord) }
    }

    private fun buildAutoPaymentItems(historyRecord: HistoryRecord): List<OperationActionItem> {
        val availableOperations = historyRecord.availableOperations
        // Autopayments are fetched only when the record offers AUTO_PAYMENTS. A failed fetch
        // passes null, without reporting the error.
        return if (availableOperations.contains(AvailableOperationsType.AUTO_PAYMENTS)) {
            operationActionsItemsFactory.createOperationActionsItems(
                historyRecord,
                fetchVelviRen(historyRecord.id)
            )
        } else {
            operationActionsItemsFactory.createOperationActionsItems(historyRecord)
        }
    }

    private fun buildFavoriteItems(): List<DetailsItem> {
        // Built from the isRepeatDetails flag alone, so the same rows are added for every loaded
        // record.
        return headerDetailsItemFactory.mapRepeatDetails(isRepeatDetails)
    }

    private fun buildSummaryItems(historyRecord: HistoryRecord): List<DigitalGoodsItem> {
        return digitalGoodsItemsFactory.createDigitalGoodItems(historyRecord)
    }

    private fun buildCurrencyExchangeItems(data: CurrencyExchangeDetailsEntity): List<DetailsItem> {
        return headerDetailsItemFactory.mapCurrencyExchange(data)
    }

    private fun buildOperationItems(data: Operation): List<DetailsItem> {
        return headerDetailsItemFactory.mapOperation(data)
    }

    override fun finish() {
        // Loads only while nothing has been shown. For example, a c2c payment whose static rows
        // attachView already showed skips the load. A refresh load passes shouldStartAccept, so
        // the primary action may auto-start.
        if (items.isEmpty()) {
            showLoadingItem()
            loadItems(shouldStartAccept)
        }
    }

    override fun onFingerprintEnabledChanged(enabledByFingerprint: Boolean) {
        // The enabledByFingerprint flag is ignored. Any waiting rejection runs now and is then
        // cleared, so it runs once.
        val pendingIncomingTransferSave = pendingIncomingTransfer
        pendingIncomingTransferSave?.let {
            rejectTransfer(pendingIncomingTransferSave)
            pendingIncomingTransfer = null
        }
    }

    override fun attachView(view: OperationDetailsView) {
        super.attachView(view)

        // Only c2c payments, or screens with no operation ids, show the static rows on attach.
        // Everything else waits for finish() to load, because a non-empty `items` would stop that
        // load.
        if (isC2cPayment() || operationIds.isEmpty()) {
            showData(getStaticItems(), false)
        } else {
            return
        }
    }

    override fun handleAction(action: OperationDetailsAction) {
        // Every user action from the view enters here. Most branches either call the view directly
        // or start a blocking call inside backgroundExecutor or runWithProgress.
        when (action) {
            is SupportAction -> this.onView { this.openOperation(action.operationId) }
            is DownloadOrderAction -> this.onView { this.showRecordById(action.recordId) }
            is FavoriteAction -> updateFavorite(action.historyRecord)
            is CloseAction -> {
                // Waits briefly in the background before showing the added-to-favourites snackbar.
                backgroundExecutor {
                    SleepUtils.sleep(300)
                    val message = resourceManager.addedToFavoritesMessage
                    this.onView {
                        showSnackbar(message)
                    }
                }
            }
            is RepeatAction -> repeatPayment(action.historyRecord)
            is AutoPaymentAction -> {
                val velviRen = action.velviRen
                // When an autopayment with elsaRoEnabled exists, that autopayment is shown.
                // Otherwise the view is asked to set one up for the record's id and currency.
                val autoPayment = velviRen?.firstOrNull { it.elsaRoEnabled }
                if (autoPayment != null) {
                    this.onView { this.showAutoPayment(autoPayment) }
                } else {
                    val historyRecordCurrencyCode = Currency.valueOf(action.historyRecordCurrencyCode)
                    val operationId = action.historyRecordId
                    this.onView { this.showOperationCurrency(operationId, historyRecordCurrencyCode) }
                }
            }
            is AutoPaymentCreatedAction -> {
                // After creation, the autopayment row is refreshed from the server, and the
                // by-date message is read and shown only when that refresh returned a list.
                updateAutoPaymentActionItem(
                    action.historyRecordId,
                    action.historyRecordCurrencyCode,
                    {
                        val message = resourceManager.autoPaymentByDateMessage
                        this.onView { this.showSnackbar(message) }
                    },
                    { failure ->
                        val failureMessage = this.resourceManager.getFailureMessage(failure)
                        this.onView { this.showError(failureMessage) }
                    }
                )
            }
            is AutoPaymentEditedAction -> {
                val message = resourceManager.autoPaymentEditMessage
                // The edit message is read before the refresh starts, but it is shown only if the
                // refresh returns a list.
                updateAutoPaymentActionItem(
                    action.historyRecordId,
                    action.historyRecordCurrencyCode,
                    { this.onView { this.showSnackbar(message) } },
                    { failure ->
                        val failureMessage = this.resourceManager.getFailureMessage(failure)
                        this.onView { this.showError(failureMessage) }
                    }
                )
            }
            is DismissAction -> this.onView { this.close() }
            is ShareAction -> this.onView { this.showContent(action.text) }
            is PrimaryOperationAction -> {
                val historyRecord = action.historyRecord
                // Primary actions on every other record type are ignored here.
                if (historyRecord is HistoryRecordIncomingTransfer) {
                    resolveIncomingTransferAcceptAction(historyRecord)
                }
            }
            is AcceptIncomingTransferAction -> acceptIncomingTransfer(
                action.historyRecord,
                action.protectionCode
            )
            is SecondaryOperationAction -> confirmIncomingTransferReject(action.historyRecord)
            is RejectIncomingTransferAction -> rejectIncomingTransfer(action.historyRecord)
            is OfferClickAction -> processOffers(action.offerIntent)
            is OpenLinkAction -> this.onView { this.openUrl(action.url) }
            is CopyAction -> {
                val copyToClipboardMessage = resourceManager.copiedToClipboardMessage
                // Shows the copied value and a clipboard confirmation together.
                this.onView {
                    this.showValue(action.value)
                    this.showWarning(copyToClipboardMessage)
                }
            }
            is ReloadAction -> {
                this.onView { this.showLoading() }
                // Reload does not use the retry counter's refresh path, so it never auto-starts
                // the primary action.
                loadItems(false)
            }
            is RetryAction -> {
                // With no static rows, a full progress view is shown. Otherwise the static rows
                // stay visible with a loading row under them until the new load finishes.
                this.onView { this.finishScreen() }
                if (getStaticItems().isEmpty()) {
                    this.onView { this.showProgress() }
                } else {
                    showLoadingItem()
                }
                loadItems(false)
            }
            is WebPaymentContinueAction -> handlePaymentFromWeb(action)
            is OfferAdMarkAction -> this.onView(HandleActionMerchantInfo(action))
            is FinishAction -> this.onView { this.finishScreen() }
        }
    }

    override fun close() {
        // Drops a waiting rejection so that a later fingerprint callback does nothing.
        pendingIncomingTransfer = null
    }
}
