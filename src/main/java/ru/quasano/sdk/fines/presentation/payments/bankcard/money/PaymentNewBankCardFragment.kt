/*
 * Shows the form for paying a fine with a new bank card. The number and expiry inputs are masked
 * by decoro watchers and are checked after every formatted change and when focus leaves them. The
 * pay button is enabled only when number, date and CVC all pass. On pay, the unmasked values and
 * the bind switch become a CardData, and the arguments set by newInstance become a BankCardData;
 * both go to the presenter's openInvoice. View lookups go through an id cache, which onDestroyView
 * clears together with the watcher map.
 */
package ru.quasano.sdk.fines.presentation.payments.bankcard.money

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

import com.yandex.money.api.util.BankCards

import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import app.ui.presentation.VisibilityView

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.FormattedTextChangeListener
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import ru.quasano.sdk.fines.R
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.BaseFragment
import payment.BaseActivity
import ru.quasano.sdk.fines.presentation.adapters.paymentmethods.PaymentMethod
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.quasano.sdk.fines.presentation.payments.BankCardData
import ru.quasano.sdk.fines.presentation.payments.bankcard.CardData
import ru.quasano.sdk.fines.presentation.payments.invoice.BankCardDataParcelable
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.list.ListItemSwitchView

class PaymentNewBankCardFragment : BaseFragment<PaymentNewBankCardPresenter>(), VisibilityView {

    /**
     * Maps each masked input to its watcher, and the validators read the unformatted text from
     * here. An input never passed to bindInputField has no entry and reads as null.
     */
    private val watchers = HashMap<TextInputView, MaskFormatWatcher>()

    @InjectPresenter
    lateinit var presenter: PaymentNewBankCardPresenter

    /**
     * Filled by findViewCached. Its entries belong to the current view hierarchy, so they must be
     * cleared when that hierarchy is destroyed.
     */
    val viewsById: MutableMap<Int, View> = LinkedHashMap()

    // Looks a view up by id once and keeps it until the view cache is cleared
    fun findViewCached(id: Int): View? {
        var view = viewsById[id]
        if (view == null) {
            view = getView()?.findViewById<View>(id)
            // A view that isn't found is not cached, so a later call, once the view exists, tries
            // again.
            if (view == null) {
                return null
            }
            viewsById[id] = view
        }
        return view
    }

    public override fun clearViewCache() {
        viewsById.clear()
    }

    /**
     * The flag toggles the bind-card switch between visible and gone.
     */
    public override fun showProgress(show: Boolean) {
        (findViewCached(
            R.id.bindCard
        ) as ListItemSwitchView).setVisibleOrGone(show)
    }

    override fun getScreenTitle(): String {
        return getString(R.string.yf_new_bank_card)
    }

