/*
 * Shows a payment confirmation screen. The screen reads a PaymentConfirmation and an optional
 * loyalty option from the fragment arguments, fills the direction view, the amount input and the
 * fiscalization switch, and passes user input to the parent fragment through four listener
 * interfaces. The chosen bonus, the loyalty option and the additional source type live in fields;
 * onSaveInstanceState saves them and onCreateView restores them. Instrument selection, bonus
 * application, source selection and updateFees all redraw through updateConfirmation, which
 * decides whether the bonus UI appears. All view access goes through binding, so view-touching
 * methods may run only between onCreateView and onDestroyView.
 */
package ru.quasano.money.payments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import bonuses2.BonusesTextFormatterImpl
import additionalsource.binding.DetailsScreenBinding
import extensions.formatAmount
import extensions.isPositive
import extensions.orZero
import app.datetime.format.CurrencyFormatter
import app.datetime.format.MoneyFormatter
import paymentoptions.AmountEditableRepeatPaymentOption
import paymentoptions.DebitInfo
import paymentoptions.LoyaltyInfo
import paymentoptions.LoyaltyProgramOption
import paymentoptions.RepeatPaymentOption
import paymentoptions.WalletOption
import payments.ui.BonusesStringIds
import payments.ui.LoadingView
import payments.ui.LockableView
import payments.ui.PaymentResultMapper
import payments.ui.RetryListener
import payments.ui.SourceStrings
import payments.ui.StyleIds
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.payments.additionalSource.AdditionalSourceFragment
import ru.quasano.money.payments.additionalSource.AdditionalSourceType
import ru.quasano.money.payments.api.model.Fee
import ru.quasano.money.payments.api.model.LoyaltyProgramType
import ru.quasano.money.payments.api.model.MonetaryAmount
import ru.quasano.money.payments.bonuses.BonusesFragment
import ru.quasano.money.payments.model.PaymentConfirmation
import ru.quasano.money.payments.model.parcelable.v4.LoyaltyProgramOptionParcelable
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument
import ru.quasano.money.payments.valroVel.ValroVelFragment
import ru.quasano.money.payments.widget.ContractDirectionView
import payment.form.DigitTextUtils
import java.math.BigDecimal

