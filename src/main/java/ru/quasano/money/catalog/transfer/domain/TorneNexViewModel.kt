/*
 * Builds and drives the state of a transfers catalog screen from recipient options, account
 * status, citizenship limits and recent operations. On first start, loadData runs loadRecipients
 * on a background runner. That call chains through buildRecipientItems, addIdentificationItems and
 * addOperationItems, which fill two mutable lists and finally post a Content state. User actions
 * go through onAction, which handles them only in Content, Progress or Error states. In Content, a
 * tap clears the matching view mark in storage, re-emits Content, then posts a one-shot navigation
 * state. In Progress or Error, only TryAgain is handled, and it restarts the load.
 */
package ru.quasano.money.catalog.transfer.domain

import account.AccountProvider
import analytics4.AnalyticsListener
import app.content.IdentificationInfo
import app.content.LimitAmount
import app.common.action.Runners
import app.utils.extensions.isIn
import api.error.Failure
import api.error.TechnicalFailure
import api.error.TechnicalFailure2
import identification.data.CitizenshipRepository
import livedata.TrackedLiveData
import app.remoteconfig.MarkedViewsStorage
import operation.history3.OperationHistoryRepository
import app.transfer.model.isAvailable
import app.transfer.model.isUnavailable
import api.result.Outcome
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.catalog.transfer.TorneNex
import ru.quasano.money.immutable.content.model.LimitType
import ru.quasano.money.immutable.content.model.StatusType
import ru.quasano.money.model.OperationHistory
import ru.quasano.money.model.OperationParcelable
import ru.quasano.money.remoteconfig.model.SelectedViewId
import ru.quasano.money.transfers.api.model.RecipientType
import ru.quasano.money.transfers.api.model.RecipientTypeOption
import transfer.options.TransferApiRepository

