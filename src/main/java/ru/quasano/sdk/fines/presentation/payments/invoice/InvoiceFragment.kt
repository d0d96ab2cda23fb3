/*
 * Shows the invoice screen for paying a fine. The presenter calls one of the show methods for the
 * chosen payment method, and each one fills in the fee, the total, and the method's icon and
 * title. Each also sets the pay button to call the matching presenter pay method. A text watcher
 * set up in onViewCreated enables the pay button only for a valid e-mail, and the typed e-mail is
 * read only when the button is pressed. Card confirmation runs in OnAuthActivity and comes back
 * through onActivityResult, while web payments report back through PaymentResultListener.
 */
package ru.quasano.sdk.fines.presentation.payments.invoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.charges.ChargeFormatter
import app.checkout.CardUtils
import app.checkout.LinkSpanHelper
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import app.common2.R
import app.fines.di2.FinesMessageNotifier
import invoice.view.InvoiceView

import com.yandex.money.api.methods.payments.BankCardPayment
import com.yandex.money.api.model.CardBrand
import ru.quasano.money.core.model.Currency
import com.yandex.money.api.model.ExternalCard
import com.yandex.money.api.model.MonetaryAmount

import java.util.regex.Pattern

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.BaseFragment
import payment.BaseActivity
import ru.quasano.sdk.fines.presentation.activities.OnAuthActivity
import ru.quasano.sdk.fines.presentation.adapters.paymentmethods.PaymentMethod
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentFragment
import webpayment.WebPaymentArgs
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentParams
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.list.ListItemDataLinkView
import ru.evtatia.sdk.gui.widget.list.ListItemLargeObjectImageView
import ru.evtatia.sdk.gui.widget.text.TextDisplay1View
import ru.evtatia.sdk.gui.widget.text.TextTitle3View

/**
 * Every show method looks up views through requireView, so the presenter may call them only while
 * the fragment's view exists; otherwise requireView throws IllegalStateException.
 */
