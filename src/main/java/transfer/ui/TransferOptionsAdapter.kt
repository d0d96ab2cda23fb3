/*
 * Turns a list of TransferOption values into a grouped, clickable list of transfer destinations.
 * bindTransferOptions empties the adapter, then appends groups in a fixed order: RUB wallets,
 * SberPay, SBP me2me, and then currency wallets and bank cards, with shouldShowCurrencyFirst
 * deciding which of those two comes first. Each option becomes a TransferOptionItem whose click
 * listener sends the option, and for wallets the chosen balance, to the
 * TransferOptionClickListener. A wallet with both RUB and non-RUB balances appears in both wallet
 * groups: once in the RUB group and once per non-RUB balance in the currency group.
 */
package transfer.ui

import android.content.Context
import app.grouped.adapter.GroupedAdapter
import io.you.money.R
import payment.transfer.TransferEntityFactory
import ru.quasano.money.transfers.api.model.CurrencyCode
import ru.quasano.money.transfers.api.model.Restriction
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferOptionBankCard
import ru.quasano.money.transfers.api.model.TransferOptionLinkedBankCard
import ru.quasano.money.transfers.api.model.TransferOptionSberPay
import ru.quasano.money.transfers.api.model.TransferOptionSbpMe2Me
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import ru.quasano.money.transfers.api.model.YandexMoneyWalletBalance
import ui.items.HeadlineItem2
import ui.items.ItemsGroup
import ui.items.SimpleTextItem2

/**
 * The context is used only to resolve group titles and notices. The listener receives every
 * selection, and the mapper is passed unchanged into each TransferOptionItem.
 */