class TorneNexViewModel(
    initialState: TorneNex.State?,
    initialAction: TorneNex.Action?,
    private val transferApiRepository: TransferApiRepository,
    private val identificationInfoRepository: CitizenshipRepository,
    private val accountProvider: AccountProvider,
    private val operationHistoryRepository: OperationHistoryRepository,
    private val markedViewsLocalStorage: MarkedViewsStorage,
    private val executors: Runners,
    private val getTransfersToSngEnabled: () -> Boolean,
    private val analyticsSender: AnalyticsListener,
) : CatalogTransferBaseViewModel() {

    /**
     * A restored state is reused as is; otherwise the screen starts in Progress until loadData
     * posts Content or Error.
     */
    override val state: TrackedLiveData<TorneNex.State> = initialState?.let { TrackedLiveData(it) } ?: createInitialState()
    /**
     * Holds the last replayable action; handleErrorAction stores TryAgain here, and init replays
     * any initialAction through onAction.
     */
    val actionState: TrackedLiveData<TorneNex.Action> = initialAction?.let { TrackedLiveData(it) } ?: TrackedLiveData()
    /**
     * Read once on first use and cached for the life of the view model, so a status change is not
     * seen until a new instance is created; every builder and show method branches on this value.
     */
    private val accountStatus: AccountStatus by lazy {
        accountProvider.account!!.accountInfo.accountStatus
    }

    /**
     * Sent as patternId in the TransferToAlphaBank navigation state.
     */
    private val alfaBankNumber = "1881"
    /**
     * Sent as patternId in the TransferToQiwi navigation state.
     */
    private val qiwiNumber = "97186"

    init {
        // An initial action wins over an initial state. With no saved state and a TryAgain action,
        // state is Progress, so onAction routes to handleErrorAction and reloads. With neither
        // argument, data loads directly.
        if (initialAction != null) {
            onAction(initialAction)
        } else if (initialState == null) {
            loadData()
        }
    }

    override fun onAction(action: TorneNex.Action) {
        // Any other state value, such as a navigation state posted by handleContentAction, makes
        // this call ignore the action.
        val value = state.value
        if (value is TorneNex.State.Content) {
            handleContentAction(value, action)
        } else if (value is TorneNex.State.Progress || value is TorneNex.State.Error) {
            handleErrorAction(action)
        }
    }

    private fun createInitialState(): TrackedLiveData<TorneNex.State> {
        return TrackedLiveData(
            TorneNex.State.Progress
        )
    }

    private fun isTransfersToSngEnabled(): Boolean {
        return getTransfersToSngEnabled()
    }

    private fun isViewEnabled(selectedView: SelectedViewId): Boolean {
        return markedViewsLocalStorage.isEnabled(selectedView)
    }

    private fun loadData() {
        // The whole load chain runs off the main thread, which is why every state update on this
        // path uses postValue rather than setting value.
        executors.backgroundRunner.invoke {
            loadRecipients()
        }
    }

    /**
     * Builds the invoice items anew from mark storage on every load, so a mark cleared by
     * markSelectedView shows up here only after the next load.
     */
    private fun createRecipientItems(): List<Item> {
        val recipientFundraising = RecipientFundraisingItem(
            isSelected = isViewEnabled(SelectedViewId.CATALOG_TRANSFERS_FUNDRAISING),
        )
        val recipientRequestMoney = RecipientRequestMoneyItem(
            isSelected = isViewEnabled(SelectedViewId.CATALOG_TRANSFERS_REQUEST_MONEY),
        )
        return listOf<RecipientItem>(recipientFundraising, recipientRequestMoney)
    }

    private fun mapFailure(error: Failure): TorneNexFailure {
        // Only the ErrorTechnicalFailure subtype maps to the network connection failure; every
        // other Failure becomes the generic technical failure.
        return if (error is TechnicalFailure2.ErrorTechnicalFailure) {
            TorneNexFailure.NetworkConnectionFailure
        } else {
            TorneNexFailure.TechnicalFailure
        }
    }

    private fun addIdentificationItems(
        availableItems: MutableList<Item>,
        otherItems: MutableList<Item>,
    ) {
        // Citizenship limits are fetched only when accountStatus.isIn() is false. On a fetch
        // failure, the limit rows are skipped but the screen still loads, because every branch
        // ends in addOperationItems.
        if (accountStatus.isIn().not()) {
            when (val result = identificationInfoRepository.getCitizenships()) {
                is Outcome.Success<List<IdentificationInfo>> -> {
                    // Limit rows are added before the operation rows, so otherItems ends with the
                    // limits block and then the last-operations block.
                    addLimitTitles(
                        identificationInfoItems = result.value,
                        items = otherItems
                    )
                    addOperationItems(availableItems, otherItems)
                }

                is Outcome.Failure -> {
                    addOperationItems(availableItems, otherItems)
                }
            }
        } else {
            addOperationItems(availableItems, otherItems)
        }
    }

    private fun addOperationItems(
        availableItems: MutableList<Item>,
        otherItems: MutableList<Item>,
    ) {
        // Passes 5 as the count. A failed history request is ignored and Content is still posted,
        // just without operation rows.
        when (val result = operationHistoryRepository.getLastOperations(5)) {
            is Outcome.Success<OperationHistory> -> {
                val operations = result.value.operations?.map {
                    OperationItem(OperationParcelable(it))
                } ?: emptyList()
                // The title is added only when at least one operation exists, so an empty or null
                // list adds no header.
                if (operations.isNotEmpty()) {
                    otherItems.add(LastOperationsTitle)
                    otherItems.addAll(operations)
                }
            }

            is Outcome.Failure -> {
            }
        }
        // Posting Content here ends every successful load, so this method must stay last in the
        // chain.
        state.postValue(
            TorneNex.State.Content(
                availableItems = availableItems,
                invoiceItems = createRecipientItems(),
                otherItems = otherItems
            )
        )
    }

    private fun loadRecipients() {
        when (val result = transferApiRepository.recipientTypeOptions()) {
            is Outcome.Success<List<RecipientTypeOption>> -> {
                val available = mutableListOf<Item>()
                val otherItems = mutableListOf<Item>()
                // Fills both lists before addIdentificationItems appends limits and operations to
                // otherItems and posts the final state.
                buildRecipientItems(
                    recipients = result.value,
                    availableItems = available,
                    otherItems = otherItems
                )
                addIdentificationItems(available, otherItems)
            }

            is Outcome.Failure -> {
                // A failed recipient options request is the only path that posts Error; it skips
                // limits and operations entirely.
                state.postValue(
                    TorneNex.State.Error(
                        failure = mapFailure(result.error)
                    )
                )
            }
        }
    }

    private fun sendAnalyticsEvent(eventName: String) {
        analyticsSender.onEvent(
            AnalyticsEvent(eventName)
        )
    }

    /**
     * Writes the cleared mark to storage first, then returns a copy of items with only the
     * RecipientItem whose viewId matches set to unselected. Non-recipient items and other
     * recipients pass through unchanged.
     */
    private fun markSelectedView(
        items: List<Item>,
        selectedView: SelectedViewId
    ): List<Item> {
        markedViewsLocalStorage.disable(selectedView)
        return items.map {
            if (it is RecipientItem && it.viewId == selectedView) {
                it.withSelected(false)
            } else {
                it
            }
        }
    }

    private fun addAvailableRecipientItems(
        recipients: List<RecipientTypeOption>,
        items: MutableList<Item>,
    ) {
        // Each available option adds items in the order YOO_MONEY, wallet-to-card, card-to-card.
        // For example, available options [BANK_CARD, LINKED_BANK_CARD] yield one wallet-to-card
        // item and one card-to-card item: the second option finds the wallet-to-card item already
        // present and adds nothing.
        recipients.filter { it.isAvailable }.forEach { option ->
            if (option.type == RecipientType.YOO_MONEY) {
                items.add(
                    RecipientWalletItem(
                        isSelected = isViewEnabled(SelectedViewId.CATALOG_TRANSFERS_WALLET),
                    )
                )
            }
            if (option.type.isIn(RecipientType.BANK_CARD, RecipientType.LINKED_BANK_CARD)) {
                val walletToCardItems: List<RecipientWalletToCardItem> =
                    items.filterIsInstance<RecipientWalletToCardItem>()
                // This check keeps the wallet-to-card item to one copy when both card option types
                // are available.
                if (walletToCardItems.isEmpty()) {
                    items.add(
                        RecipientWalletToCardItem(
                            isSelected = isViewEnabled(SelectedViewId.CATALOG_TRANSFERS_WALLET_TO_CARD),
                        )
                    )
                }
            }
            if (option.type == RecipientType.BANK_CARD) {
                items.add(
                    RecipientCardToCardItem(
                        isSelected = isViewEnabled(SelectedViewId.CATALOG_TRANSFERS_CARD_TO_CARD),
                    )
                )
            }
        }

        // The phone item is added once, after all per-option items, if any available option is SBP
        // or VISA_ALIAS_PHONE.
        val hasRecipientByPhone = recipients.filter { it.isAvailable }.map { it.type }
            .any {
                it.isIn(RecipientType.SBP, RecipientType.VISA_ALIAS_PHONE)
            }
        if (hasRecipientByPhone) {
            items.add(
                RecipientByPhoneItem(
                    isSelected = isViewEnabled(SelectedViewId.CATALOG_TRANSFERS_PHONE_NUMBER),
                )
            )
        }
    }

    private fun addTransferLimitItem(item: LimitAmount, items: MutableList<Item>) {
        // An amount with a null title is dropped without a placeholder.
        item.title?.let {
            items.add(
                TransferLimitsItem(
                    title = it,
                    amount = item.amount
                )
            )
        }
    }

    private fun addPeerToPeerLimits(
        identificationInfo: IdentificationInfo,
        titleItem: Item,
        items: MutableList<Item>,
    ) {
        // Only the first limit of the peer-to-peer type is used. The title row is added whenever
        // its amount list is non-empty, even if every amount is later dropped for a null title.
        // For example, amounts [titled, untitled] give the title plus one limit row.
        identificationInfo.limits.firstOrNull { limit ->
            limit.type == LimitType.PEER_TO_PEER_TRANSFER
        }?.amounts?.apply {
            if (this.isNotEmpty()) items.add(titleItem)
            this.forEach {
                addTransferLimitItem(it, items)
            }
        }
    }

    private fun addProviderRecipientItems(items: MutableList<Item>) {
        // Anonymous accounts never get these enabled provider items; addOtherRecipientItems adds
        // disabled versions of them instead.
        if (accountStatus != AccountStatus.ANONYMOUS) {
            items.add(
                RecipientQiwiItem(
                    isSelected = isViewEnabled(SelectedViewId.CATALOG_TRANSFERS_QIWI),
                )
            )
        }
        // Needs both the remote switch and a non-anonymous status; the switch lambda is called on
        // every check.
        if (isTransfersToSngEnabled() && accountStatus != AccountStatus.ANONYMOUS) {
            items.add(
                RecipientSngBankCardItem(
                    isSelected = isViewEnabled(SelectedViewId.CATALOG_TRANSFERS_OTHER_COUNTRIES),
                )
            )
        }
        // Depends only on the account's additionalServices containing this key, independent of
        // accountStatus; a null service list counts as absent.
        if (accountProvider.account!!.accountInfo.additionalServices?.contains("link_alfabank") == true) {
            items.add(
                RecipientAlphaBankItem(
                    isSelected = isViewEnabled(SelectedViewId.CATALOG_TRANSFERS_ALFA_CLICK),
                )
            )
        }
    }

    private fun addNotAvailableItems(items: MutableList<Item>) {
        items.add(NotAvailableTitleItem)
        // The status alert sits right under the not-available header for every status except
        // IDENTIFIED.
        if (accountStatus != AccountStatus.IDENTIFIED) {
            items.add(StatusAlertItem)
        }
    }

    private fun addOtherRecipientItems(
        recipients: List<RecipientTypeOption>,
        items: MutableList<Item>,
    ) {
        val walletItems = mutableListOf<Item>()
        // Mirrors addAvailableRecipientItems for unavailable options, adding each unavailable item
        // with its option's description. The items are collected in walletItems first so the
        // header can be placed before them.
        val unavailableRecipients = recipients.filter { it.isUnavailable }
        unavailableRecipients.forEach { option ->
            if (option.type == RecipientType.YOO_MONEY) {
                walletItems.add(
                    RecipientWalletItem(
                        isAvailable = false,
                        description = option.description,
                        isSelected = isViewEnabled(SelectedViewId.CATALOG_TRANSFERS_WALLET),
                    )
                )
            }
            if (option.type.isIn(RecipientType.BANK_CARD, RecipientType.LINKED_BANK_CARD)) {
                val walletToCardItems: List<RecipientWalletToCardItem> =
                    walletItems.filterIsInstance<RecipientWalletToCardItem>()
                // The unavailable wallet-to-card item appears only when both card types are
                // unavailable. For example, only BANK_CARD unavailable gives just a disabled
                // card-to-card item.
                if (walletToCardItems.isEmpty()) {
                    findWalletToCardItem(unavailableRecipients)?.let { walletItems.add(it) }
                }
            }
            if (option.type == RecipientType.BANK_CARD) {
                walletItems.add(
                    RecipientCardToCardItem(
                        isAvailable = false,
                        description = option.description,
                        isSelected = isViewEnabled(SelectedViewId.CATALOG_TRANSFERS_CARD_TO_CARD),
                    )
                )
            }
        }
        // The header appears when there is at least one unavailable item, and always for anonymous
        // accounts, who also get the disabled provider items below.
        if (walletItems.isNotEmpty() || accountStatus == AccountStatus.ANONYMOUS) {
            addNotAvailableItems(items)
        }
        items.addAll(walletItems)
        if (accountStatus == AccountStatus.ANONYMOUS) {
            items.add(
                RecipientQiwiItem(
                    isAvailable = false,
                    isSelected = isViewEnabled(SelectedViewId.CATALOG_TRANSFERS_QIWI),
                )
            )
            if (isTransfersToSngEnabled()) {
                items.add(
                    RecipientSngBankCardItem(
                        isAvailable = false,
                        isSelected = isViewEnabled(SelectedViewId.CATALOG_TRANSFERS_OTHER_COUNTRIES),
                    )
                )
            }
        }
    }

    private fun findWalletToCardItem(
        recipientTypeOptions: List<RecipientTypeOption>,
    ): RecipientWalletToCardItem? {
        val cardOptions =
            recipientTypeOptions.firstOrNull { it.type == RecipientType.BANK_CARD }
        val elsaRoOptions =
            recipientTypeOptions.firstOrNull { it.type == RecipientType.LINKED_BANK_CARD }
        // The description is taken from the BANK_CARD option, falling back to the LINKED_BANK_CARD
        // one when the first is null.
        return if (cardOptions != null && elsaRoOptions != null) {
            RecipientWalletToCardItem(
                isAvailable = false,
                description = cardOptions.description ?: elsaRoOptions.description,
                isSelected = isViewEnabled(SelectedViewId.CATALOG_TRANSFERS_WALLET_TO_CARD)
            )
        } else {
            null
        }
    }

    private fun handleContentAction(
        transferState: TorneNex.State.Content,
        action: TorneNex.Action,
    ) {
        // Each transfer branch follows the same order. It first sets value synchronously with
        // availableItems re-marked, then posts the navigation state. The posted value lands after
        // the synchronous one, so observers see the updated Content before navigating.
        // invoiceItems and otherItems are reused as they are.
        if (action is TorneNex.Action.TransferToWallet) {
            state.value = TorneNex.State.Content(
                availableItems = markSelectedView(
                    items = transferState.availableItems,
                    selectedView = SelectedViewId.CATALOG_TRANSFERS_WALLET
                ),
                invoiceItems = transferState.invoiceItems,
                otherItems = transferState.otherItems
            )
            state.postValue(TorneNex.State.TransferToWallet)
        } else if (action is TorneNex.Action.TransferWalletToCard) {
            state.value = TorneNex.State.Content(
                availableItems = markSelectedView(
                    items = transferState.availableItems,
                    selectedView = SelectedViewId.CATALOG_TRANSFERS_WALLET_TO_CARD
                ),
                invoiceItems = transferState.invoiceItems,
                otherItems = transferState.otherItems
            )
            state.postValue(TorneNex.State.TransferWalletToCard)
        } else if (action is TorneNex.Action.TransferCardToCard) {
            state.value = TorneNex.State.Content(
                availableItems = markSelectedView(
                    items = transferState.availableItems,
                    selectedView = SelectedViewId.CATALOG_TRANSFERS_CARD_TO_CARD
                ),
                invoiceItems = transferState.invoiceItems,
                otherItems = transferState.otherItems
            )
            state.postValue(TorneNex.State.TransferCardToCard)
        } else if (action is TorneNex.Action.TransferByPhone) {
            state.value = TorneNex.State.Content(
                availableItems = markSelectedView(
                    items = transferState.availableItems,
                    selectedView = SelectedViewId.CATALOG_TRANSFERS_PHONE_NUMBER
                ),
                invoiceItems = transferState.invoiceItems,
                otherItems = transferState.otherItems
            )
            state.postValue(TorneNex.State.TransferByPhone)
        } else if (action is TorneNex.Action.TransferToQiwi) {
            // The analytics event is sent before the state change; only the QIWI, request-money
            // and fundraising taps send one.
            sendAnalyticsEvent("catalog.transfers.tapQiwi")
            state.value = TorneNex.State.Content(
                availableItems = markSelectedView(
                    items = transferState.availableItems,
                    selectedView = SelectedViewId.CATALOG_TRANSFERS_QIWI,
                ),
                invoiceItems = transferState.invoiceItems,
                otherItems = transferState.otherItems
            )
            state.postValue(
                TorneNex.State.TransferToQiwi(
                    patternId = qiwiNumber,
                )
            )
        } else if (action is TorneNex.Action.TransferToSng) {
            state.value = TorneNex.State.Content(
                availableItems = markSelectedView(
                    items = transferState.availableItems,
                    selectedView = SelectedViewId.CATALOG_TRANSFERS_OTHER_COUNTRIES
                ),
                invoiceItems = transferState.invoiceItems,
                otherItems = transferState.otherItems
            )
            state.postValue(TorneNex.State.TransferToSng)
        } else if (action is TorneNex.Action.TransferToAlphaBank) {
            state.value = TorneNex.State.Content(
                availableItems = markSelectedView(
                    items = transferState.availableItems,
                    selectedView = SelectedViewId.CATALOG_TRANSFERS_ALFA_CLICK,
                ),
                invoiceItems = transferState.invoiceItems,
                otherItems = transferState.otherItems
            )
            state.postValue(
                TorneNex.State.TransferToAlphaBank(
                    patternId = alfaBankNumber,
                )
            )
        } else if (action is TorneNex.Action.RequestMoney) {
            sendAnalyticsEvent("catalog.transfers.tapPersonalMoneyRequest")
            // The mark is cleared through markSelectedView, but only availableItems are remapped,
            // so the invoice item's isSelected in this state stays as it was.
            state.value = TorneNex.State.Content(
                availableItems = markSelectedView(
                    items = transferState.availableItems,
                    selectedView = SelectedViewId.CATALOG_TRANSFERS_REQUEST_MONEY
                ),
                invoiceItems = transferState.invoiceItems,
                otherItems = transferState.otherItems
            )
            state.postValue(TorneNex.State.RequestMoney)
        } else if (action is TorneNex.Action.Fundraising) {
            sendAnalyticsEvent("catalog.transfers.tapCollectiveMoneyRequest")
            state.value = TorneNex.State.Content(
                availableItems = markSelectedView(
                    items = transferState.availableItems,
                    selectedView = SelectedViewId.CATALOG_TRANSFERS_FUNDRAISING
                ),
                invoiceItems = transferState.invoiceItems,
                otherItems = transferState.otherItems
            )
            state.postValue(TorneNex.State.Fundraising)
        } else if (action is TorneNex.Action.LimitsDetails) {
            // The limit, status and operation-details actions leave the Content lists and mark
            // storage untouched.
            showLimitsDetails()
        } else if (action is TorneNex.Action.StatusUpgrade) {
            showStatusUpgrade()
        } else if (action is TorneNex.Action.OperationDetails) {
            // Passes the operation id from the action straight into the navigation state.
            state.postValue(TorneNex.State.OperationDetails(action.id))
        }
    }

    private fun handleErrorAction(action: TorneNex.Action) {
        // Other actions are dropped while loading or failed. TryAgain is also accepted during
        // Progress, so each call starts another background load.
        if (action is TorneNex.Action.TryAgain) {
            actionState.value = action
            state.postValue(TorneNex.State.Progress)
            loadData()
        }
    }

    private fun addLimitTitles(
        identificationInfoItems: List<IdentificationInfo>,
        items: MutableList<Item>,
    ) {
        // Picks the first citizenship entry whose statusType matches the account status. Other
        // statuses, and a missing matching entry, add no limit rows.
        when (accountStatus) {
            AccountStatus.IDENTIFIED -> {
                identificationInfoItems
                    .firstOrNull {
                        it.statusType == StatusType.IDENTIFIED
                    }
                    ?.apply {
                        addPeerToPeerLimits(
                            identificationInfo = this,
                            titleItem = TransferLimitsTitleIdentifiedAccountItem,
                            items = items,
                        )
                    }
            }

            AccountStatus.NAMED -> {
                identificationInfoItems.firstOrNull {
                    it.statusType == StatusType.NAMED
                }?.apply {
                    addPeerToPeerLimits(
                        identificationInfo = this,
                        titleItem = TransferLimitsTitleNamedAccountItem,
                        items = items,
                    )
                }
            }

            else -> {
                // no actions required
            }
        }
    }

    private fun showLimitsDetails() {
        // IDENTIFIED accounts open status details and NAMED accounts open identification methods;
        // any other status makes the action do nothing.
        when (accountStatus) {
            AccountStatus.IDENTIFIED -> state.postValue(TorneNex.State.StatusDetails)
            AccountStatus.NAMED -> state.postValue(TorneNex.State.IdentificationMethods)
            else -> {
                // no actions required
            }
        }
    }

    private fun buildRecipientItems(
        recipients: List<RecipientTypeOption>,
        availableItems: MutableList<Item>,
        otherItems: MutableList<Item>,
    ) {
        // Provider items are added after the recipient-type items, so they always trail them in
        // availableItems; unavailable items go only to otherItems.
        addAvailableRecipientItems(recipients, availableItems)
        addProviderRecipientItems(availableItems)
        addOtherRecipientItems(recipients, otherItems)
    }

    private fun showStatusUpgrade() {
        // NAMED accounts see identification methods and ANONYMOUS ones the identification
        // showcase; for IDENTIFIED accounts the action does nothing.
        when (accountStatus) {
            AccountStatus.NAMED -> state.postValue(TorneNex.State.IdentificationMethods)
            AccountStatus.ANONYMOUS -> state.postValue(TorneNex.State.IdentificationShowcase)
            else -> {
                // no actions required
            }
        }
    }
}
