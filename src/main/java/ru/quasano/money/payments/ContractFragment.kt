/*
 * Hosts a payment contract screen that picks a payment instrument and then shows a
 * ConfirmationFragment for it in the container view. On first start it reads the contract and any
 * preselected instrument from its arguments; otherwise it restores them from saved state. It then
 * selects an instrument by itself or opens the instrument list. Types 1 and 2 and 3 are sent to
 * another activity first and come back through the two result launchers. The hosting activity
 * pushes amounts, fees, loyalty and fiscalization updates in through public methods, and this
 * class forwards them to whatever child fragment sits in the container.
 */
package ru.quasano.money.payments

import analytics4.AnalyticsListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import bank.lookup.BankFinder
import contractui.R
import extensions.runInTransaction
import card.mcbp.ExternalCardInfo
import java.math.BigDecimal
import javax.inject.Inject
import moneysource.NewCardMoneySource
import app.payment.instrument.PaymentIntentProvider
import app.payments.cards.findLoyaltyCard
import paymentoptions.BonusPaymentOption
import paymentoptions.DebitInfo
import paymentoptions.LoyaltyProgramOption
import payments.ui.LoadingView
import payments.ui.LockableView
import paymentsui.OnNewCardExternalListener
import paymentsui.R as PaymentsUiR
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.core.utils.extensions.findFragmentById
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.payments.api.model.Fee
import ru.quasano.money.payments.model.Contract
import ru.quasano.money.payments.model.PaymentConfirmation
import ru.quasano.money.payments.model.Wallet
import ru.quasano.money.payments.model.paymentInstrument.EmptyPaymentInstrument
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument
import ru.quasano.money.payments.model.paymentInstrument.PaymentV4InstrumentImpl
import ru.quasano.money.payments.valroVel.ValroVelFragment
import ru.quasano.money.showcase.legacy.AllowedMoneySource
import ru.quasano.money.showcase.legacy.ShowcaseFees

