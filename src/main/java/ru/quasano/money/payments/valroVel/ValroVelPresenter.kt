/*
 * Builds the list of rows for a payment-options sheet from instruments passed in a Bundle, and
 * reports the user's pick back to the view. When a view attaches, the lazily read instruments and
 * amount are turned into wallet-option rows, an optional group title, card rows and at most one
 * type-3 row, then handed to setItems. Three mutable fields tie building to later taps: locked
 * gates selection, savePaymentChecked tracks the checkbox, and savePaymentOptionShown, set only
 * while building a PAYER_CHOICE row, decides whether a wallet pick carries the checkbox value.
 */
package ru.quasano.money.payments.valroVel

import android.os.Bundle
import bank.lookup.BankFinder
import card.mcbp.BaseCard
import app.common.action.Runners
import valrovel.adapter.BankCardItem
import valrovel.adapter.CheckboxConfirmationItem
import valrovel.adapter.GroupTitleItem
import valrovel.adapter.NewBankCardItem
import valrovel.adapter.PaymentInstrumentItem
import valrovel.adapter.TextInfoItem
import valrovel.adapter.WalletItem
import paymentoptions.PaymentOptionsActions
import paymentoptions.PaymentOptionsSheetPresenter
import paymentoptions.ReasonTextProvider
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.core.arch.AbstractPresenter
import ru.quasano.money.payments.api.model.SavePaymentMethodOptionType
import ru.quasano.money.payments.model.paymentInstrument.InstrumentCashbackResourceManager
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument
import paymentoptions.WalletOption
import java.math.BigDecimal

