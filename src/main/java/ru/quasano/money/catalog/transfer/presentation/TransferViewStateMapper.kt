/*
 * Turns the domain state stream of the transfer catalog into view states that the UI can render.
 * viewState applies mapState to every value the source LiveData emits. Most domain states map
 * one-to-one onto a view state and carry over only their failure, patternId or id. A Content state
 * instead has each of its three domain item lists converted into view items with localized titles,
 * drawable ids and formatted amounts. Operation rows additionally go through
 * createOperationViewItem, which picks between a plain and a branded row layout.
 */
package ru.quasano.money.catalog.transfer.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.checkout.ResourceProvider
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import app.datetime.format.MoneyFormatter
import app.utils.extensions.getAmountText
import app.utils.extensions.getIcon
import app.utils.extensions.getInProgressIcon
import app.utils.extensions.isIncoming
import ru.quasano.money.catalog.transfer.TorneNex
import ru.quasano.money.catalog.transfer.domain.Item
import ru.quasano.money.catalog.transfer.domain.LastOperationsTitle
import ru.quasano.money.catalog.transfer.domain.NotAvailableTitleItem
import ru.quasano.money.catalog.transfer.domain.OperationItem
import ru.quasano.money.catalog.transfer.domain.RecipientAlphaBankItem
import ru.quasano.money.catalog.transfer.domain.RecipientByPhoneItem
import ru.quasano.money.catalog.transfer.domain.RecipientCardToCardItem
import ru.quasano.money.catalog.transfer.domain.RecipientFundraisingItem
import ru.quasano.money.catalog.transfer.domain.RecipientQiwiItem
import ru.quasano.money.catalog.transfer.domain.RecipientRequestMoneyItem
import ru.quasano.money.catalog.transfer.domain.RecipientSngBankCardItem
import ru.quasano.money.catalog.transfer.domain.RecipientWalletItem
import ru.quasano.money.catalog.transfer.domain.RecipientWalletToCardItem
import ru.quasano.money.catalog.transfer.domain.StatusAlertItem
import ru.quasano.money.catalog.transfer.domain.TransferLimitsItem
import ru.quasano.money.catalog.transfer.domain.TransferLimitsTitleIdentifiedAccountItem
import ru.quasano.money.catalog.transfer.domain.TransferLimitsTitleNamedAccountItem
import ru.quasano.money.model.Operation
import recipient.ui.BrandLastTransferViewItem
import recipient.ui.LastTranferViewItem
import recipient.ui.RecipientAlphaBankViewItem
import recipient.ui.RecipientByPhoneViewItem
import recipient.ui.RecipientCardToCardViewItem
import recipient.ui.RecipientFundraisingViewItem
import recipient.ui.RecipientQiwiViewItem
import recipient.ui.RecipientRequestMoneyViewItem
import recipient.ui.RecipientSngBankCardViewItem
import recipient.ui.RecipientWalletToCardViewItem
import recipient.ui.RecipientWalletViewItem
import recipient.ui.StatusAlertViewItem
import recipient.ui.TitleViewItem
import recipient.ui.TransferLimitsTitleViewItem
import recipient.ui.TransferLimitsViewItem
import recipient.ui.ViewItem
import ru.quasano.money.utils.OperationExtensions
import ru.quasano.money.utils.ShowcaseHelper
import io.you.money.R

/**
 * context supplies strings, drawables and resources; the two showcase stores and the formatter are
 * used only when mapping limit and operation rows.
 */