class ContractFragment : Fragment(),
    ValroVelFragment.OnInstrumentSelectedListener,
    ConfirmationFragment.AmountListener,
    ConfirmationFragment.SourceClickListener,
    ConfirmationFragment.BonusListener,
    ConfirmationFragment.FiscalizationSwitchListener,
    LockableView,
    LoadingView {
    @Inject
    lateinit var analyticsSender: AnalyticsListener
    /**
     * Immutable model: every change (CSC flag, details, fiscalization) builds a new copy and
     * reassigns it. It is set in onCreate and written to saved state, so it must be assigned
     * before any method that reads it.
     */
    private lateinit var contract: Contract
    /**
     * True only after trySelectByType or trySelectAutoInstrument chose the instrument.
     * showInstruments keeps the current selection in the list only when this is true, and it is
     * saved across recreation.
     */
    private var instrumentSelectedAutomatically = false
    private var loyaltyProgramOption: LoyaltyProgramOption? = null
    private var amountListener: ConfirmationFragment.AmountListener? = null
    private var bonusListener: ConfirmationFragment.BonusListener? = null
    private var fiscalizationListener: ConfirmationFragment.FiscalizationSwitchListener? = null
    /**
     * Last non-null save flag passed to selectInstrument; it is handed to the instrument list and
     * to the activity listener.
     */
    private var shouldSavePaymentOption = false
    var selectedInstrument: PaymentInstrument? = null
        private set
    var selectedInstrumentCsc: String? = null
        private set
    /**
     * Type 1 or 2 instrument sent to the card activity whose result has not arrived yet. It is
     * kept in saved state so onCardInstrumentResult can still find it after the fragment is
     * recreated.
     */
    private var waitingForCscInstrument: PaymentInstrument? = null

    private val isSbp by lazy { arguments?.getBoolean(PARAMETER_IS_SBP) ?: false }
    private val isLinkToWalletAllowed by lazy { arguments?.getBoolean(ARGUMENT_LINK_TO_WALLET_ALLOWED) ?: false }
    @Inject
    lateinit var banksManager: BankFinder

    /**
     * Result launchers must be registered while the fragment is being constructed, before it is
     * created, so they are field initialisers. A cancelled bind-card flow only locks the child
     * view and leaves the selection as it was.
     */
    private val linkToWalletLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                onLinkToWalletResult(it.data)
            } else {
                setLocked(true)
            }
        }
    /**
     * On cancel the pending type 1 or 2 instrument is dropped, so a later result has nothing to
     * resume.
     */
    private val cardInstrumentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                onCardInstrumentResult(it.data)
            } else {
                setLocked(true)
                waitingForCscInstrument = null

            }
        }
    @Inject
    lateinit var integration: PaymentIntentProvider

    /**
     * Contract is immutable, so the flag is applied by rebuilding it through its copy builder.
     */
    private fun setCscRequired(required: Boolean) {
        contract = contract.copy().setCscRequired(required).create()
    }

    /**
     * Does nothing unless a ConfirmationFragment currently occupies the container; the field
     * loyaltyProgramOption is not touched here.
     */
    private fun setLoyaltyProgramOption(option: LoyaltyProgramOption?) {
        withChildFragmentManager {
            val fragment = it.findFragmentById(R.id.container)
            if (fragment is ConfirmationFragment) {
                fragment.setLoyaltyOption(option)
            }
        }
    }

    /**
     * Builds the confirmation for selectedInstrument and replaces the container content. It uses
     * the loyalty variant when a loyalty option is known and the fiscalization variant otherwise.
     * Throws if no instrument is selected or no confirmation can be built.
     */
    private fun showConfirmation() {
        checkNotNull(selectedInstrument) { "selectedInstrument not set" }
        val paymentConfirmation = createPaymentConfirmation()
        val referrerInfo = arguments?.getParcelable<ReferrerInfo>(EXTRA_REFERRER_INFO) ?: ReferrerInfo(null)
        check(paymentConfirmation != null) { "unable to create proper payment confirmation" }
        val option = loyaltyProgramOption
        if (option != null) {
            val loyaltyFragment = ConfirmationFragment.newInstance(
                paymentConfirmation,
                referrerInfo,
                contract.additionalInfo,
                option,
                isSbp
            )
            replaceFragment(loyaltyFragment)
        } else {
            val confirmationFragment = createConfirmationFragment(
                paymentConfirmation, referrerInfo,
                getConfirmationInfo(paymentConfirmation)
            )
            replaceFragment(confirmationFragment)
        }
        // Runs the replace at once, so findChildFragment sees the new ConfirmationFragment as soon
        // as this method returns.
        withChildFragmentManager { it.executePendingTransactions() }
    }

    private fun selectEmptyInstrument() {
        onInstrumentSelected(EmptyPaymentInstrument(), null)
    }

    /**
     * Without automatic selection the current instrument is cleared first, so the list opens with
     * nothing preselected.
     */
    private fun showInstruments() {
        if (!instrumentSelectedAutomatically) {
            selectedInstrument = null
        }
        withChildFragmentManager {
            ValroVelFragment.show(
                it,
                availableInstruments,
                selectedInstrument,
                contract.paymentDetails.amount,
                contract.paymentForm.type,
                shouldSavePaymentOption
            )
        }
    }

    /**
     * Recomputed on each read, and addCardInstruments may call setCscRequired(true) along the way,
     * so reading this can rewrite contract.
     */
    private val availableInstruments: ArrayList<PaymentInstrument>
        get() = collectInstruments().also { addCardInstruments(it) }

    /**
     * Without a server instrument list (valroVel null) only a wallet instrument may be offered;
     * otherwise the server list is reordered.
     */
    private fun collectInstruments(): ArrayList<PaymentInstrument> {
        val list = ArrayList<PaymentInstrument>()
        val instruments = contract.valroVel
        if (instruments == null) {
            addWalletInstrument(list)
        } else {
            list.addAll(orderInstruments(instruments))
        }
        return list
    }

    private fun findChildFragment(): Fragment? {
        return findFragmentById(R.id.container)
    }

    /**
     * Null when the activity does not implement the listener, in which case callers skip the
     * notification.
     */
    private fun getInstrumentsListener(): ValroVelFragment.OnInstrumentSelectedListener? {
        return activity as? ValroVelFragment.OnInstrumentSelectedListener
    }

    // Bonus instruments go first when their balance covers the charge.
    private fun orderInstruments(instruments: List<PaymentInstrument>): List<PaymentInstrument> {
        // Type 1 instruments; type 4 go to bonusInstruments and only the first type 3 is kept. Any
        // other type is dropped from the result.
        val elsaRoInstruments = ArrayList<PaymentInstrument>()
        val bonusInstruments = ArrayList<PaymentInstrument>()
        val cardInstruments = ArrayList<PaymentInstrument>()
        var bonusPaymentOptionBalance: BigDecimal? = null
        for (instrument in instruments) {
            when (instrument.type) {
                4 -> {
                    bonusInstruments.add(instrument)
                    // With several type 4 instruments, the balance of the last one decides the
                    // order.
                    bonusPaymentOptionBalance = instrument.balance
                }
                1 -> elsaRoInstruments.add(instrument)
                3 -> if (cardInstruments.isEmpty()) {
                    cardInstruments.add(instrument)
                }
            }
        }
        // Example: [type 1 A, type 4 B with balance 100, type 3 C, type 3 D] and a charge of 80
        // gives [B, A, C]. With a charge of 150 it gives [A, B, C]. A null balance counts as
        // insufficient.
        return if (isBalanceSufficient(bonusPaymentOptionBalance)) {
            bonusInstruments.addAll(elsaRoInstruments)
            bonusInstruments.addAll(cardInstruments)
            bonusInstruments
        } else {
            elsaRoInstruments.addAll(bonusInstruments)
            elsaRoInstruments.addAll(cardInstruments)
            elsaRoInstruments
        }
    }

    /**
     * Tries type 1 before type 3. When both types are present, only the case where they are not
     * both enabled leads to a selection. Returns whether an instrument was selected.
     */
    private fun trySelectAvailableInstrument(instruments: List<PaymentInstrument>): Boolean {
        return if (hasInstrumentOfType(instruments, 1) && hasInstrumentOfType(
                instruments,
                3
            )
        ) {
            trySelectOnlyAvailable(instruments)
        } else if (hasInstrumentOfType(instruments, 1)) {
            trySelectByType(
                instruments,
                1
            )
        } else if (hasInstrumentOfType(
                instruments,
                3
            )
        ) {
            trySelectByType(
                instruments,
                3
            )
        } else false
    }

    /**
     * Selection order: a type 4 bonus option marked as default wins. Next comes the type 1 and
     * type 3 rule. Failing both, the empty instrument is selected and the list is shown so the
     * user can choose.
     */
    private fun chooseInstrument() {
        val instruments = availableInstruments

        if (trySelectAutoInstrument(instruments)) {
            return
        }
        if (trySelectAvailableInstrument(instruments)) {
            selectEmptyInstrument()
            return
        }
        selectEmptyInstrument()
        showInstruments()
    }

    /**
     * Linear scan; it ignores availability, so disabled instruments still count.
     */
    private fun hasInstrumentOfType(instruments: List<PaymentInstrument>, type: Int): Boolean {
        for (instrument in instruments) {
            if (instrument.type == type) {
                return true
            }
        }

        return false
    }

    /**
     * Here a null availability counts as enabled, whereas trySelectByType needs a non-null
     * available one. Example: type 1 A available and type 3 C unavailable leaves hasEnabledCard
     * false, so A is selected. If both are enabled, nothing is chosen and false is returned.
     */
    private fun trySelectOnlyAvailable(instruments: List<PaymentInstrument>): Boolean {
        // one enabled and one disabled
        var hasEnabledElsaRo = false
        var hasEnabledCard = false
        for (instrument in instruments) {
            val instrumentType = instrument.type
            val availability = instrument.availability
            if (availability == null || availability.isAvailable) {
                when (instrumentType) {
                    1 -> hasEnabledElsaRo = true
                    3 -> hasEnabledCard = true
                }
            }
        }
        if (!hasEnabledElsaRo || !hasEnabledCard) {
            if (trySelectByType(instruments, 1)) {
                return true
            }
            if (trySelectByType(instruments, 3)) {
                return true
            }
        }
        return false
    }

    /**
     * Picks the first instrument of the type whose availability is present and available, and
     * routes it through onInstrumentSelected. Because of that routing, a type 1 or 3 pick starts
     * the matching external activity.
     */
    private fun trySelectByType(instruments: List<PaymentInstrument>, type: Int): Boolean {
        for (instrument in instruments) {
            if (instrument.type == type) {
                val availability = instrument.availability
                if (availability != null && availability.isAvailable) {
                    instrumentSelectedAutomatically = true
                    onInstrumentSelected(instrument, null)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only a type 4 instrument whose payload is a BonusPaymentOption with isSelectedByDefault true
     * qualifies; the first match wins.
     */
    private fun trySelectAutoInstrument(availableInstruments: List<PaymentInstrument>): Boolean {
        for (paymentInstrument in availableInstruments) {
            if (paymentInstrument.type == 4 &&
                (paymentInstrument.getInstrument<Any>() as? BonusPaymentOption)?.settings?.isSelectedByDefault == true
            ) {
                instrumentSelectedAutomatically = true
                onInstrumentSelected(paymentInstrument, null)
                return true
            }
        }
        return false
    }

    /**
     * Converts the pending instrument into the form reported to the activity after the CSC step.
     * Type 1 carries a BankCard and type 2 an ExternalCardInfo. Any other type throws.
     */
    private fun toSelectableInstrument(cscRequiringInstrument: PaymentInstrument): PaymentInstrument {
        return when (cscRequiringInstrument.type) {
            1 -> linkedBankCardInstrument(cscRequiringInstrument.getInstrument<BankCard>())
            2 -> savedExternalCardInstrument(
                cscRequiringInstrument.getInstrument<ExternalCardInfo>()
            )
            else -> throw UnsupportedOperationException("Instrument type " + cscRequiringInstrument.type + " is not supported")
        }
    }

    private fun sendChoicePaymentMethodEvent() {
        analyticsSender.onEvent(AnalyticsEvent("ChoicePaymentMethod"))
    }

    /**
     * A CSC extra under primaryLabel means the CSC is already known, so the contract stops
     * requiring one. The BankCard under secondaryLabel is required and throws if absent. It
     * becomes an unsaved external card instrument, which is selected, confirmed and then reported
     * to the activity.
     */
    private fun onLinkToWalletResult(data: Intent?) {
        if (data != null && data.hasExtra(integration.primaryLabel)) {
            selectedInstrumentCsc = data.getStringExtra(integration.primaryLabel)
            setCscRequired(false)
        }
        val bankCard = checkNotNull(data?.getParcelableExtra<BankCard>(integration.secondaryLabel))
        val instrument = unsavedExternalCardInstrument(bankCard)
        selectedInstrument = instrument
        showConfirmation()
        val listener = getInstrumentsListener()
        listener?.onInstrumentSelected(instrument)
    }

    private fun linkedBankCardInstrument(linkedBankCard: BankCard): PaymentInstrument {
        return PaymentV4InstrumentImpl.Companion.createLinkedBankCardInstrument(linkedBankCard)
    }

    private fun savedExternalCardInstrument(externalCard: ExternalCardInfo): PaymentInstrument {
        return PaymentV4InstrumentImpl.Companion.createSavedExternalCardInstrument(externalCard)
    }

    /**
     * Unlike the bind-card path, the activity gets the converted instrument, while
     * selectedInstrument becomes the original pending one. requireNotNull throws if no instrument
     * was pending.
     */
    private fun onCardInstrumentResult(data: Intent?) {
        if (data != null && data.hasExtra(integration.primaryLabel)) {
            selectedInstrumentCsc = data.getStringExtra(integration.primaryLabel)
            setCscRequired(false)
        }
        val originInstrument = waitingForCscInstrument
        requireNotNull(originInstrument)
        val selectableInstrument = toSelectableInstrument(originInstrument)
        val listener = getInstrumentsListener()
        listener?.onInstrumentSelected(selectableInstrument)
        selectedInstrument = waitingForCscInstrument
        if (selectedInstrument != null) {
            showConfirmation()
        }
    }

    /**
     * A null save flag keeps the previous value. The loyalty option is refreshed before the
     * confirmation so showConfirmation can choose the loyalty variant.
     */
    private fun selectInstrument(instrument: PaymentInstrument, shouldSavePaymentOption: Boolean?) {
        if (shouldSavePaymentOption != null) {
            this.shouldSavePaymentOption = shouldSavePaymentOption
        }
        updateLoyaltyProgramOption(instrument)
        // The new-card source is handed to the activity instead of being confirmed here, and any
        // stored CSC is cleared since it belonged to another instrument.
        if (instrument.getInstrument<Any>() == NewCardMoneySource) {
            selectedInstrument = instrument
            selectedInstrumentCsc = null
            if (activity !is OnNewCardExternalListener) {
                throw UnsupportedOperationException("activity does not implement OnNewCardExternalListener")
            }
            (activity as OnNewCardExternalListener).onNewCardExternal()
        } else {
            selectedInstrument = instrument
            showConfirmation()
        }
        getInstrumentsListener()?.onInstrumentSelected(instrument, this.shouldSavePaymentOption)
    }

    private fun unsavedExternalCardInstrument(linkedBankCard: BankCard): PaymentInstrument {
        return PaymentV4InstrumentImpl.Companion.createUnsavedExternalCardInstrument(linkedBankCard)
    }

    /**
     * Inclusive comparison: a balance of 100 covers a charge of exactly 100.
     */
    private fun isBalanceSufficient(balance: BigDecimal?): Boolean {
        return balance != null && balance >= contract.paymentDetails.charge
    }

    /**
     * Either WALLET or CARDS among the allowed sources is enough to offer the wallet instrument.
     */
    private fun addWalletInstrument(instruments: MutableList<PaymentInstrument>) {
        val paymentForm = contract.paymentForm
        val sources = paymentForm.allowedMoneySources
        if (sources.contains(AllowedMoneySource.WALLET) ||
            sources.contains(AllowedMoneySource.CARDS)
        ) {
            val wallet = PaymentInstrument.Factory.from(null, Wallet(true))
            instruments.add(wallet)
        }
    }

    /**
     * Adds the server's type 3 instruments only when the payment is not hold-for-pickup, no type 3
     * is in the list yet and PAYMENT_CARD is allowed. Any addition marks the contract as needing a
     * CSC.
     */
    private fun addCardInstruments(instruments: MutableList<PaymentInstrument>) {
        val paymentForm = contract.paymentForm
        val sources = paymentForm.allowedMoneySources
        val hasCardInstruments = instruments.any { it.type == 3 }
        if (!contract.paymentDetails.isHoldForPickup &&
            !hasCardInstruments &&
            sources.contains(AllowedMoneySource.PAYMENT_CARD)
        ) {
            val listInstruments = contract.valroVel
            if (listInstruments != null) {
                val filterInstruments =
                    listInstruments.filterTo(ArrayList()) { (it.type == 3) }
                if (filterInstruments.isNotEmpty()) {
                    instruments.addAll(filterInstruments)
                    setCscRequired(true)
                }
            }
        }
    }

    /**
     * Returns null when nothing is selected; both showConfirmation and the confirmation property
     * depend on this.
     */
    private fun createPaymentConfirmation(): PaymentConfirmation? {
        val instrument = selectedInstrument ?: return null
        return PaymentConfirmation.Factory.from(contract.paymentForm, instrument, contract.paymentDetails)
    }

    /**
     * Passes the fiscalization state stored in contract, which showFiscalizationSwitch keeps up to
     * date.
     */
    private fun createConfirmationFragment(
        paymentConfirmation: PaymentConfirmation,
        referrerInfo: ReferrerInfo,
        additionalInfo: CharSequence?
    ): Fragment {
        return ConfirmationFragment.newInstanceWithFiscalization(
            paymentConfirmation,
            referrerInfo,
            additionalInfo,
            contract.isFiscalizationVisible,
            contract.isFiscalizationChecked,
            isSbp
        )
    }

    private fun replaceFragment(fragment: Fragment) {
        childFragmentManager.runInTransaction {
            replace(R.id.container, fragment)
        }
    }

    /**
     * Built fresh on each read from the current contract and selection, never cached.
     */
    val confirmation: PaymentConfirmation?
        get() = createPaymentConfirmation()

    /**
     * For a c2c form paid with a BankCard, the bank is looked up by card. If its id is one of the
     * two listed ids, the own-card text resource replaces the contract's additional info.
     */
    private fun getConfirmationInfo(paymentConfirmation: PaymentConfirmation): CharSequence? {
        if ("c2c" == paymentConfirmation.paymentForm.type &&
            paymentConfirmation.paymentInstrument.getInstrument<Any>() is BankCard
        ) {
            val instrument = paymentConfirmation.paymentInstrument.getInstrument<BankCard>()
            val bankByCard = banksManager.findByCard(instrument)
            if ("yandex_money" == bankByCard.id ||
                "yandex_money_virtual" == bankByCard.id
            ) {
                return getString(PaymentsUiR.string.own_card_additional_info)
            }
        }
        return contract.additionalInfo
    }

    fun refreshConfirmation() {
        val child = findChildFragment()
        if (child is ConfirmationFragment) {
            child.clearHintAmount()
        }
    }

    /**
     * Keeps a type 4 selection in step with a freshly loaded list by taking its first type 4 entry
     * and pushing the new loyalty option into the child. If the list has no type 4, the old
     * selection stays. A non type 4 selection only clears the stored loyalty option.
     */
    fun onInstrumentsLoaded(instruments: List<PaymentInstrument>) {
        val instrument = selectedInstrument
        if (instrument?.type == 4) {
            for (i in instruments) {
                if (i.type == 4) {
                    selectedInstrument = i
                    updateLoyaltyProgramOption(selectedInstrument)
                    setLoyaltyProgramOption(loyaltyProgramOption)
                    break
                }
            }
        } else {
            updateLoyaltyProgramOption(null)
        }
    }

    private fun updateLoyaltyProgramOption(instrument: PaymentInstrument?) {
        loyaltyProgramOption = instrument.findLoyaltyCard()
    }

    /**
     * Shows the loyalty program option of the selected instrument again after it was cleared.
     */
    fun showLoyaltyProgramOption() {
        updateLoyaltyProgramOption(selectedInstrument)
        setLoyaltyProgramOption(loyaltyProgramOption)
    }

    /**
     * Opens the bonuses amount editor of the attached confirmation fragment.
     */
    fun showBonusesEditor() {
        // Returns early when not attached to a context, so the child lookup is skipped; the other
        // public child-forwarding methods use the same guard.
        if ((context == null)) return
        val child = findChildFragment()
        if (child is ConfirmationFragment) {
            child.openBonusesEditor()
        }
    }

    /**
     * Used to clear the loyalty program information.
     */
    fun resetLoyaltyProgramOption() {
        setLoyaltyProgramOption(null)
    }

    override fun onAmountEntered(amount: BigDecimal) {
        amountListener?.onAmountEntered(amount)
    }

    /**
     * Used to update contract details but without recreating fragment.
     */
    fun updateContractDetails(
        amount: BigDecimal,
        charge: BigDecimal,
        fee: Fee?,
        instruments: List<PaymentInstrument>
    ) {
        // Charge and amount are always replaced and the instrument list is swapped. The fees
        // change only when fee is non-null, otherwise the previous fees stay. The visible child is
        // not refreshed here; updateConfirmation does that.
        val contractBuilder = contract.copy()
        val contractPaymentDetails = contract.paymentDetails
        val paymentDetailsBuilder = contractPaymentDetails.copy()
            .setCharge(charge)
            .setAmount(amount)
        if (fee != null) {
            paymentDetailsBuilder.setFees(
                ShowcaseFees(
                    fee.getService()?.value,
                    fee.getCounterparty()?.value
                )
            )
        }
        contract = contractBuilder.setPaymentDetails(paymentDetailsBuilder.create())
            .setInstruments(instruments)
            .create()
    }

    fun reloadConfirmationState() {
        val child = findChildFragment()
        if (child is ConfirmationFragment) {
            child.disableAmountEditing()
        }
    }

    fun updateConfirmationInstruments() {
        if ((context == null)) return
        val child = findChildFragment()
        if (child is ConfirmationFragment) {
            child.hideBonusesUi()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if ((context == null)) return
        val child = findChildFragment()
        if (child is LoadingView) {
            child.setLoading(isLoading)
        }
    }

    /**
     * Forwards to any LockableView child; this is also how a cancelled launcher result locks the
     * screen.
     */
    override fun setLocked(locked: Boolean) {
        if ((context == null)) return
        val child = findChildFragment()
        if (child is LockableView) {
            child.setLocked(locked)
        }
    }

    /**
     * Updates fiscalization switcher state inside of attached confirmation fragment.
     */
    fun showFiscalizationSwitch(visibility: Boolean, isChecked: Boolean) {
        // Updates the visible switcher if one exists, then stores the state in contract so later
        // confirmations and saved state carry it.
        withChildFragmentManager {
            val fragment = it.findFragmentById(R.id.container)
            if (fragment is ConfirmationFragment) {
                fragment.updateFiscalizationSwitcher(visibility, isChecked)
            }
        }
        contract = contract.copy()
            .setFiscalizationVisible(visibility)
            .setFiscalizationChecked(isChecked)
            .create()
    }

    /**
     * The fee update is sent together with a freshly built confirmation, which is null when no
     * instrument is selected.
     */
    fun updateAmountInfo(
        isWallet: Boolean,
        charge: BigDecimal,
        balance: BigDecimal,
        fee: Fee?,
        debit: DebitInfo?
    ) {
        withChildFragmentManager {
            val fragment = it.findFragmentById(R.id.container)
            if (fragment is ConfirmationFragment) {
                fragment.updateFees(isWallet, charge, balance, fee, debit, confirmation)
            }
        }
    }

    /**
     * Opening the list from the confirmation source row is reported as the ChoicePaymentMethod
     * event.
     */
    override fun onSourceClick() {
        sendChoicePaymentMethodEvent()
        showInstruments()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps the keyboard hidden when the screen opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // With no selection, one is chosen now. With a selection on first start, the confirmation
        // is shown. After recreation the fragment manager has already restored the child, so
        // nothing is replaced.
        if (selectedInstrument == null) {
            chooseInstrument()
        } else if (savedInstanceState == null) {
            showConfirmation()
        }
    }

    /**
     * Optional callbacks from the activity; any it does not implement stay null and its events are
     * dropped by the forwarding methods.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        amountListener = activity as? ConfirmationFragment.AmountListener
        bonusListener = activity as? ConfirmationFragment.BonusListener
        fiscalizationListener = activity as? ConfirmationFragment.FiscalizationSwitchListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fresh start: the contract argument is mandatory and throws if absent, while the
        // instrument and CSC are optional. Restarts read the saved-state keys written by
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            val args = arguments
            if (args != null) {
                contract = requireNotNull(args.getParcelable<Contract>(EXTRA_CONTRACT))
                selectedInstrument = args.getParcelable(EXTRA_SELECTED_INSTRUMENT)
                selectedInstrumentCsc = args.getString(EXTRA_SELECTED_INSTRUMENT_CSC)
                showFiscalizationSwitch(contract.isFiscalizationVisible, contract.isFiscalizationChecked)
            }
        } else {
            contract = requireNotNull(savedInstanceState.getParcelable<Contract>(EXTRA_CONTRACT))
            waitingForCscInstrument = savedInstanceState.getParcelable(ARGUMENT_WAITING_FOR_CSC_INSTRUMENT)
            selectedInstrument = savedInstanceState.getParcelable(SELECTED_INSTRUMENT)
            instrumentSelectedAutomatically = savedInstanceState.getBoolean(ARGUMENT_INSTRUMENT_SELECTED_AUTOMATICALLY)
            selectedInstrumentCsc = savedInstanceState.getString(CSC)
            shouldSavePaymentOption = savedInstanceState.getBoolean(ARGUMENT_SHOULD_SAVE_PAYMENT_OPTION)
        }
        // Derives the loyalty option from the restored or passed instrument so showConfirmation
        // can choose the right confirmation variant.
        updateLoyaltyProgramOption(selectedInstrument)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contract, container, false)
    }

    /**
     * Drops the activity references so nothing is forwarded while detached.
     */
    override fun onDetach() {
        amountListener = null
        bonusListener = null
        fiscalizationListener = null
        super.onDetach()
    }

    /**
     * Every key written here is read back in the restore branch of onCreate; EXTRA_CONTRACT serves
     * both the arguments and the saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_CONTRACT, contract)
        outState.putParcelable(ARGUMENT_WAITING_FOR_CSC_INSTRUMENT, waitingForCscInstrument)
        outState.putParcelable(SELECTED_INSTRUMENT, selectedInstrument)
        outState.putString(CSC, selectedInstrumentCsc)
        outState.putBoolean(ARGUMENT_INSTRUMENT_SELECTED_AUTOMATICALLY, instrumentSelectedAutomatically)
        outState.putBoolean(ARGUMENT_SHOULD_SAVE_PAYMENT_OPTION, shouldSavePaymentOption)
    }

    /**
     * Type 3 opens the bind-card flow and types 1 and 2 open the card flow; both results arrive
     * through the launchers. Other types are selected directly. When createInstrumentIntent
     * returns null, nothing is launched. The child in the container is told of the choice in every
     * case.
     */
    override fun onInstrumentSelected(instrument: PaymentInstrument, shouldSavePaymentOption: Boolean?) {
        if (instrument.type == 3) {
            val intent = integration.createBindCardIntent(requireContext(), isLinkToWalletAllowed)
            linkToWalletLauncher.launch(intent)
        } else if (isCardInstrument(instrument)) {
            waitingForCscInstrument = instrument
            integration.createInstrumentIntent(requireContext(), instrument)?.let { intent ->
                cardInstrumentLauncher.launch(intent)
            }
        } else {
            selectInstrument(instrument, shouldSavePaymentOption)
        }
        val listener = findChildFragment() as? ValroVelFragment.OnInstrumentSelectedListener
        listener?.onInstrumentSelected(instrument)
    }

    override fun onSwitchChecked(checked: Boolean) {
        fiscalizationListener?.onSwitchChecked(checked)
    }

    override fun onBonusChanged(bonus: BigDecimal) {
        bonusListener?.onBonusChanged(bonus)
    }

    /**
     * Pushes a fresh confirmation into the visible ConfirmationFragment; nothing happens when no
     * instrument is selected.
     */
    fun updateConfirmation() {
        if ((context == null)) return
        val child = findChildFragment()
        if (child is ConfirmationFragment) {
            val paymentConfirmation = confirmation
            if (null != paymentConfirmation) {
                child.updateConfirmation(paymentConfirmation)
            }
        }
    }

    /**
     * Collects the fragment arguments; only the contract is required, and the other values default
     * to null or false.
     */
    class Builder(private val contract: Contract) {
        private var referrerInfo: ReferrerInfo? = null
        private var selectedInstrument: PaymentInstrument? = null
        private var selectedInstrumentCsc: String? = null
        private var linkToWalletAllowed: Boolean = false
        private var isSbp: Boolean = false

        /**
         * Writes every value, including nulls, under the keys that onCreate and the lazy flags
         * read.
         */
        fun create(): ContractFragment {
            return ContractFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(EXTRA_CONTRACT, contract)
                    putParcelable(EXTRA_REFERRER_INFO, referrerInfo)
                    putParcelable(EXTRA_SELECTED_INSTRUMENT, selectedInstrument)
                    putString(EXTRA_SELECTED_INSTRUMENT_CSC, selectedInstrumentCsc)
                    putBoolean(ARGUMENT_LINK_TO_WALLET_ALLOWED, linkToWalletAllowed)
                    putBoolean(PARAMETER_IS_SBP, isSbp)
                }
            }
        }

        fun setSelectedInstrument(selectedInstrument: PaymentInstrument?): Builder {
            this.selectedInstrument = selectedInstrument
            return this
        }

        fun setReferrerInfo(info: ReferrerInfo?): Builder {
            this.referrerInfo = info
            return this
        }

        fun setLinkToWalletAllowed(allowed: Boolean): Builder {
            this.linkToWalletAllowed = allowed
            return this
        }

        fun setSelectedInstrumentCsc(cvv: String?): Builder {
            selectedInstrumentCsc = cvv
            return this
        }

        fun setSbp(isSbp: Boolean): Builder {
            this.isSbp = isSbp
            return this
        }
    }

    companion object {
        /**
         * Fully qualified class name, available to callers that need a string for this fragment.
         */
        val className: String = ContractFragment::class.java.name

        private const val PARAMETER_IS_SBP = "isSbp"

        /**
         * Argument keys; EXTRA_CONTRACT is also reused as a saved-state key.
         */
        private const val EXTRA_CONTRACT = "ru.quasano.money.extra.CONTRACT"
        private const val EXTRA_REFERRER_INFO = "ru.quasano.money.extra.REFERRER_INFO"
        private const val ARGUMENT_LINK_TO_WALLET_ALLOWED = "linkToWalletAllowed"
        private const val EXTRA_SELECTED_INSTRUMENT = "ru.quasano.money.extra.SELECTED_INSTRUMENT"
        private const val EXTRA_SELECTED_INSTRUMENT_CSC = "ru.quasano.money.extra.SELECTED_INSTRUMENT_CSC"
        private const val ARGUMENT_WAITING_FOR_CSC_INSTRUMENT = "waitingForCscInstrument"
        private const val ARGUMENT_INSTRUMENT_SELECTED_AUTOMATICALLY = "instrumentSelectedAutomatically"
        private const val ARGUMENT_SHOULD_SAVE_PAYMENT_OPTION = "shouldSavePaymentOption"

        /**
         * Types 1 and 2 go through the CSC activity flow in onInstrumentSelected and are the only
         * types toSelectableInstrument accepts.
         */
        private fun isCardInstrument(paymentInstrument: PaymentInstrument): Boolean {
            return paymentInstrument.type == 1 ||
                paymentInstrument.type == 2
        }

        /**
         * Saved-state keys used only by onSaveInstanceState and the restore branch of onCreate.
         */
        private const val CSC = "csc"
        private const val SELECTED_INSTRUMENT = "selectedInstrument"
    }
}