    override fun showContent(show: Boolean) {
        val textGuide = findViewCached(
            R.id.rules_text
        ) as TextView
        textGuide.setVisibleOrGone(show)

        // Both link labels are inserted into the terms template, then the text of each label
        // inside the result gets its own clickable span. LinkMovementMethod is set so that those
        // spans receive taps.
        val fullGuide: String = getString(R.string.yf_unauth_bank_card_rules)
        val rules: String = getString(R.string.yf_unauth_bank_card_payments)
        val privacyPolicyText: String = getString(R.string.yf_unauth_bank_card_terms, fullGuide, rules)
        val builder = SpannableStringBuilder(privacyPolicyText)
        val context = requireContext()
        // The rules label leads to openRulesPageSix and the payments label to openRulesPageFive,
        // via the click handlers further down.
        LinkSpanHelper.setClickableSpan(
            context,
            builder,
            fullGuide
        ) { onRulesClicked(it) }
        LinkSpanHelper.setClickableSpan(
            context,
            builder,
            rules
        ) { onPaymentsClicked(it) }
        textGuide.text = builder
        textGuide.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.yf_fragment_new_bank_card, container, false
        )
    }

    override fun onDestroyView() {
        // Watchers and cached views point into the view being destroyed, so both are dropped.
        // onViewCreated binds them again for a new view.
        watchers.clear()
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tbd = findViewCached(
            R.id.top_bar
        ) as TopBarDefault
        tbd.setTitle(getScreenTitle())
        (activity as BaseActivity<*>).setSupportActionBar(tbd.toolbar)
        // Card number and date get masks and focus rules, while the CVC only gets a plain watcher
        // that rechecks the pay button.
        bindInputField(
            findViewCached(R.id.card_number) as TextInputView,
            DocumentSlots.CARD_NUMBER_EXT
        ) { isCardNumberValid() }
        bindInputField(
            findViewCached(R.id.card_date) as TextInputView,
            DocumentSlots.CARD_EXP_DATE
        ) { isCardDateFieldValid() }
        (findViewCached(
            R.id.card_cvc
        ) as TextInputView).editText.addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateSubmitButton()
            }
        })
        (findViewCached(
            R.id.pay_button
        ) as PrimaryButtonView).setOnClickListener {
            onPayClicked(it)
        }
    }

    private fun bindInputField(inputField: TextInputView, mask: Array<Slot>, focusRule: () -> Boolean) {
        val editText = inputField.editText
        // The mask keeps the unformatted value that the validators later read through
        // watchers[inputField].mask.
        val maskWatcher = MaskFormatWatcher(MaskImpl(mask, true))
        maskWatcher.installOn(editText)
        maskWatcher.setCallback(object : FormattedTextChangeListener {
            override fun beforeFormatting(oldValue: String, newValue: String): Boolean {
                return false
            }

            // Runs after each formatted change, so the pay button follows the field on every
            // keystroke.
            override fun onTextFormatted(formatter: FormatWatcher, newFormattedText: String) {
                updateSubmitButton()
            }
        })
        // Stored so the validators can find this watcher by its input view.
        watchers[inputField] = maskWatcher
        attachFocusListener(inputField, focusRule)
    }

    private fun isEmpty(etText: EditText): Boolean {
        return etText.text.toString().trim().isEmpty()
    }

    private fun attachFocusListener(editText: TextInputView, rule: () -> Boolean) {
        // When focus leaves, a non-blank value that fails the rule is marked as an error. Gaining
        // focus, blank text or a passing value clears the mark.
        editText.editText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus && !isEmpty(editText.editText)
                && !rule()
            ) {
                showError(editText)
            } else {
                clearError(editText)
            }
        }
    }

    private fun isCardDateFieldValid(): Boolean {
        // Both values come without formatting characters, for example "0527" for May 2027. A
        // missing watcher yields null, which isCardDateValid rejects.
        val date = watchers[findViewCached(R.id.card_date) as TextInputView]?.mask?.toUnformattedString()
        val cardNumber = watchers[findViewCached(R.id.card_number) as TextInputView]?.mask?.toUnformattedString()
        return isCardDateValid(date, cardNumber)
    }

    // The date is MMYY; a past date is accepted only when CardUtils allows it for this card
    private fun isCardDateValid(maskedText: String?, pan: String?): Boolean {
        // Any text that is not exactly four characters long, null included, returns false without
        // changing the error state.
        if (maskedText != null && maskedText.length == 4) {
            val calendar = Calendar.getInstance()
            val currentYear = calendar.get(Calendar.YEAR)
            // Calendar months start at 0, so 1 is added to compare with the 1-based month typed.
            val currentMonth = calendar.get(Calendar.MONTH) + 1
            val beforeToday: Boolean
            var month: Int
            var year: Int
            try {
                // Two-digit years map into 2000–2099, so "0527" gives year 2027 and month 5.
                year = String.format("20%s", maskedText.substring(2)).toInt()
                month = maskedText.substring(0, 2).toInt()
                // A date counts as past only if its year is earlier, or if the year is the same
                // and the month is earlier. The current month still counts as valid.
                beforeToday = year < currentYear || year == currentYear && month < currentMonth
            } catch (e: NumberFormatException) {
                // Non-numeric characters give false, and no error is shown.
                return false
            }

            // The month must be 1–12, and a past date passes only if CardUtils.isCardValid accepts
            // it for this PAN. This check also sets or clears the date field's error, so the UI
            // changes every time the button state is recomputed.
            return if (month > 0 && month <= 12 && (!beforeToday || CardUtils.isCardValid(
                    year,
                    month,
                    pan
                ))) {
                clearError(findViewCached(R.id.card_date) as TextInputView)
                true
            } else {
                showError(
                    findViewCached(
                        R.id.card_date
                    ) as TextInputView
                )
                false
            }
        }
        return false
    }

    private fun isCardNumberValid(): Boolean {
        val cardNumberMask =
            findViewCached(R.id.card_number) as TextInputView
        val s = watchers[cardNumberMask]?.mask?.toUnformattedString()
        // The unmasked number must be 16 to 19 characters long and pass BankCards.check. A
        // 15-character number, for example, fails before that check runs.
        return s != null && s.length in 16..19 && BankCards.check(s)
    }

    private fun showError(editText: TextInputView) {
        // A single space is set as the error, which marks the field without any readable message.
        editText.setError(" ")
    }

    private fun clearError(editText: TextInputView) {
        editText.setError(null)
    }

    /**
     * Called on every change to the three inputs. The CVC is only required to have at least three
     * characters.
     */
    private fun updateSubmitButton() {
        (findViewCached(R.id.pay_button) as PrimaryButtonView).isEnabled = isCardDateFieldValid() && isCardNumberValid() && (findViewCached(
            R.id.card_cvc
        ) as TextInputView).editText.length() >= 3
    }

    private fun onPaymentsClicked(view: View) {
        presenter.openRulesPageFive()
    }

    private fun onRulesClicked(view: View) {
        presenter.openRulesPageSix()
    }

    private fun onPayClicked(view: View) {
        // The button is enabled only after validation passes, so the watchers and masks are
        // expected to exist here; if one is missing, the non-null assertions throw.
        val cardPan =
            watchers[findViewCached(
                R.id.card_number
            ) as TextInputView]!!.mask!!.toUnformattedString()
        val date =
            watchers[findViewCached(
                R.id.card_date
            ) as TextInputView]!!.mask.toUnformattedString()
        val month = date.substring(0, 2).toInt()
        // Uses the same MMYY split as isCardDateValid: "0527" gives month 5 and year 27 + 2000 =
        // 2027.
        val year = date.substring(2).toInt() + 2000
        val cardData =
            CardData(
                cardPan,
                year,
                month,
                (findViewCached(
                    R.id.bindCard
                ) as ListItemSwitchView).isChecked,
                (findViewCached(
                    R.id.card_cvc
                ) as TextInputView).text.toString()
            )
        // Rebuilt from the argument keys that newInstance writes, so the key strings must match in
        // both places.
        val bankData =
            BankCardData(
                arguments!!.getParcelable<PaymentMethod>("payment_method")!!,
                arguments!!.getSerializable("fine") as StateChargesGetResponse.Item,
                arguments!!.getInt("scheme_index")
            )
        presenter.openInvoice(BankCardDataParcelable(bankData, cardData))
    }

    @ProvidePresenter
    fun providePresenter(): PaymentNewBankCardPresenter {
        // Returns whatever BaseFragment's getPresenter gives, and the presenter binder calls this
        // to obtain the instance.
        return getPresenter()
    }

    companion object {

        @JvmStatic
        fun newInstance(data: BankCardData): PaymentNewBankCardFragment {
            val fragment = PaymentNewBankCardFragment()
            val args = Bundle()
            args.putParcelable("payment_method", data.paymentMethod)
            args.putSerializable("fine", data.fine)
            args.putInt("scheme_index", data.schemeIndex)
            fragment.arguments = args
            return fragment
        }
    }
}
