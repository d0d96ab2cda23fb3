/*
 * Shows the form for paying a fine with a newly entered bank card and hands the entered card to
 * the presenter. The card number and expiry fields each get a mask watcher, stored in a map keyed
 * by the field. Every formatting pass and every holder edit rechecks all three fields and enables
 * the submit view only when all of them pass. Tapping submit reads the unformatted mask values,
 * builds CardData and calls presenter.pay with the fine and fee from the arguments. The presenter
 * then drives the screen through PaymentView callbacks, such as navigating to web payment, whose
 * success comes back through onPaymentSuccess.
 */
package ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard.money

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.checkout.CardUtils
import app.checkout.DocumentSlots
import app.checkout.LinkSpanHelper
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds
import app.fines.di2.FinesMessageNotifier
import app.mask.MaskWatcher
import com.yandex.money.api.util.BankCards
import bankcard.PaymentView
import java.util.Calendar
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.tinkoff.decoro.watchers.FormattedTextChangeListener
import payment.BaseActivity
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.list.ListItemSwitchView
import ru.quasano.sdk.fines.presentation.payments.bankcard.CardData
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentFragment
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentParams
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard.UnAuthNewBankCardParams
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard.UnAuthNewBankCardPresenter
import com.vk.core.extensions.setVisibleOrGone
import webpayment.WebPaymentArgs

/**
 * Needs a host activity that is a BaseActivity and arguments built by newInstance.
 */
class UnAuthNewBankCardMoneyFragment: BaseFragment<UnAuthNewBankCardPresenter>(), PaymentView, WebPaymentFragment.PaymentResultListener {
    @InjectPresenter
    lateinit var presenter: UnAuthNewBankCardPresenter

    /**
     * Holds one mask watcher per masked field so that validation can read the unformatted text.
     * The keys are fields of the current view, so the map is cleared in onDestroyView and refilled
     * in onViewCreated.
     */
    private val watchers = HashMap<TextInputView, MaskWatcher>()
    /**
     * Reads the arguments that newInstance stored under the same key and throws if they are
     * absent. It is first used when submit is tapped.
     */
    private val params: UnAuthNewBankCardParams by lazy {
        arguments!!.getParcelable<UnAuthNewBankCardParams>("ARGS")!!
    }

    /**
     * Enables submit only when expiry, number and holder all pass, and a holder name needs at
     * least three characters. The date check also sets or clears the date field's error as a side
     * effect.
     */
    private fun refreshSubmitButton() {
        val cardDateValid = isCardDateValid()
        val cardNumberValid = isCardNumberValid()
        val cardHolderValid = requireView().findViewById<TextInputView>(ViewIds.tietBankCardCardHolder).editText.length() >= 3
        requireView().findViewById<View>(ViewIds.tadMainForm).isEnabled = cardDateValid && cardNumberValid && cardHolderValid
    }

    /**
     * Expects the unformatted four-digit MMYY value, and any other length or a non-numeric value
     * returns false without touching the error state. For example, "0927" gives month 9 and year
     * 2027, and it counts as expired when the current year is past 2027, or is 2027 with a later
     * month. A month outside 1..12 fails, and so does an expired date unless CardUtils.isCardValid
     * accepts it for this card number.
     */
    private fun checkCardDate(cardDate: String?, cardNumber: String?): Boolean {
        if (cardDate != null && cardDate.length == 4) {
            val cal = Calendar.getInstance()
            val yearNow = cal[Calendar.YEAR]
            // Calendar months are zero-based, so one is added to compare them with the 1..12 month
            // the user types.
            val monthNow = cal[Calendar.MONTH] + 1
            return try {
                val year = String.format("20%s", cardDate.substring(2)).toInt()
                val month = cardDate.substring(0, 2).toInt()
                var expired = year < yearNow || year == yearNow && month < monthNow
                if (month <= 0 || month > 12 || expired && !CardUtils.isCardValid(year, month, cardNumber)) {
                    requireView().findViewById<TextInputView>(ViewIds.cardDate).showError()
                    false
                } else {
                    requireView().findViewById<TextInputView>(ViewIds.cardDate).clearError()
                    true
                }
            } catch (e: NumberFormatException) {
                false
            }
        }
        return false
    }