class ValroVelPresenter(
    private val arguments: Bundle?,
    private val resourceManager: ReasonTextProvider,
    private val instrumentCashbackResourceManager: InstrumentCashbackResourceManager,
    private val bankManager: BankFinder,
    appExecutors: Runners
) : AbstractPresenter<PaymentOptionsActions>(appExecutors), PaymentOptionsSheetPresenter {

    /**
     * Read on first use, which is the showItems call from attachView, so a null Bundle or a
     * missing list makes attaching throw.
     */
    private val instruments: ArrayList<PaymentInstrument> by lazy {
        arguments?.getParcelableArrayList<PaymentInstrument>("ru.quasano.money.extra.INSTRUMENTS")
            ?: throw IllegalArgumentException("no instruments provided")
    }

    /**
     * A null Bundle fails requireNotNull, and a missing or non-BigDecimal value makes the cast
     * throw.
     */
    private val amount: BigDecimal by lazy {
        requireNotNull(arguments).getSerializable("ru.quasano.money.extra.AMOUNT") as BigDecimal
    }

    private val currentInstrument: PaymentInstrument? by lazy {
        arguments?.getParcelable("ru.quasano.money.extra.CURRENT_INSTRUMENT")
    }

    /**
     * Falls back to false for a null Bundle, and Bundle.getBoolean also gives false for an absent
     * key.
     */
    private val isSavePaymentTypeChecked: Boolean by lazy {
        arguments?.getBoolean("ru.quasano.money.extra.SAVE_PAYMENT_TYPE_CHECKED") ?: false
    }

    private var locked = false
    /**
     * Only ever set to true, inside createWalletOptionItems, so it stays true for later rebuilds
     * once a PAYER_CHOICE option has been shown.
     */
    private var savePaymentOptionShown = false
    /**
     * Starts at the passed-in value, which stays fixed as the baseline that
     * cancelWithCurrentInstrument compares against.
     */
    private var savePaymentChecked = isSavePaymentTypeChecked

    override fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    override fun attachView(view: PaymentOptionsActions) {
        super.attachView(view)
        // Every attach rebuilds the whole list, and the checkbox row is recreated from the current
        // savePaymentChecked, so the user's toggle survives a reattach.
        showItems()
    }

    override fun selectPaymentInstrument(item: PaymentInstrumentItem) {
        // Selection goes through only while locked is false, which is its initial value. After
        // setLocked(true), taps on every item are ignored.
        if (locked) {
            return
        }

        // Title, info and checkbox rows fall into the else branch and report nothing.
        when (item) {
            is WalletItem -> {
                // Null tells the view no save choice was offered. For example, a MANDATORY option
                // adds only a TextInfoItem, so the flag stays false and null is sent.
                val checked = if (savePaymentOptionShown) savePaymentChecked else null
                onView { onInstrumentSelected(item.instrument, checked) }
            }
            is BankCardItem ->
                onView { onInstrumentSelected(item.instrument, null) }
            is NewBankCardItem ->
                onView { onInstrumentSelected(item.instrument, null) }
            else -> Unit
        }
    }

    override fun cancelWithCurrentInstrument() {
        val instrument = currentInstrument
        // Reports only a changed checkbox. If it started true and the user unchecked it, false
        // differs from true and the instrument is resent with false. An unchanged state or a
        // non-wallet instrument sends nothing.
        if (instrument != null &&
            isWalletOptionInstrument(instrument) &&
            savePaymentChecked != isSavePaymentTypeChecked
        ) {
            onView { onInstrumentSelected(instrument, savePaymentChecked) }
        }
    }

    override fun setChecked(isChecked: Boolean) {
        savePaymentChecked = isChecked
    }

    private fun showItems() {
        val list = createItems(instruments, amount)

        onView { setItems(list) }
    }

    private fun createItems(
        instruments: List<PaymentInstrument>,
        amount: BigDecimal
    ): List<PaymentInstrumentItem> {
        val all = mutableListOf<PaymentInstrumentItem>()

        // Append order sets the on-screen order: wallet options with their extra rows, then the
        // title, then cards, then the type-3 row.
        all.addAll(createWalletOptionItems(instruments, amount))
        all.addAll(createEmptyStateItems(instruments))
        all.addAll(createBankCardItems(instruments))
        all.addAll(createPhoneItems(instruments))

        return all
    }

    private fun createBankCardItems(instruments: List<PaymentInstrument>): List<PaymentInstrumentItem> {
        val items = mutableListOf<BankCardItem>()
        // Type-1 instruments whose payload is neither a BankCard nor a BaseCard are skipped,
        // although they still make createEmptyStateItems add the title.
        for (instrument in instruments.filter { isCardInstrument(it) }) {
            val card = instrument.getInstrument<Any>()
            if (card is BankCard) {
                // Missing availability counts as available.
                val available = instrument.availability?.isAvailable ?: true
                val subtitle = getAvailabilitySubtitle(instrument)

                items.add(
                    BankCardItem(
                        instrument = instrument,
                        bank = bankManager.findByCard(instrument.getInstrument()),
                        enabled = available,
                        subtitle = subtitle?.toString()
                    )
                )
            } else if (card is BaseCard) {
                // BaseCard payloads keep BankCardItem's defaults for enabled and subtitle.
                items.add(
                    BankCardItem(
                        instrument = instrument,
                        bank = bankManager.findByCard(instrument.getInstrument())
                    )
                )
            }
        }
        return items
    }

    private fun createPhoneItems(instruments: List<PaymentInstrument>): List<PaymentInstrumentItem> {
        val items = mutableListOf<NewBankCardItem>()
        // Only the first type-3 instrument becomes a row, so the list holds zero or one item.
        instruments.firstOrNull { isTypeThreeInstrument(it) }?.apply {
            items.add(
                NewBankCardItem(
                    instrument = this,
                    enabled = this.availability?.isAvailable ?: true,
                    reason = this.availability?.reason?.let {
                        resourceManager.getAvailabilityReasonText(it)
                    }
                )
            )
        }

        return items
    }

    private fun createEmptyStateItems(instruments: List<PaymentInstrument>): List<PaymentInstrumentItem> =
        if (instruments.any { isCardInstrument(it) } || instruments.any { isTypeThreeInstrument(it) }) listOf(
            GroupTitleItem(resourceManager.getGroupTitle())
        ) else listOf()

    private fun createWalletOptionItems(
        instruments: List<PaymentInstrument>,
        amount: BigDecimal
    ): List<PaymentInstrumentItem> {
        val items = mutableListOf<PaymentInstrumentItem>()
        for (instrument in instruments.filter { isWalletOptionInstrument(it) }) {
            val walletOption = instrument.getInstrument<WalletOption>()
            items.add(
                WalletItem(
                    instrument = instrument,
                    enabled = walletOption.availability.available,
                    subtitle = when {
                        // A reason text takes precedence over the cashback subtitle.
                        walletOption.availability.reason != null ->
                            walletOption.availability.reason?.let { resourceManager.getReasonText(it) }
                        instrument.loyaltyProgramReward != null ->
                            if (amount <= instrument.balance) {
                                instrumentCashbackResourceManager.getCashbackSubtitle(
                                    instrument.loyaltyProgramReward
                                        ?: throw IllegalArgumentException("Required value was null.")
                                )
                            } else null
                        else -> null
                    }?.toString()
                )
            )
            // The extra row goes right after its wallet option. Other option types add nothing.
            when (walletOption.savePaymentMethodOptionType) {
                SavePaymentMethodOptionType.MANDATORY -> items.add(TextInfoItem)
                SavePaymentMethodOptionType.PAYER_CHOICE -> {
                    items.add(CheckboxConfirmationItem(savePaymentChecked))
                    savePaymentOptionShown = true
                }
                else -> {
                }
            }
        }

        return items
    }

    /**
     * Same precedence as the wallet rows, but here the cashback text does not depend on amount
     * versus balance.
     */
    private fun getAvailabilitySubtitle(instrument: PaymentInstrument): CharSequence? = when {
        instrument.availability?.reason != null ->
            instrument.availability?.reason?.let {
                resourceManager.getAvailabilityReasonText(it)
            }
        instrument.loyaltyProgramReward != null ->
            instrument.loyaltyProgramReward?.let {
                instrumentCashbackResourceManager.getCashbackSubtitle(it)
            }
        else -> null
    }

    /**
     * Instruments whose type matches none of these three checks appear in no group.
     */
    private fun isCardInstrument(instrument: PaymentInstrument): Boolean =
        instrument.type == 1

    private fun isTypeThreeInstrument(instrument: PaymentInstrument): Boolean =
        instrument.type == 3

    private fun isWalletOptionInstrument(instrument: PaymentInstrument): Boolean =
        instrument.type == 4

}