class ConfirmationFragment : Fragment(), LockableView, LoadingView, ValroVelFragment.OnInstrumentSelectedListener,
    BonusesFragment.BonusesApplyListener, AdditionalSourceFragment.AdditionalSourceListener {

    /**
     * Must be assigned before onCreateView, because initSource and initForm map the instrument and
     * destination through it during view creation.
     */
    lateinit var paymentDirectionMapper: PaymentResultMapper

    lateinit var moneyFormatter: MoneyFormatter
    /**
     * Assigned in onCreateView from the arguments and replaced by every updateConfirmation call;
     * openBonusesEditor and the listener callbacks read it, so they need onCreateView to have run
     * first.
     */
    private lateinit var confirmation: PaymentConfirmation
    /**
     * Non-null only from onCreateView until onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: DetailsScreenBinding? = null
    /**
     * Taken from parentFragment in onAttach and cleared in onDetach; null when the parent does not
     * implement the interface, and notifications are then dropped.
     */
    private var amountListener: AmountListener? = null
    private var sourceClickListener: SourceClickListener? = null
    private var bonusListener: BonusListener? = null
    private var fiscalizationListener: FiscalizationSwitchListener? = null
    /**
     * Bonus amount picked by the user. Zero means none was picked, which updateBonusesSelector
     * treats as auto-apply mode. It is reset to zero by setLoyaltyOption(null) and by selecting an
     * instrument whose type is not 3.
     */
    private var bonus = BigDecimal.ZERO
    private var loyaltyOption: LoyaltyProgramOption? = null
    private var additionalSourceType: AdditionalSourceType? = null


    /**
     * All four conditions must hold. A null option amount counts as zero, so an option that is
     * available but has no amount returns false.
     */
    private fun isBonusesPaymentAvailable(paymentInstrument: PaymentInstrument): Boolean {
        val option = loyaltyOption
        return option != null &&
            option.availability.available && option.amount.orZero().isPositive() &&
            paymentInstrument.type == 4
    }

    /**
     * Runs right after inflation, before confirmation is assigned; the handlers read state only
     * when clicked. The handlers pass the additional source type current at click time.
     */
    private fun initListeners() {
        binding!!.firstLink.setOnClickListener { showAdditionalSourceSelection(additionalSourceType) }
        binding!!.secondLink.setOnClickListener { openBonusesEditor() }
    }

    /**
     * Every entered amount is forwarded to amountListener, with input capped at Int.MAX_VALUE.
     */
    private fun initAmountChangeListener(currency: Currency) {
        binding!!.confirmationView.configureAmountInput(
            currency = currency,
            maxValue = BigDecimal(Int.MAX_VALUE)
        ) { amount ->
            notifyAmountChanged(amount)
            // compareTo ignores scale, so "0.00" also counts as zero here, unlike equals.
            if (amount.compareTo(BigDecimal.ZERO) == 0) {
                binding!!.confirmationView.hintAmount = null
                binding!!.confirmationView.warning = null
            }
        }
    }

    private fun notifyAmountChanged(amount: BigDecimal) {
        amountListener?.onAmountEntered(amount)
    }

    /**
     * Formats the total without a currency symbol, using the currency's alpha code. The action
     * button then goes through notifyActionClicked to the host activity.
     */
    private fun initConfirmationView(confirmation: PaymentConfirmation) {
        val totalAmountCurrency = confirmation.paymentDetails.amountCurrency
        val totalAmount = CurrencyFormatter().formatWithoutCurrency(
            confirmation.paymentDetails.amount,
            YmCurrency(totalAmountCurrency.alphaCode)
        )
        binding!!.confirmationView.setActionClickListener {
            notifyActionClicked()
        }
        binding!!.confirmationView.hint = null
        binding!!.confirmationView.amountEditable = isAmountEditable(
            confirmation.paymentDetails.repeatPaymentOptions,
            confirmation.paymentInstrument)
        binding!!.confirmationView.amount = totalAmount
        initAmountChangeListener(totalAmountCurrency)
    }

    // the amount is editable only when the first amount-editable repeat option allows it
    private fun isAmountEditable(
        repeatPaymentOptions: List<RepeatPaymentOption>?,
        paymentInstrument: PaymentInstrument
    ): Boolean {
        // A null list, or a list without such an option, gives false; a type 6 instrument is never
        // editable, whatever the option says.
        val editableOption = repeatPaymentOptions
            ?.firstOrNull { it is AmountEditableRepeatPaymentOption } as? AmountEditableRepeatPaymentOption
        return editableOption != null && editableOption.amountEditable && paymentInstrument.type != 6
    }

    private fun initFiscalizationSwitch() {
        // Every toggle of the switch is forwarded to fiscalizationListener, if the parent provided
        // one.
        binding!!.switchItem.setOnCheckedChangeListener { _, checked -> notifyFiscalizationChanged(checked) }
    }

    private fun notifyFiscalizationChanged(isChecked: Boolean) {
        fiscalizationListener?.onSwitchChecked(isChecked)
    }

    private fun notifySourceClicked() {
        sourceClickListener?.onSourceClick()
    }

    /**
     * Does nothing when the host activity does not implement RetryListener.
     */
    private fun notifyActionClicked() {
        (activity as? RetryListener)?.retry()
    }


    private fun initForm(paymentConfirmation: PaymentConfirmation) {
        val viewDestination = paymentDirectionMapper.mapConfirmation(paymentConfirmation)
        binding!!.directionView.setDestination(viewDestination)
        binding!!.directionView.setDestinationClickListener {
            val type = paymentConfirmation.paymentForm.type
            // A click goes back only when the form type is set and is neither of the two excluded
            // types; a null type ignores the click.
            if (type != null && (type != "yandexKassa" && type != "kassaPayFromPush")) activity?.onBackPressed()
        }
    }

    private fun initSource(instrument: PaymentInstrument) {
        binding!!.directionView.setSource(paymentDirectionMapper.mapInstrument(instrument))
        // Reads the confirmation field, so it must already be assigned; onCreateView assigns it
        // before calling initSource.
        updateConfirmation(confirmation)
        binding!!.directionView.setSourceClickListener { notifySourceClicked() }
    }

    private fun showAdditionalSourceSelection(sourceType: AdditionalSourceType?) {
        // The picker runs as a child fragment, and its choice comes back through onSourceSelected.
        withChildFragmentManager { fragmentManager ->
            AdditionalSourceFragment.show(fragmentManager, sourceType)
        }
    }

    private fun loyaltyOptionFromBundle(bundle: Bundle): LoyaltyProgramOption? {
        // Missing key gives null, which setLoyaltyOption treats as no loyalty program and so
        // resets the bonus.
        val parcelable: LoyaltyProgramOptionParcelable? =
            bundle.getParcelable(EXTRA_LOYALTY_PROGRAM_OPTION)
        return parcelable?.value
    }

    fun updateFiscalizationSwitcher(
        isVisibleFiscalizationSwitch: Boolean,
        isFiscalizationSwitchChecked: Boolean
    ) {
        // Does nothing without arguments. Otherwise it stores the state in the arguments, so
        // onViewCreated restores it after recreation.
        val fragmentArguments = arguments
        if (fragmentArguments == null) {
            return
        }
        fragmentArguments.putBoolean(EXTRA_VISIBLE_SWITCHER, isVisibleFiscalizationSwitch)
        fragmentArguments.putBoolean(EXTRA_SWITCHER_IS_CHECKED, isFiscalizationSwitchChecked)
        // The view update is skipped when no view exists yet; the stored arguments still apply
        // once onViewCreated runs.
        view?.run {
            findViewById<View>(StyleIds.fiscalizationSwitchContainer)
                .visibility = if (isVisibleFiscalizationSwitch) View.VISIBLE else View.GONE
            binding!!.switchItem.isChecked = isFiscalizationSwitchChecked
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
            // A warning from an earlier attempt is cleared whenever loading starts.
            binding!!.confirmationView.warning = null
        } else {
            hideLoading()
        }
    }

    override fun setLocked(isLocked: Boolean) {
        // Reads the instrument from the confirmation in the arguments, not the confirmation field.
        // Instruments chosen later therefore do not change this check.
        val confirmation: PaymentConfirmation? = arguments?.getParcelable<PaymentConfirmation>(EXTRA_CONFIRMATION)
        val actionEnabled = (confirmation != null
            && confirmation.paymentInstrument.type != 6)
        // The action is enabled only when unlocked, a confirmation argument exists and its
        // instrument type is not 6.
        binding!!.confirmationView.actionEnabled = !isLocked && actionEnabled
    }

    fun showWarning(warning: String?) {
        // The warning replaces the amount hint and stops the action progress; it does not unlock
        // the action.
        hideLoading()
        binding!!.confirmationView.hintAmount = null
        binding!!.confirmationView.warning = warning
    }

    fun openBonusesEditor() {
        // Passes the loyalty option's minimum, maximum and current amount (all null without an
        // option), plus the charge and the current bonus. The editor reports its result through
        // onBonusesApplied.
        showBonusesAmountEditor(loyaltyOption, confirmation.paymentDetails.charge)
    }

    private fun showBonusesAmountEditor(
        loyaltyOption: LoyaltyProgramOption?,
        charge: BigDecimal
    ) {
        withChildFragmentManager { fragmentManager ->
            BonusesFragment.show(
                fragmentManager,
                loyaltyOption?.minAmount,
                loyaltyOption?.maxAmount,
                loyaltyOption?.amount,
                charge,
                bonus
            )
        }
    }

    fun disableAmountEditing() {
        binding!!.confirmationView.amountEditable = false
    }

    private fun showLoading() {
        binding!!.confirmationView.setActionProgress(true)
    }

    private fun hideLoading() {
        binding!!.confirmationView.setActionProgress(false)
    }

    fun clearHintAmount() {
        binding!!.confirmationView.hintAmount = null
    }

    private fun showBonusesWhenMoneyNotEnough(
        walletOption: WalletOption,
        charge: BigDecimal,
        bonusesPayment: Boolean
    ) {
        // The source block is hidden in both branches; the caption and selector appear only when
        // bonusesPayment is true, which updateConfirmation always passes.
        if (bonusesPayment) {
            val source: String = getString(SourceStrings.bonusesWhenMoneyNotEnough)
            showTitle(source)
            updateBonusesSelector(walletOption, charge)
            hideSourceBlock()
        } else {
            hideSourceBlock()
        }
    }

    private fun updateBonusesSelector(
        walletOption: WalletOption,
        charge: BigDecimal
    ) {
        // In auto mode (bonus zero) the bonus is taken from the loyalty options only when the
        // charge exceeds the wallet balance. For example, with charge 150, balance 100 and a
        // matching option amount of 60, bonus becomes 60 and the label shows "60". If several
        // options match, the last one wins; if none match, the bonus stays zero.
        val autoApplyBonuses = bonus.compareTo(BigDecimal.ZERO) == 0
        val bonusesValue: String
        if (autoApplyBonuses) {
            if (charge.compareTo(walletOption.balance.value) > 0) { // the balance does not cover the charge, bonuses are applied
                val option: LoyaltyInfo? = walletOption.loyaltyInfo
                val options: List<LoyaltyProgramOption>? = option?.options
                if (options != null) {
                    for (programOption: LoyaltyProgramOption in options) {
                        val programType: LoyaltyProgramType? = programOption.type
                        val bonuses: BigDecimal? = programOption.amount
                        if (programType == LoyaltyProgramType.YANDEX_MONEY) {
                            bonus = bonuses.orZero()
                            applyBonus(bonus)
                        }
                    }
                }
                bonusesValue = bonus.toString()
            } else { // the balance covers the charge
                // With no bonus picked and enough balance, the label shows the "not applied"
                // string.
                bonusesValue = getString(SourceStrings.bonusesNotApplied)
            }
        } else {
            // A bonus picked in the editor is shown formatted, and the subtitle is hidden because
            // autoApplyBonuses is false.
            bonusesValue = bonus.formatAmount()
        }
        // This call sets the subtitle visibility last, so it overrides the visibility set inside
        // applyBonus during auto-apply.
        showBonusesSelector(bonusesValue, autoApplyBonuses)
    }

    fun hideBonusesUi() {
        // Hides the caption, the source block (secondCard) and the selector (firstCard).
        hideTitle()
        hideSourceBlock()
        hideBonusesSelector()
    }

    private fun showTitle(text: CharSequence) {
        binding!!.captionText.text = text
        binding!!.captionText.visibility = View.VISIBLE
    }

    private fun hideTitle() {
        binding!!.captionText.visibility = View.GONE
    }

    private fun hideBonusesSelector() {
        binding!!.firstCard.visibility = View.GONE
    }

    private fun hideSourceBlock() {
        binding!!.secondCard.visibility = View.GONE
    }

    private fun showBonusesSelector(bonusesValue: String, subtitleVisibility: Boolean) {
        // The bonus text goes on secondLink, while visibility is switched on firstCard.
        binding!!.secondLink.setLink(bonusesValue)
        binding!!.secondLink.visibility = View.VISIBLE
        binding!!.firstCard.visibility = View.VISIBLE
        setSourceSubtitleVisibility(subtitleVisibility)
    }

    private fun setSourceSubtitleVisibility(visibility: Boolean) {
        // Looked up through the view rather than binding, so it silently does nothing before the
        // view exists or when the id is absent.
        val contractView: ContractDirectionView? = view?.findViewById<ContractDirectionView>(StyleIds.directionView)
        contractView?.setSourceSubtitleVisibility(visibility)
    }

    private fun showSbpMarker() {
        binding!!.brandingView.visibility = View.VISIBLE
    }

    private fun showHintAmount(text: String?) {
        hideLoading()
        binding!!.confirmationView.hintAmount = text
        binding!!.confirmationView.warning = null
        // A null or empty hint locks the action. For example, buildFeeText returns null when the
        // charge and both fees are not positive, which leaves the button disabled.
        setLocked(text.isNullOrEmpty())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each listener is resolved on its own, so the parent may implement any subset.
        amountListener = parentFragment as? AmountListener
        sourceClickListener = parentFragment as? SourceClickListener
        bonusListener = parentFragment as? BonusListener
        fiscalizationListener = parentFragment as? FiscalizationSwitchListener
    }

    interface AmountListener {
        fun onAmountEntered(amount: BigDecimal)
    }

    interface SourceClickListener {
        fun onSourceClick()
    }

    interface BonusListener {
        fun onBonusChanged(amount: BigDecimal)
    }

    interface FiscalizationSwitchListener {
        fun onSwitchChecked(checked: Boolean)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container; the framework attaches the returned root.
        _binding = DetailsScreenBinding.inflate(layoutInflater)
        initListeners()
        // The amount block is set up only when arguments exist; the next statement throws when the
        // confirmation is missing.
        if (arguments != null) {
            val mayBeConfirmation: PaymentConfirmation? = requireArguments().getParcelable<PaymentConfirmation>(EXTRA_CONFIRMATION)
            mayBeConfirmation?.let {
                initConfirmationView(it)
            }
        }
        confirmation = arguments?.getParcelable<PaymentConfirmation>(EXTRA_CONFIRMATION) ?: throw IllegalArgumentException("confirmation not provided")
        // Saved state wins over arguments for the bonus, the source type and the loyalty option.
        // If the saved state holds no loyalty option, setLoyaltyOption(null) discards the restored
        // bonus.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(EXTRA_BONUSES)) {
                bonus = savedInstanceState.getSerializable(EXTRA_BONUSES) as? BigDecimal
            }
            additionalSourceType = savedInstanceState.getSerializable(EXTRA_ADDITIONAL_SOURCE_TYPE) as? AdditionalSourceType
            setLoyaltyOption(loyaltyOptionFromBundle(savedInstanceState))
        } else {
            setLoyaltyOption(arguments?.let { loyaltyOptionFromBundle(it) })
        }
        if (arguments?.getBoolean(EXTRA_IS_SBP) == true) {
            showSbpMarker()
        }
        // Order matters: initSource needs confirmation assigned, and the final updateConfirmation
        // redraws the bonus UI once the loyalty option is restored.
        initSource(confirmation.paymentInstrument)
        initForm(confirmation)
        initFiscalizationSwitch()
        updateConfirmation(confirmation)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        // Clearing the listeners stops callbacks from reaching a parent the fragment is no longer
        // attached to.
        amountListener = null
        sourceClickListener = null
        bonusListener = null
        fiscalizationListener = null
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The loyalty option is written only when present; on restore a missing option gives null
        // and resets the bonus.
        outState.putSerializable(EXTRA_BONUSES, bonus)
        outState.putSerializable(EXTRA_ADDITIONAL_SOURCE_TYPE, additionalSourceType)
        loyaltyOption?.let {
            outState.putParcelable(EXTRA_LOYALTY_PROGRAM_OPTION, LoyaltyProgramOptionParcelable(it))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing keys read as false. Fragments built by newInstance therefore get a hidden,
        // unchecked switch.
        arguments?.run {
            updateFiscalizationSwitcher(
                isVisibleFiscalizationSwitch = getBoolean(EXTRA_VISIBLE_SWITCHER),
                isFiscalizationSwitchChecked = getBoolean(EXTRA_SWITCHER_IS_CHECKED)
            )
        }
    }

    override fun onInstrumentSelected(paymentInstrument: PaymentInstrument, shouldSavePaymentOption: Boolean?) {
        // Editability is recomputed for the new instrument, so a type 6 instrument disables amount
        // editing.
        binding!!.confirmationView.amountEditable = isAmountEditable(
            confirmation.paymentDetails.repeatPaymentOptions,
            paymentInstrument)
        // Any instrument other than type 3 drops the picked bonus and redraws; type 3 keeps both
        // the bonus and the current UI.
        if (paymentInstrument.type != 3) {
            bonus = BigDecimal.ZERO
            updateConfirmation(confirmation)
        }
    }

    private fun getAmountValue(monetaryAmount: MonetaryAmount?): BigDecimal {
        // A null amount or a null value both give zero.
        return monetaryAmount?.value.orZero()
    }

    private fun getLoyaltyBonus(debitInfo: DebitInfo?): BigDecimal {
        // Only the first loyalty program's debit counts; a null or empty list gives zero.
        val debits = debitInfo?.loyaltyPrograms
        val debit = debits?.getOrNull(0)
        val debitAmount = debit?.debitAmount
        return debitAmount.orZero()
    }


    /**
     * Picks one of three templates in order: a positive partner fee, then a positive total fee,
     * then no fee. Each template includes the debit amount and the bonus text. With fees 10 and
     * partner fee 0, the total-fee template is used. The fees argument already includes the
     * counterparty part.
     */
    private fun buildDebitFeeText(
        debitInfo: DebitInfo?,
        fees: BigDecimal,
        partnerFees: BigDecimal
    ): String {
        var subtitle = ""
        val debitAmount = getAmountValue(debitInfo?.debitAmount)
        val loyaltyBonus = getLoyaltyBonus(debitInfo)
        val debitAmountFormatted = debitAmount.formatAmount()
        val debitLoyaltyFormatted =
            BonusesTextFormatterImpl(requireContext()).formatAmount(loyaltyBonus).toString()
        val feesFormatted = fees.formatAmount()
        val partnerFeesFormatted = partnerFees.formatAmount()
        when {
            partnerFees.isPositive() -> subtitle =
                getString(SourceStrings.debitWithCounterpartyFee, debitAmountFormatted, debitLoyaltyFormatted, feesFormatted, partnerFeesFormatted)
            fees.isPositive() -> subtitle =
                getString(SourceStrings.debitWithTotalFee, debitAmountFormatted, debitLoyaltyFormatted, feesFormatted)
            else -> subtitle = getString(SourceStrings.debitWithoutFee, debitAmountFormatted, debitLoyaltyFormatted)
        }
        return subtitle
    }

    /**
     * Uses the same precedence as buildDebitFeeText but without debit details, and returns null
     * when the charge and both fees are not positive.
     */
    private fun buildFeeText(
        charge: BigDecimal,
        fees: BigDecimal,
        partnerFees: BigDecimal
    ): String? {
        var subtitle: String? = null
        val feesFormatted = fees.formatAmount()
        val chargeFormatted = charge.formatAmount()
        if (partnerFees.isPositive()) {
            val partnerFeesFormatted = partnerFees.formatAmount()
            subtitle = getString(SourceStrings.chargeWithCounterpartyFee, chargeFormatted, feesFormatted, partnerFeesFormatted)
        } else if (fees.isPositive()) {
            subtitle = getString(SourceStrings.chargeWithTotalFee, chargeFormatted, feesFormatted)
        } else if (charge.isPositive()) {
            subtitle = getString(SourceStrings.chargeWithoutFee, chargeFormatted)
        }
        return subtitle
    }

    /**
     * Used only for a short wallet balance and never returns null; the fee variant appears when
     * the total fee is positive.
     */
    private fun buildTotalFeeText(charge: BigDecimal, fees: BigDecimal): String? {
        var subtitle: String? = null
        val chargeFormatted = charge.formatAmount()
        val feesFormatted = fees.formatAmount()
        if (fees.isPositive()) {
            subtitle = getString(SourceStrings.notEnoughMoneyWithFee, chargeFormatted, feesFormatted)
        } else {
            subtitle = getString(SourceStrings.notEnoughMoney, chargeFormatted)
        }
        return subtitle
    }

    private val binding: DetailsScreenBinding
        get() = _binding ?: throw IllegalArgumentException("Required value was null.")

    fun updateFees(
        isWallet: Boolean,
        charge: BigDecimal,
        balance: BigDecimal,
        fee: Fee?,
        debitInfo: DebitInfo?,
        confirmation: PaymentConfirmation?
    ) {
        // A null confirmation keeps the current one but still redraws nothing; the fee hint below
        // is updated either way.
        confirmation?.let { updateConfirmation(confirmation) }
        val isLoyaltyUsed = getLoyaltyBonus(debitInfo).isPositive()
        // Total fees are the service fee plus the counterparty fee, each null counting as zero.
        val totalFees = getAmountValue(fee?.getService())
            .add(getAmountValue(fee?.getCounterparty()))
        // A short wallet balance is still accepted when loyalty debit closes the gap. For example,
        // charge 120, balance 100 and loyalty 30 gives 130 ≥ 120 and shows a debit hint. With
        // loyalty 10 the sum is 110, so the next branch locks the action and warns.
        if (isWallet && charge > balance && isLoyaltyUsed
            && balance.add(getLoyaltyBonus(debitInfo)) >= charge
        ) {
            showHintAmount(buildDebitFeeText(debitInfo, totalFees, getAmountValue(fee?.getCounterparty())))
        } else if (isWallet && charge > balance) {
            // Locks before showing the warning, because showWarning does not change the lock
            // state.
            setLocked(true)
            showWarning(buildTotalFeeText(charge, totalFees))
        } else if (isLoyaltyUsed) {
            showHintAmount(buildDebitFeeText(debitInfo, totalFees, getAmountValue(fee?.getCounterparty())))
        } else {
            showHintAmount(buildFeeText(charge, totalFees, getAmountValue(fee?.getCounterparty())))
        }
    }

    /**
     * Stores the picked bonus and notifies bonusListener. For a positive bonus it shows a snackbar
     * whose plural form uses the integer part, so 12.7 selects the form for 12.
     */
    override fun onBonusesApplied(bonuses: BigDecimal) {
        bonus = bonuses
        applyBonus(bonus)
        val isChanged = bonus.isPositive()
        if (isChanged) {
            val bonusesUsage: String = bonus.formatAmount()
            val bonusesText = DigitTextUtils.getPluralOrString(
                resources, BonusesStringIds.bonusesAmount, 0, bonus.toInt(), bonusesUsage)
            val changesText = DigitTextUtils.getPluralOrString(
                resources, BonusesStringIds.bonusesApplied, 0, bonus.toInt(), bonusesText)
            val hostActivity: FragmentActivity? = activity
            if (hostActivity != null) {
                val notice = Notice.createPlain(changesText)
                hostActivity.showNoticeSnackbar(notice)?.show()
            }
        }
        // The redraw runs before the subtitle update, so the final visibility is this call's
        // result: hidden for a positive bonus.
        updateConfirmation(confirmation)
        setSourceSubtitleVisibility(!isChanged)
    }

    private fun applyBonus(bonuses: BigDecimal) {
        // Notifies the parent and hides the source subtitle whenever the bonus is positive.
        bonusListener?.onBonusChanged(bonuses)
        setSourceSubtitleVisibility(!bonuses.isPositive())
    }

    override fun onSourceSelected(sourceType: AdditionalSourceType) {
        // Stored so the next picker opens with this type and so it survives recreation via
        // onSaveInstanceState.
        additionalSourceType = sourceType
        updateConfirmation(confirmation)
    }

    /**
     * Central redraw. Non-type-4 instruments or unavailable bonuses hide the whole bonus UI. When
     * the charge exceeds the wallet balance, the caption and selector are shown; otherwise only
     * the selector is shown. The source block is hidden in every path.
     */
    fun updateConfirmation(paymentConfirmation: PaymentConfirmation) {
        confirmation = paymentConfirmation
        val paymentInstrument = paymentConfirmation.paymentInstrument
        val type: Int? = paymentConfirmation.paymentInstrument.type
        if (type != 4) {
            hideBonusesUi()
        } else {
            val charge: BigDecimal = paymentConfirmation.paymentDetails.charge
            val isBonusesEnabled = isBonusesPaymentAvailable(paymentInstrument)
            if (!isBonusesEnabled) hideBonusesUi() else {
                // type 4 instruments carry a wallet option
                val walletOption: WalletOption = paymentInstrument.getInstrument<WalletOption>()
                if (charge.compareTo(walletOption.balance.value) > 0) {
                    showBonusesWhenMoneyNotEnough(walletOption, charge, isBonusesEnabled)
                } else {
                    if (isBonusesEnabled) {
                        updateBonusesSelector(walletOption, charge)
                        hideTitle()
                        hideSourceBlock()
                    } else {
                        hideBonusesUi()
                    }
                }
            }
        }
    }

    fun setLoyaltyOption(option: LoyaltyProgramOption?) {
        // Clearing the option also clears the picked bonus, while a new option keeps it; neither
        // path redraws, so callers must call updateConfirmation afterwards.
        if (option == null) {
            bonus = BigDecimal.ZERO
        }
        loyaltyOption = option
    }

    companion object {
        private const val EXTRA_CONFIRMATION = "ru.quasano.money.extra.CONFIRMATION"
        private const val EXTRA_REFERRER_INFO = "ru.quasano.money.extra.REFERRER_INFO"
        private const val EXTRA_ADDITIONAL_INFO = "ru.quasano.money.extra.ADDITIONAL_INFO"
        private const val EXTRA_LOYALTY_PROGRAM_OPTION = "ru.quasano.money.extra.LOYALTY_PROGRAM_OPTION"
        private const val EXTRA_IS_ADD_FUNDS = "ru.quasano.money.extra.EXTRA_IS_ADD_FUNDS"
        private const val EXTRA_BONUSES = "ru.quasano.money.extra.BONUS"
        private const val EXTRA_ADDITIONAL_SOURCE_TYPE = "ru.quasano.money.extra.ADDITIONAL_SOURCE_TYPE"
        /**
         * These three keys carry no package prefix, unlike the keys above; they must stay in step
         * with the reads in onViewCreated and onCreateView.
         */
        private const val EXTRA_VISIBLE_SWITCHER = "shouldVisibleFiscalizationSwitcher"
        private const val EXTRA_SWITCHER_IS_CHECKED = "fiscalizationSwitcherIsChecked"
        private const val EXTRA_IS_SBP = "isSbp"

        /**
         * Makes to [ConfirmationFragment] screen as result of wallet operation.
         *
         * @param confirmation                represents items in confirmation screen with details of wallet operation
         * @param referrerInfo                information about referrer params
         * @param additionalInfo              - additional charSequence to display
         * @param isSbp                       flag indicates that payment performed via SBP
         */
        fun newInstance(
            confirmation: PaymentConfirmation,
            referrerInfo: ReferrerInfo,
            additionalInfo: CharSequence?,
            loyaltyProgramOption: LoyaltyProgramOption,
            isSbp: Boolean
        ): ConfirmationFragment {
            // No fiscalization keys are written, so onViewCreated hides the switch and leaves it
            // unchecked.
            val fragment = ConfirmationFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_CONFIRMATION, confirmation)
            args.putParcelable(EXTRA_REFERRER_INFO, referrerInfo)
            args.putCharSequence(EXTRA_ADDITIONAL_INFO, additionalInfo)
            args.putParcelable(EXTRA_LOYALTY_PROGRAM_OPTION,
                LoyaltyProgramOptionParcelable(loyaltyProgramOption))
            args.putBoolean(EXTRA_IS_SBP, isSbp)
            fragment.arguments = args
            return fragment
        }

        /**
         * Makes to [ConfirmationFragment] screen as result of wallet operation.
         *
         * @param confirmation                represents items in confirmation screen with details of wallet operation
         * @param referrerInfo                information about referrer params
         * @param additionalInfo              - additional charSequence to display
         * @param isVisibleFiscalizationSwitch describes visibility of the switch to enable fiscalization
         * @param isFiscalizationSwitchChecked describes checked state of the switch to enable fiscalization
         */
        fun newInstanceWithFiscalization(
            confirmation: PaymentConfirmation,
            referrerInfo: ReferrerInfo,
            additionalInfo: CharSequence?,
            isVisibleFiscalizationSwitch: Boolean,
            isFiscalizationSwitchChecked: Boolean,
            isSbp: Boolean
        ): ConfirmationFragment {
            // No loyalty option is stored, so a fresh instance starts with loyaltyOption null and
            // the bonus UI hidden.
            val fragment = ConfirmationFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_REFERRER_INFO, referrerInfo)
            args.putParcelable(EXTRA_CONFIRMATION, confirmation)
            args.putCharSequence(EXTRA_ADDITIONAL_INFO, additionalInfo)
            args.putBoolean(EXTRA_IS_ADD_FUNDS, false)
            args.putBoolean(EXTRA_VISIBLE_SWITCHER, isVisibleFiscalizationSwitch)
            args.putBoolean(EXTRA_SWITCHER_IS_CHECKED, isFiscalizationSwitchChecked)
            args.putBoolean(EXTRA_IS_SBP, isSbp)
            fragment.arguments = args
            return fragment
        }
    }
}