    /**
     * Проверяет что дата карты валидна
     */
    private fun isCardDateValid(): Boolean {
        // Both values are null before the watchers are installed, and checkCardDate then returns
        // false.
        val dateVal = watchers[requireView().findViewById<TextInputView>(ViewIds.cardDate)]?.mask?.toUnformattedString()
        val cardNumberVal = watchers[requireView().findViewById<TextInputView>(ViewIds.cardNumber)]?.mask?.toUnformattedString()
        return checkCardDate(dateVal, cardNumberVal)
    }

    /**
     * Check card number validity.
     *
     * @return True if card number is valid.
     */
    private fun isCardNumberValid(): Boolean {
        // Without an installed watcher the number counts as invalid. Otherwise it needs 16 to 19
        // digits and must also pass BankCards.check.
        val value = watchers[requireView().findViewById<TextInputView>(ViewIds.cardNumber)]?.mask?.toUnformattedString() ?: return false
        val length = value.length
        return length in 16..19 && BankCards.check(value)
    }

    /**
     * Installs a mask on the field's EditText, rechecks the submit state after each formatting
     * pass and registers the watcher in the map so the validators can find it. focusRule decides
     * whether the field shows an error when it loses focus.
     */
    private fun setupMaskedField(input: TextInputView, slots: Array<Slot>, focusRule: () -> Boolean) {
        MaskWatcher(MaskImpl(slots, true)).apply {
            installOn(input.editText)
            setCallback(object : FormattedTextChangeListener {
                override fun beforeFormatting(oldValue: String, newValue: String): Boolean {
                    return false
                }

                override fun onTextFormatted(formatter: FormatWatcher, newFormattedText: String) {
                    refreshSubmitButton()
                }
            })
            watchers[input] = this
        }

        setupFocusRule(input, focusRule)
    }