class TransferViewStateMapper(
        private val context: Context,
        private val showcaseReferenceRepository: ShowcaseDao,
        private val showcaseRepresentationRepository: LocalCategoriesStorage,
        private val currencyFormatter: MoneyFormatter,
        private val transfersListResourceManager: ResourceProvider,
        liveData: LiveData<TorneNex.State>
) {

    /**
     * Built once from the constructor's liveData; through androidx map, the mapping runs for each
     * emitted value while viewState has an active observer.
     */
    val viewState: LiveData<TransferViewState> = liveData.map { mapState(it) }

    /**
     * The when is an expression without an else branch, so it has to cover every subtype of
     * TorneNex.State, and adding a new subtype stops this from compiling until a branch is added
     * here.
     */
    private fun mapState(state: TorneNex.State): TransferViewState {
        return when (state) {
            is TorneNex.State.Content -> mapContentState(state.availableItems, state.invoiceItems, state.otherItems)
            is TorneNex.State.Progress -> TransferViewState.ProgressState
            is TorneNex.State.Error -> TransferViewState.ErrorState(state.failure)
            is TorneNex.State.TransferToWallet -> TransferViewState.TransferToWalletState
            is TorneNex.State.TransferWalletToCard -> TransferViewState.TransferWalletToCardState
            is TorneNex.State.TransferByPhone -> TransferViewState.TransferByPhoneState
            is TorneNex.State.TransferCardToCard -> TransferViewState.TransferCardToCardState
            is TorneNex.State.TransferToQiwi -> TransferViewState.TransferToQiwiState(state.patternId)
            is TorneNex.State.TransferToSng -> TransferViewState.TransferToSngState
            is TorneNex.State.TransferToAlphaBank -> TransferViewState.TransferToAlphaBankState(state.patternId)
            is TorneNex.State.RequestMoney -> TransferViewState.RequestMoneyState
            is TorneNex.State.Fundraising -> TransferViewState.FundraisingState
            is TorneNex.State.StatusDetails -> TransferViewState.StatusDetailsState
            is TorneNex.State.IdentificationMethods -> TransferViewState.IdentificationMethodsState
            is TorneNex.State.IdentificationShowcase -> TransferViewState.IdentificationShowcaseState
            is TorneNex.State.OperationDetails -> TransferViewState.OperationDetailsState(state.id)
        }
    }

    /**
     * Each list is mapped on its own, in the same argument order the ContentState constructor
     * expects: available, invoice, other.
     */
    private fun mapContentState(
            availableItems: List<Item>,
            invoiceItems: List<Item>,
            otherItems: List<Item>
    ): TransferViewState.ContentState {
        return TransferViewState.ContentState(
                mapToViewItemList(availableItems),
                mapToViewItemList(invoiceItems),
                mapToViewItemList(otherItems)
        )
    }

    /**
     * Walks items in input order and adds at most one view item per domain item, so the output
     * keeps the input order; an empty input yields an empty list.
     */
    private fun mapToViewItemList(items: List<Item>): List<ViewItem> {
        val viewItems = mutableListOf<ViewItem>()
        for (item in items) {
            // Any item type not listed here falls through to the else branch and is dropped, so
            // the result can be shorter than the input.
            when (item) {
                is RecipientWalletItem -> {
                    // Titles are read from resources at mapping time, so they follow the
                    // configuration of context.
                    val title = context.getString(R.string.transfers_wallet)
                    val iconId = R.drawable.ic_transfer_m
                    viewItems.add(RecipientWalletViewItem(iconId, title, item.isAvailable, item.description, item.isSelected))
                }
                is RecipientWalletToCardItem -> {
                    val title = context.getString(R.string.transfer_wallet_to_card)
                    val iconId = R.drawable.ic_from_wallet_m
                    viewItems.add(RecipientWalletToCardViewItem(iconId, title, item.isAvailable, item.description, item.isSelected))
                }
                is RecipientCardToCardItem -> {
                    val title = context.getString(R.string.transfer_card_to_card)
                    val iconId = R.drawable.ic_to_card_m
                    viewItems.add(RecipientCardToCardViewItem(iconId, title, item.isAvailable, item.description, item.isSelected))
                }
                is RecipientByPhoneItem -> {
                    val title = context.getString(R.string.transfer_by_phone)
                    val iconId = R.drawable.ic_phone_l
                    viewItems.add(RecipientByPhoneViewItem(iconId, title, item.isAvailable, item.description, item.isSelected))
                }
                is RecipientRequestMoneyItem -> {
                    val title = context.getString(R.string.transfers_request_money)
                    val iconId = R.drawable.ic_smile_l
                    // Request-money, fundraising and Alfa items pass only icon, title and
                    // selection; availability and description are not forwarded.
                    viewItems.add(RecipientRequestMoneyViewItem(iconId, title, item.isSelected))
                }
                is RecipientFundraisingItem -> {
                    val title = context.getString(R.string.transfers_fundraising)
                    val iconId = R.drawable.ic_swine_l
                    viewItems.add(RecipientFundraisingViewItem(iconId, title, item.isSelected))
                }
                is RecipientQiwiItem -> {
                    val title = context.getString(R.string.transfers_qiwi)
                    val iconId = R.drawable.qiwi_wallet
                    // The Qiwi and other-countries rows pass availability but no description.
                    viewItems.add(RecipientQiwiViewItem(iconId, title, item.isAvailable, item.isSelected))
                }
                is RecipientSngBankCardItem -> {
                    val title = context.getString(R.string.transfers_to_other_countries)
                    val iconId = R.drawable.ic_more_vector
                    viewItems.add(RecipientSngBankCardViewItem(iconId, title, item.isAvailable, item.isSelected))
                }
                is RecipientAlphaBankItem -> {
                    val title = context.getString(R.string.act_withdraw_alfa_click)
                    val iconId = R.drawable.alfa
                    viewItems.add(RecipientAlphaBankViewItem(iconId, title, item.isSelected))
                }
                is NotAvailableTitleItem -> {
                    val title = context.getString(R.string.catalog_transfer_not_available_title)
                    viewItems.add(TitleViewItem(title))
                }
                is TransferLimitsTitleNamedAccountItem -> {
                    val title = context.getString(R.string.catalog_transfer_limits_title)
                    val action = context.getString(R.string.catalog_transfer_limits_title_action_upgrade)
                    viewItems.add(TransferLimitsTitleViewItem(title, action))
                }
                is TransferLimitsTitleIdentifiedAccountItem -> {
                    val title = context.getString(R.string.catalog_transfer_limits_title)
                    val action = context.getString(R.string.catalog_transfer_limits_title_action_details)
                    viewItems.add(TransferLimitsTitleViewItem(title, action))
                }
                is TransferLimitsItem -> {
                    // Unlike the other rows, the title comes from the domain item itself, not from
                    // resources.
                    val title = item.title
                    // The amount is formatted by formatWhole with its own currency code and turned
                    // into a String for the view item.
                    val available = currencyFormatter.formatWhole(item.amount.value, item.amount.currencyCode).toString()
                    viewItems.add(TransferLimitsViewItem(title, available))
                }
                is StatusAlertItem -> {
                    val title = context.getString(R.string.catalog_transfer_status_alert_title)
                    val action = context.getString(R.string.catalog_transfer_status_alert_action_text)

                    viewItems.add(StatusAlertViewItem(title, action))
                }
                is OperationItem -> {
                    // The Operation model sits two levels deep, inside item.operation.
                    val operation = item.operation.operation
                    val icon = operation.getIcon(context, showcaseReferenceRepository,
                            showcaseRepresentationRepository)
                    val amount = operation.getAmountText(currencyFormatter)
                    // Whether the row is branded depends on whether a showcase exists for the
                    // operation's patternId, checked against the same two stores used for the
                    // icon.
                    val brandedIcon = ShowcaseHelper
                            .hasPatternShowcase(showcaseReferenceRepository, showcaseRepresentationRepository,
                                    context.resources, context.packageName, operation.patternId)
                    viewItems.add(createOperationViewItem(brandedIcon, icon, amount, operation))
                }
                is LastOperationsTitle -> {
                    val title = context.getString(R.string.catalog_transfer_last_operations_title)
                    viewItems.add(TitleViewItem(title))
                }
                else -> Unit
            }
        }
        // Returned as the read-only List type, even though it was built as a mutable list.
        return viewItems
    }

    /**
     * Picks the plain row only when the showcase check found nothing and the operation has no icon
     * of its own; for example, brandedIcon = false with hasIcon() = false gives
     * LastTranferViewItem, and a true value in either check gives BrandLastTransferViewItem.
     */
    private fun createOperationViewItem(brandedIcon: Boolean, icon: Drawable?, amount: String, operation: Operation):
            ViewItem = if (!brandedIcon && !operation.hasIcon()) {
        // Only the plain row gets an in-progress indicator, taken from getInProgressIcon using
        // whether the operation is an incoming transfer still in progress.
        LastTranferViewItem(
                operation.operationId,
                operation.title,
                icon,
                amount,
                getInProgressIcon(context, OperationExtensions.isIncomingInProgress(operation)),
                operation.isIncoming
        )
    } else {
        // The branded row receives the same id, title, icon, amount and direction, but no
        // in-progress indicator.
        BrandLastTransferViewItem(
                operation.operationId,
                operation.title,
                icon,
                amount,
                operation.isIncoming
        )
    }
}