class InvoiceFragment : BaseFragment<InvoicePresenter>(), InvoiceView,
    WebPaymentFragment.PaymentResultListener {

    @InjectPresenter
    lateinit var presenter: InvoicePresenter


    companion object {

        val EMAIL_PATTERN: Pattern = Pattern.compile(
            "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})\$"
        )

        /**
         * matches() tests the whole string rather than a substring, so leading or trailing spaces
         * make the address invalid.
         */
        fun isValidEmail(email: String): Boolean {
            return EMAIL_PATTERN.matcher(email).matches()
        }

        @JvmStatic
        fun newInstance(data: InvoiceData): InvoiceFragment {
            // The data is stored under the key "ARG"; code that reads it back must use the same
            // key.
            val args = Bundle().apply {
                putParcelable("ARG", data)
            }
            return InvoiceFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Shows the fee and total from a scheme of the payment method. It serves the bank card, wallet
     * and instrument screens, while the saved and new card screens compute their totals inline.
     */
    private fun showFeeAmounts(fine: StateChargesGetResponse.Item, paymentMethod: PaymentMethod, schemeIndex: Int) {

        // If schemes is null, scheme becomes null and the fee is treated as absent. An
        // out-of-range schemeIndex on a non-null list throws.
        val scheme = paymentMethod.schemes?.get(schemeIndex)

        val chargesSum = ChargeFormatter.getNetSum(fine)
        val fee = scheme?.fee

        // For example, a net sum of 500 with a fee of 15 shows the fee line and a total of 515.
        // Without a fee, the fee line is hidden and the total is 500.
        val total = if (fee != null) {
            requireView().findViewById<TextDisplay1View>(R.id.invoice_fee_text_view).text = getString(
                R.string.invoice_fee_text_view,
                ChargeFormatter.formatAmountOrNull(fee.amount)
            )

            chargesSum.add(fee.amount)
        } else {
            // The fee view is only hidden here; no method in this class makes it visible again.
            requireView().findViewById<TextDisplay1View>(R.id.invoice_fee_text_view).visibility = View.GONE
            chargesSum
        }

        requireView().findViewById<TextDisplay1View>(R.id.invoice_total_value_text_view).text = ChargeFormatter.formatAmountOrNull(
            total
        )
    }

    override fun showWebPayment(router: FinesMessageNotifier, webPaymentParams: WebPaymentParams) {
        // Passing this fragment into WebPaymentArgs lets the web payment screen report back
        // through onPaymentSuccess.
        router.navigateTo("WEB_PAYMENT", WebPaymentArgs(this, webPaymentParams, 0))
    }

    override fun showError(message: String) {
        presenter.onPaySuccess(33, message)
    }

    override fun showBankCard(cardData: BankCardDataParcelable) {

        // The fee and total come from the chosen scheme, while the icon and masked title come from
        // the card's pan.
        cardData.run {
            showFeeAmounts(
                cardData.bankBankCardData.fine,
                cardData.bankBankCardData.paymentMethod,
                cardData.bankBankCardData.schemeIndex
            )

            // first() throws NoSuchElementException on an empty pan. A pan starting with '6', for
            // example, falls to unknown_card.
            val card = cardData.cardData

            // The card brand is guessed from the first digit of the card number
            val logoRes: Int = when (card.pan.first()) {
                '4' -> R.drawable.visa
                '5' -> R.drawable.mastercard
                '2' -> R.drawable.mir
                else -> R.drawable.unknown_card
            }

            requireView().findViewById<ListItemLargeObjectImageView>(R.id.method_list_item_view).leftIcon = ContextCompat.getDrawable(
                requireContext(),
                logoRes
            )
            requireView().findViewById<ListItemLargeObjectImageView>(R.id.method_list_item_view).setTitle(CardUtils.maskPan(card.pan))

            // The e-mail is read when the button is clicked, not when this method runs, so later
            // edits are included.
            requireView().findViewById<PrimaryButtonView>(R.id.invoice_pay_button_view).setOnClickListener {
                presenter.payByBankCard(
                    cardData,
                    requireView().findViewById<TextInputView>(R.id.user_email).editText.text.toString()
                )
            }
        }

    }

    override fun showYandexMoneyWallet(walletData: YandexMoneyData) {
        walletData.run {
            // Only the amounts depend on the input; the icon and title are fixed for the wallet.
            showFeeAmounts(walletData.fine, walletData.paymentMethod, walletData.scheme)
            requireView().findViewById<ListItemLargeObjectImageView>(R.id.method_list_item_view).leftIcon = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ym_wallet
            )
            requireView().findViewById<ListItemLargeObjectImageView>(R.id.method_list_item_view).setTitle(getString(R.string.invoice_wallet_text_view))

            requireView().findViewById<PrimaryButtonView>(R.id.invoice_pay_button_view).setOnClickListener {
                presenter.payByWallet(
                    walletData,
                    requireView().findViewById<TextInputView>(R.id.user_email).editText.text.toString()
                )
            }
        }

    }

    /**
     * Hides the e-mail input, its title and the divider; showWalletLogin shows all three again
     * when there is no valid login to prefill.
     */
    override fun showLoading() = requireView().run {
        findViewById<TextInputView>(R.id.user_email).setVisibleOrGone(false)
        findViewById<TextTitle3View>(R.id.user_email_title).setVisibleOrGone(false)
        findViewById<View>(R.id.divider).setVisibleOrGone(false)
    }

    override fun getScreenTitle(): String = getString(R.string.yf_invoice_title)

    /**
     * Unlike showBankCard, the fee is taken from cardData.fee as rubles rather than from a scheme.
     * The fee view's text is set, but its visibility is left untouched.
     */
    override fun showSavedCard(cardData: SavedCardDataParcelable, bankCard: ExternalCard) {

        cardData.run {
            val fine = cardData.fine
            val commission = MonetaryAmount(cardData.fee, Currency.RUB)
            // For example, a net sum of 300 and a fee of 20 give a total of 320.
            val total = ChargeFormatter.getNetSum(fine).add(commission.amount)

            requireView().findViewById<TextDisplay1View>(R.id.invoice_fee_text_view).text = getString(R.string.invoice_fee_text_view, ChargeFormatter.formatAmountOrNull(
                commission.amount))
            requireView().findViewById<TextDisplay1View>(R.id.invoice_total_value_text_view).text = ChargeFormatter.formatAmountOrNull(
                total
            )

            val panFragment = bankCard.panFragment

            // The card brand is guessed from the first digit of the card number
            val logoRes: Int = when (panFragment.first()) {
                '4' -> R.drawable.visa
                '5' -> R.drawable.mastercard
                '2' -> R.drawable.mir
                else -> R.drawable.unknown_card
            }

            requireView().findViewById<ListItemLargeObjectImageView>(R.id.method_list_item_view).leftIcon = ContextCompat.getDrawable(
                requireContext(),
                logoRes
            )
            requireView().findViewById<ListItemLargeObjectImageView>(R.id.method_list_item_view).setTitle(CardUtils.maskPan(panFragment))

            requireView().findViewById<PrimaryButtonView>(R.id.invoice_pay_button_view).setOnClickListener {
                // This is the only pay action that does not pass the typed e-mail to the
                // presenter.
                presenter.payByUnAuthSavedBankCard(cardData, bankCard)
            }
        }

    }

    /**
     * Follows the same steps as showSavedCard, but the pan comes from cardData.cardData and the
     * pay button passes the typed e-mail.
     */
    override fun showNewBankCard(cardData: NewBankCardData) {

        cardData.run {
            val fine = cardData.fine
            val commission = MonetaryAmount(cardData.fee, Currency.RUB)
            val total = ChargeFormatter.getNetSum(fine).add(commission.amount)

            requireView().findViewById<TextDisplay1View>(R.id.invoice_fee_text_view).text = getString(R.string.invoice_fee_text_view, ChargeFormatter.formatAmountOrNull(
                commission.amount))
            requireView().findViewById<TextDisplay1View>(R.id.invoice_total_value_text_view).text = ChargeFormatter.formatAmountOrNull(
                total
            )

            val card = cardData.cardData

            // The card brand is guessed from the first digit of the card number
            val logoRes: Int = when (card.pan.first()) {
                '4' -> R.drawable.visa
                '5' -> R.drawable.mastercard
                '2' -> R.drawable.mir
                else -> R.drawable.unknown_card
            }

            requireView().findViewById<ListItemLargeObjectImageView>(R.id.method_list_item_view).leftIcon = ContextCompat.getDrawable(
                requireContext(),
                logoRes
            )
            requireView().findViewById<ListItemLargeObjectImageView>(R.id.method_list_item_view).setTitle(CardUtils.maskPan(card.pan))

            requireView().findViewById<PrimaryButtonView>(R.id.invoice_pay_button_view).setOnClickListener {
                presenter.payByNewBankCard(
                    cardData,
                    requireView().findViewById<TextInputView>(R.id.user_email).editText.text.toString()
                )
            }
        }

    }

    /**
     * Request code 1002 must match the branch in onActivityResult, which forwards the returned URL
     * to the presenter.
     */
    override fun showCardPayment(payment: BankCardPayment) {
        with(payment) {
            startActivityForResult(
                OnAuthActivity.createIntent(
                    requireContext(),
                    acsUri,
                    acsParameters,
                    byteArrayOf(),
                    "https://payment.done.example",
                    "http://payment.failed.example",
                    true
                ),
                1002
            )
        }
    }

    override fun showPaymentInstrument(cardData: PaymentInstrumentData) {

        with(cardData) {
            // Two indexes are used: scheme selects the fee scheme shown by showFeeAmounts, while
            // instrumentsScheme and position pick the saved instrument to display.
            showFeeAmounts(cardData.fine, cardData.paymentMethod, cardData.scheme)

            // Both !! operators throw if schemes is null or the entry is null. The position must
            // be within that scheme's instruments.
            val scheme = (cardData.paymentMethod.schemes!![cardData.instrumentsScheme])!!
            val instrument = scheme.instruments[cardData.position]

            with(requireView().findViewById<ListItemLargeObjectImageView>(R.id.method_list_item_view)) {

                setTitle(CardUtils.maskPan(instrument.panFragment))

                // Here the icon follows the instrument's declared cardType rather than the first
                // digit of the pan.
                val logoRes = when (instrument.cardType) {
                    CardBrand.VISA -> R.drawable.visa
                    CardBrand.MASTER_CARD -> R.drawable.mastercard
                    CardBrand.MIR -> R.drawable.mir
                    CardBrand.AMERICAN_EXPRESS -> R.drawable.amex_color
                    CardBrand.JCB -> R.drawable.jcb_color
                    CardBrand.UNION_PAY -> R.drawable.union_pay
                    CardBrand.MAESTRO -> R.drawable.union_pay
                    else -> R.drawable.unknown_card
                }

                leftIcon = ContextCompat.getDrawable(requireContext(), logoRes)

            }

            with(requireView().findViewById<PrimaryButtonView>(R.id.invoice_pay_button_view)) {

                setOnClickListener {
                    presenter.payBySavedBankCard(
                        cardData,
                        requireView().findViewById<TextInputView>(R.id.user_email).editText.text.toString()
                    )
                }
            }

        }

    }

    override fun onPaymentSuccess() {
        // Called by the web payment screen through PaymentResultListener once that payment
        // succeeds.
        presenter.onPaySuccess(22, "")
    }

    /**
     * Only a RESULT_OK for request 1002 reaches the presenter, and a missing "auth_url" extra is
     * sent as an empty string. Every other result goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val url = data?.getStringExtra("auth_url")
                    presenter.onRedirectUrl(url ?: "")
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.invoice_screen, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TopBarDefault>(R.id.topBarDefaultViewInner).apply {
            title = getScreenTitle()
            (activity as BaseActivity<*>).setSupportActionBar(toolbar)
        }

        // The button starts enabled because the e-mail field starts empty, which the watcher below
        // also accepts.
        requireView().findViewById<PrimaryButtonView>(R.id.invoice_pay_button_view).isEnabled = true

        // Runs after each edit, so the button follows the current text. A partly typed address
        // such as "x@y" disables it until it becomes valid.
        requireView().findViewById<TextInputView>(R.id.user_email).editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val value = s.toString()
                // An empty e-mail is allowed, otherwise it has to be valid
                requireView().findViewById<PrimaryButtonView>(R.id.invoice_pay_button_view).isEnabled = value.isEmpty() ||
                        isValidEmail(value)
            }
        })

        requireView().findViewById<ListItemDataLinkView>(R.id.service_data_view).setOnValueClickAction {
            presenter.clearRouterScreen()
        }

        // The rules phrase is formatted into the full sentence, then LinkSpanHelper makes that
        // same substring clickable inside it.
        val linkText = getString(R.string.yf_fines_sdk_esp_rules)
        val text = getString(R.string.yf_fines_sdk_esp_text, linkText)
        val spannableText = SpannableStringBuilder(text)

        LinkSpanHelper.setClickableSpan(
            activity,
            spannableText,
            linkText,
            LinkSpanHelper.OnClickHandler {
                presenter.onRulesClick()
            }
        )

        requireView().findViewById<TextView>(R.id.invoice_rules_link_text_view).text = spannableText
        // Without LinkMovementMethod, a TextView does not send taps to its clickable spans, so the
        // rules link would not respond.
        requireView().findViewById<TextView>(R.id.invoice_rules_link_text_view).movementMethod = LinkMovementMethod.getInstance()
    }

    @ProvidePresenter
    fun providePresenter(): InvoicePresenter {
        return getPresenter()
    }

    override fun showWalletLogin(login: String) {
        // A valid login is used as the default e-mail. Otherwise the e-mail fields hidden by
        // showLoading are shown so the user can type one.
        if (!login.isNullOrEmpty() && isValidEmail(login)) {
            val emailInput = requireView().findViewById<TextInputView>(R.id.user_email)
            val isEmailEmpty = emailInput.text.isNullOrEmpty()
            // Prefills only an empty field, so text the user already typed is never replaced.
            if (isEmailEmpty) {
                // Turning off hint animation makes the programmatic setText move the hint at once
                // instead of animating it.
                emailInput.inputLayout.isHintAnimationEnabled = false
                emailInput.editText.setText(login)
            }
        } else {
            requireView().findViewById<TextInputView>(R.id.user_email).setVisibleOrGone(true)
            requireView().findViewById<TextTitle3View>(R.id.user_email_title).setVisibleOrGone(true)
            requireView().findViewById<View>(R.id.divider).setVisibleOrGone(true)
        }
    }
}