    private fun setupFocusRule(input: TextInputView, rule: () -> Boolean) {
        // The error shows only when the field loses focus while non-empty and its rule fails.
        // Gaining focus or leaving the field empty clears the error, so the user is not flagged
        // while typing.
        input.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus || input.editText.isEditTextEmpty() || rule()) {
                input.clearError()
            } else {
                input.showError()
            }
        }
    }

    private fun TextInputView.clearError() {
        this.setError(null)
    }

    private fun EditText.isEditTextEmpty(): Boolean {
        return this.text.toString().trim().isEmpty()
    }

    private fun TextInputView.showError() {
        // A blank non-null error puts the field into its error state without a message, while
        // null, as in clearError, removes it.
        this.setError(" ")
    }

    override fun navigateToPayments(router: FinesMessageNotifier, webPaymentParams: WebPaymentParams) {
        // This fragment is passed in the arguments. It implements
        // WebPaymentFragment.PaymentResultListener, whose onPaymentSuccess is below.
        router.navigateTo("WEB_PAYMENT", WebPaymentArgs(this, webPaymentParams, 0))
    }

    override fun showError(message: String) {
        // Errors reported to the view are sent back to the presenter rather than shown here.
        presenter.showPaymentError(message)
    }

    override fun showNoInternetErrorNoExit() {
        showResult()
    }

    override fun showPayerInfo(userName: String?, email: String?) {
        // Fills in the e-mail only while the field is still empty, so text the user already typed
        // is kept.
        if (requireView().findViewById<TextInputView>(ViewIds.tietEmail).text.isNullOrEmpty())
            requireView().findViewById<TextInputView>(ViewIds.tietEmail).setText(getString(StringIds.yf_email_format, email))
    }

    override fun getScreenTitle(): String {
        return getString(StringIds.yf_new_bank_card)
    }

    override fun onPaymentSuccess() {
        presenter.closeWithResult(22)
    }

    /**
     * Inserts the rules and payments strings into the agreement format string, then makes each
     * inserted substring clickable and forwards taps to the presenter. LinkMovementMethod is
     * needed for the clickable spans to receive touches. The text is rebuilt even when visible is
     * false.
     */
    fun showAgreementLinks(visible: Boolean) {
        requireView().findViewById<TextView>(ViewIds.tvPaymentContractLinks).setVisibleOrGone(visible)

        val commonString = getString(StringIds.yf_unauth_bank_card_rules)
        val yandexString = getString(StringIds.yf_unauth_bank_card_payments)
        val text = getString(StringIds.yf_unauth_bank_card_agreement, commonString, yandexString)
        val spannable = SpannableStringBuilder(text)
        val context = requireContext()
        LinkSpanHelper.setClickableSpan(context, spannable, commonString) { v -> presenter.onRulesClick() }
        LinkSpanHelper.setClickableSpan(context, spannable, yandexString) { v -> presenter.onPaymentsInfoClick() }
        requireView().findViewById<TextView>(ViewIds.tvPaymentContractLinks).text = spannable
        requireView().findViewById<TextView>(ViewIds.tvPaymentContractLinks).movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.yf_fragment_unauth_new_bank_card_money, container, false)
    }

    override fun onDestroyView() {
        // Drops the watchers tied to the destroyed views, and onViewCreated installs new ones.
        watchers.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity is cast to BaseActivity on the next line, so any other host throws.
        requireView().findViewById<TopBarDefault>(ViewIds.topBar).setTitle(getScreenTitle())
        (activity as BaseActivity<*>).setSupportActionBar(requireView().findViewById<TopBarDefault>(ViewIds.topBar).toolbar)

        // card number
        val number = requireView().findViewById<TextInputView>(ViewIds.cardNumber)
        val slots = DocumentSlots.CARD_NUMBER_EXT
        setupMaskedField(number, slots) { isCardNumberValid() }

        // card date
        val date = requireView().findViewById<TextInputView>(ViewIds.cardDate)
        val slots_ = DocumentSlots.CARD_EXP_DATE
        setupMaskedField(date, slots_) { isCardDateValid() }

        // card holder
        requireView().findViewById<TextInputView>(ViewIds.tietBankCardCardHolder).editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                refreshSubmitButton()
            }
        })

        // main form
        requireView().findViewById<View>(ViewIds.tadMainForm).setOnClickListener(LinkSpanHelper.OnClickHandler {
            // Submit is enabled only after validation, so the date is taken as four MMYY digits:
            // "0927" gives month 9 and year 27 + 2000 = 2027. The !! operators assume the watchers
            // installed in onViewCreated are still in the map.
            val pan = watchers[requireView().findViewById<TextInputView>(ViewIds.cardNumber)]!!.mask!!.toUnformattedString()
            val dateStr = watchers[requireView().findViewById<TextInputView>(ViewIds.cardDate)]!!.mask.toUnformattedString()
            val expireMonth = dateStr.substring(0, 2).toInt()
            val expireYear = dateStr.substring(2).toInt() + 2000
            val card = CardData(
                pan,
                expireYear,
                expireMonth,
                requireView().findViewById<ListItemSwitchView>(ViewIds.sSaveMoneyCard).isChecked,
                requireView().findViewById<TextInputView>(ViewIds.tietBankCardCardHolder).editText.text.toString())
            presenter.pay(params.fine, card, params.fee)
        })

        // additional links
        showAgreementLinks(true)
    }

    @ProvidePresenter
    fun providePresenter(): UnAuthNewBankCardPresenter {
        return getPresenter()
    }

    companion object {
        @JvmStatic
        fun newInstance(data: UnAuthNewBankCardParams): UnAuthNewBankCardMoneyFragment {
            // Stores the params under "ARGS", the same key the params property reads.
            val fragment = UnAuthNewBankCardMoneyFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGS", data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