class TransferOptionsAdapter(
    private val context: Context,
    private val transferOptionSelection: TransferOptionClickListener,
    private val transferDirectionMapper: TransferEntityFactory
) : GroupedAdapter() {

    /**
     * clear runs first so that binding again replaces the earlier groups instead of adding to
     * them. The order of the add calls is the order of the groups on screen. Example: a wallet
     * with a RUB balance and an unrestricted USD balance, plus one bank card, gives the groups RUB
     * wallets, currency wallets, bank cards.
     */
    fun bindTransferOptions(transferOptions: List<TransferOption>) {
        clear()
        addRubWallets(transferOptions)
        addSberPay(transferOptions)
        addSbpMe2Me(transferOptions)
        if (shouldShowCurrencyFirst(transferOptions)) {
            addCurrencyWallets(transferOptions)
            addBankCardGroup(transferOptions)
        } else {
            addBankCardGroup(transferOptions)
            addCurrencyWallets(transferOptions)
        }
    }

    /**
     * Keeps a wallet if at least one of its balances is not in RUB, so a mixed wallet also passes
     * the filter in addRubWallets.
     */
    private fun addCurrencyWallets(transferOptions: List<TransferOption>) =
        addCurrencyWalletsGroup(transferOptions
            .filterIsInstance<TransferOptionWallet>()
            .filter { wallet -> wallet.balances.items.any { it.amount.currency != CurrencyCode.RUB } }
        )

    /**
     * Only wallets with a RUB balance get here, which createRubWalletItems relies on when it takes
     * the first RUB balance.
     */
    private fun addRubWallets(transferOptions: List<TransferOption>) =
        addRubWalletsGroup(transferOptions
            .filterIsInstance<TransferOptionWallet>()
            .filter { wallet -> wallet.balances.items.any { it.amount.currency == CurrencyCode.RUB } }
        )

    /**
     * Only the first SberPay option is shown and any others are ignored. If there is none, let is
     * skipped and no group is added.
     */
    private fun addSberPay(transferOptions: List<TransferOption>) = transferOptions
        .filterIsInstance<TransferOptionSberPay>()
        .firstOrNull()
        ?.let(::addSberPayItem)

    private fun addSbpMe2Me(transferOptions: List<TransferOption>) = transferOptions
        .filterIsInstance<TransferOptionSbpMe2Me>()
        .firstOrNull()
        ?.let(::addSbpMe2MeItem)

    // Currency wallets go before bank cards when some non-RUB balance has no restriction
    private fun shouldShowCurrencyFirst(
        transferOptions: List<TransferOption>
    ): Boolean {
        // Collects every non-RUB balance across all wallets. Example: USD restricted to RESIDENT
        // and EUR with a null restriction gives true. If every non-RUB balance is restricted, or
        // there are none, the result is false and bank cards come first.
        val currencyWallets = transferOptions
            .filterIsInstance<TransferOptionWallet>()
            .filter { wallet -> wallet.balances.items.any { it.amount.currency != CurrencyCode.RUB } }
            .flatMap { wallet ->
                wallet.balances.items.filter { it.amount.currency != CurrencyCode.RUB }
            }
        return currencyWallets.any { it.restriction == null }
    }

    /**
     * Each wallet item carries its RUB balance, so the identification check reads the restriction
     * straight from the items.
     */
    private fun addRubWalletsGroup(transferOptionWallets: List<TransferOptionWallet>) {
        val adapterItems = createRubWalletItems(transferOptionWallets)
        val hasSimplifiedIdentification = adapterItems.any {
            it.walletBalance?.restriction == Restriction.SIMPLIFIED_IDENTIFICATION_REQUIRED
        }
        // The two apply blocks keep the alert, when present, above every wallet item in the group.
        val group = ItemsGroup.Builder()
            .apply { if (hasSimplifiedIdentification) addSecondaryItem(IdentificationAlertItem()) }
            .apply { adapterItems.forEach(::addSecondaryItem) }
            .build()
        addGroup(group)
    }

    private fun addCurrencyWalletsGroup(transferOptionWallets: List<TransferOptionWallet>) {
        val adapterItems = createCurrencyWalletItems(transferOptionWallets)
        val group = ItemsGroup.Builder()
            .addPrimaryItem(
                HeadlineItem2(
                    context.getString(R.string.currency_transfers_group_title)
                )
            )
            .apply {
                // Looks at all balances of the passed wallets, RUB ones included, so a RESIDENT
                // restriction on any balance adds the notice under the headline.
                val hasResidentRestriction = transferOptionWallets
                    .any { wallet ->
                        wallet.balances.items.any { it.restriction == Restriction.RESIDENT }
                    }
                if (hasResidentRestriction) {
                    addPrimaryItem(
                        SimpleTextItem2(
                            context.getString(R.string.currency_transfers_reject_resident)
                        )
                    )
                }
            }
            .setSecondaryItems(adapterItems)
            .build()
        addGroup(group)
    }

    /**
     * A group is added only when there is at least one card of either kind. Linked cards are
     * listed before plain bank cards, under a headline and a commission notice.
     */
    private fun addBankCardGroup(transferOptions: List<TransferOption>) {
        val cardItems = createBankCardItems(transferOptions)
        val elsaRoItems = createElsaRoItems(transferOptions)
        if (cardItems.isNotEmpty() || elsaRoItems.isNotEmpty()) {
            val group = ItemsGroup.Builder()
                .addPrimaryItem(
                    HeadlineItem2(
                        context.getString(R.string.bank_cards_group_title)
                    )
                )
                .addPrimaryItem(
                    SimpleTextItem2(
                        context.getString(R.string.transfer_contract_commission_description)
                    )
                )
                .setSecondaryItems(listOf(elsaRoItems, cardItems).flatten())
                .build()
            addGroup(group)
        }

    }

    /**
     * SberPay gets its own group with no headline, holding one item with no balance.
     */
    private fun addSberPayItem(transferOptionSberPay: TransferOptionSberPay) {
        val sberPayItem = TransferOptionItem(
            walletBalance = null,
            transferOption = transferOptionSberPay,
            transferDirectionMapper = transferDirectionMapper
        ).apply {
            setClickListener { transferOptionSelection.onSberPaySelected(transferOptionSberPay) }

        }
        val group = ItemsGroup.Builder()
            .setSecondaryItems(listOf(sberPayItem))
            .build()
        addGroup(group)
    }

    /**
     * Built the same way as the SberPay group, but clicks go to onSbpMe2MeSelected.
     */
    private fun addSbpMe2MeItem(transferOptionSbpMe2Me: TransferOptionSbpMe2Me) {
        val sbpMe2MeItem = TransferOptionItem(
            walletBalance = null,
            transferOption = transferOptionSbpMe2Me,
            transferDirectionMapper = transferDirectionMapper
        ).apply {
            setClickListener { transferOptionSelection.onSbpMe2MeSelected(transferOptionSbpMe2Me) }

        }
        val group = ItemsGroup.Builder()
            .setSecondaryItems(listOf(sbpMe2MeItem))
            .build()
        addGroup(group)
    }

    /**
     * Makes one item per non-RUB balance of each wallet, flattens them into a single list and then
     * orders them by restriction. Example: USD(restricted), EUR(null), GBP(null) becomes EUR, GBP,
     * USD.
     */
    private fun createCurrencyWalletItems(
        transferOptionWallets: List<TransferOptionWallet>
    ): List<TransferOptionItem>  =
        transferOptionWallets.map { wallet ->
            wallet.balances.items
                .filter { it.amount.currency != CurrencyCode.RUB }
                .map { balance ->
                    TransferOptionItem(
                        walletBalance = balance,
                        transferOption = wallet,
                        transferDirectionMapper = transferDirectionMapper
                    ).apply {
                        // The cast holds because transferOption was set to a wallet just above.
                        // requireNotNull holds because every item here gets a balance.
                        setClickListener {
                            transferOptionSelection.onWalletSelected(
                                transferOption = transferOption as TransferOptionWallet,
                                walletBalance = requireNotNull(walletBalance)
                            )
                        }
                    }
                }
        }.flatten()
            .sortedWith(WalletBalanceComparator())

    /**
     * Makes one item per wallet using its first RUB balance. The index 0 throws if a wallet has no
     * RUB balance, so the caller has to pass only wallets that hold one.
     */
    private fun createRubWalletItems(
        transferOptionWallets: List<TransferOptionWallet>
    ): List<TransferOptionItem> =
        transferOptionWallets.map { wallet ->
            val rubAmount = wallet.balances.items
                .filter { it.amount.currency == CurrencyCode.RUB }[0]
            TransferOptionItem(
                walletBalance = rubAmount,
                transferOption = wallet,
                transferDirectionMapper = transferDirectionMapper
            ).apply {
                // The same cast and non-null reasoning as the currency items applies, because each
                // item here is built with a wallet and a RUB balance.
                setClickListener {
                    transferOptionSelection.onWalletSelected(
                        transferOption = transferOption as TransferOptionWallet,
                        walletBalance = requireNotNull(walletBalance)
                    )
                }
            }
        }

    /**
     * Plain bank cards never carry a balance. Each click forwards the card to onBankCardSelected.
     */
    private fun createBankCardItems(
        transferOptions: List<TransferOption>
    ): List<TransferOptionItem> =
        transferOptions
            .filterIsInstance<TransferOptionBankCard>()
            .map { card ->
                TransferOptionItem(
                    walletBalance = null,
                    transferOption = card,
                    transferDirectionMapper = transferDirectionMapper
                ).apply {
                    setClickListener { transferOptionSelection.onBankCardSelected(card) }
                }
            }

    /**
     * Builds items only for TransferOptionLinkedBankCard, and their clicks go to
     * onLinkedBankCardSelected.
     */
    private fun createElsaRoItems(
        transferOptions: List<TransferOption>
    ): List<TransferOptionItem> =
        transferOptions
            .filterIsInstance<TransferOptionLinkedBankCard>()
            .map { card ->
                TransferOptionItem(
                    walletBalance = null,
                    transferOption = card,
                    transferDirectionMapper = transferDirectionMapper
                ).apply {
                    setClickListener { transferOptionSelection.onLinkedBankCardSelected(card) }
                }
            }

    /**
     * Compares whether each item has a restriction. false sorts before true, so unrestricted
     * balances come first. sortedWith is stable, so items with the same restriction state keep
     * their input order. Items with no balance count as unrestricted.
     */
    class WalletBalanceComparator : Comparator<TransferOptionItem> {
        override fun compare(o1: TransferOptionItem, o2: TransferOptionItem) =
            compareValues(o1.walletBalance?.restriction != null, o2.walletBalance?.restriction != null)
    }
}
