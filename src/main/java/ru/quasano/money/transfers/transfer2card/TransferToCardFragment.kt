/*
 * Hosts the card number field for a transfer to a card. Typed text is grouped and checked, the
 * recognised card's icon is redrawn on each real change, and validity is reported to
 * visibilityListener. Validity is the card number check, plus a BIN check for KORTIMILLI or ELCART
 * when the launching intent carries a card provider. The view binding exists only between
 * onCreateView and onDestroyView, so every binding access must fall in that window. A host can
 * also fill the field from a scan result or a PAN.
 */
package ru.quasano.money.transfers.transfer2card

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.binding3.TransferToCardBinding
import app.card.CardBinLists
import app.card.CardNumberHelper
import app.card.CardViewModel
import app.cards.ui.CardViewBinder
import app.deeplink.DeepLinkParser
import io.you.money.R
import ru.quasano.money.banks.di.BanksFeatureComponentHolder
import ru.quasano.money.banks.model.Background
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.banks.model.SngBankCardType
import card.validation.CardNumberValidator
import ru.quasano.money.core.extensions.hideKeyboard
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import emv.card.CardReadResult
import resource.ids.GroupingTextWatcher
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import no.CardExpiry
import app.text2.RegexInputFilter
import extensions.digitsOnly
import app.card.CardNumberHelper.matchesAnyBin

class TransferToCardFragment: Fragment() {

    /**
     * Called with the current validity after each text change while shown, and again each time the
     * fragment becomes visible.
     */
    var visibilityListener: ((Boolean) -> Unit)? = null

    /**
     * Read once, on first use, from the activity's intent. If there is no activity or intent then,
     * the null result is cached too.
     */
    private val cardProvider by lazy {
        activity?.intent?.let {
            DeepLinkParser.getCardProvider(it)
        }
    }

    private var _binding: TransferToCardBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Binds card view models to CardDetailsListener, which only ever updates the bank icon.
     */
    private val bankCardPresenter by lazy { CardViewBinder(CardDetailsListener()) }

    private val isCardValid: Boolean
        get() {
            // Without a provider, only the card number check decides validity.
            return if (cardProvider.isNullOrEmpty()) {
                CardNumberValidator.isValid(binding.cardNumberInput.text.digitsOnly())
            } else {
              // The provider string is matched against each SngBankCardType value. A KORTIMILLI or
              // ELCART match also requires the number to fit that scheme's BINs; an unknown
              // provider adds no extra check.
              val providerValid = when (SngBankCardType.values().associateBy { it.value }[cardProvider]) {
                    SngBankCardType.KORTIMILLI -> binding.cardNumberInput.text.matchesAnyBin(
                        CardBinLists.kortimilliBins
                    )

                    SngBankCardType.ELCART -> binding.cardNumberInput.text.matchesAnyBin(
                        CardBinLists.elcartBins
                    )
                    else -> true
                }

                // Both checks must pass, so a valid number outside the provider's BINs is reported
                // as invalid.
                CardNumberValidator.isValid(binding.cardNumberInput.text.digitsOnly()) && providerValid
            }
        }

    private fun attachValidationListener() {
        val cardWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // No report while hidden; onHiddenChanged reports once the fragment is shown
                // again.
                if (!isHidden) {
                    visibilityListener?.invoke(isCardValid)
                }
            }
        }
        // The watcher is attached only if the field is visible when the view is created. Otherwise
        // validity is reported only from onHiddenChanged.
        binding.cardNumberInput.editText.takeIf { it.visibility == View.VISIBLE }
            ?.addTextChangedListener(cardWatcher)
    }

    private fun restoreCard(savedInstanceState: Bundle) {
        // The entry is null when the field was empty at save time, and then nothing is presented.
        val bankCard = savedInstanceState.getParcelable<BankCard>(EXTRA_BANK_CARD)
        bankCard?.let(::presentCard)
    }

    private fun setupCardInput() {
        binding.cardNumberInput.editText.apply {
            inputType = InputType.TYPE_CLASS_PHONE
            filters += RegexInputFilter(Regex("[^\\d ]*"))
            addTextChangedListener(GroupingTextWatcher(' ', 4, this))
            // Added after the grouping watcher, so it sees the regrouped text and filters out
            // repeated callbacks.
            addTextChangedListener(CardNumberWatcher())
        }
    }

    private fun presentCard(bankCard: BankCard) {
        // Finds the bank for the card, builds its view model and binds it; in the end this only
        // sets bankIcon through CardDetailsListener.
        val bank = BanksFeatureComponentHolder.component.getComponent().findByCard(bankCard)
        val cardViewModel = CardViewModel.createList(requireContext(), bankCard, bank)
        bankCardPresenter.bind(cardViewModel)
    }

    private fun moveCursorToEnd() {
        // Keeps the caret after the last character when grouping or setText rewrites the text.
        binding.cardNumberInput.editText.setSelection(binding.cardNumberInput.editText.length())
    }

    fun enableInput() {
        binding.cardNumberInput.isEnabled = true
    }

    fun disableInput() {
        binding.cardNumberInput.isEnabled = false
    }

    fun getBankCard(): BankCard {
        // Uses only the digits of the field, so the grouping spaces never reach BankCard or brand
        // detection.
        val digitsOnly = binding.cardNumberInput.text.digitsOnly()
        return BankCard(digitsOnly, CardNumberHelper.detectBrand(digitsOnly))
    }

    fun showScanResult(result: CardReadResult) {
        // Only Success changes the field; each failure leaves the text alone and shows its own
        // error snackbar.
        when (result) {
            is CardReadResult.Success -> {
                // setText fires the text watchers, which regroup the number, present the card and
                // report validity.
                binding.cardNumberInput.editText.setText(result.cardInfo.cardNumber)
            }
            CardReadResult.ReadFailed -> {
                showNoticeSnackbar(
                    Notice.createError(
                        getString(R.string.cards_bank_card_nfc_scan_error_title)
                    )
                ).show()
            }
            CardReadResult.NoCardFound -> {
                showNoticeSnackbar(
                    Notice.createError(
                        getString(R.string.cards_bank_card_nfc_scan_error_fast_move_title)
                    )
                ).show()
            }
        }
    }

    /**
     * A null pan keeps the current text, but the card is still presented, the cursor moved and the
     * keyboard hidden.
     */
    fun fillCardNumber(pan: String?) {
        pan?.let {
            binding.cardNumberInput.editText.setText(it)
        }
        presentCard(getBankCard())
        moveCursorToEnd()
        activity?.hideKeyboard()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TransferToCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no destroyed views are kept; any later use of binding throws.
        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            visibilityListener?.invoke(isCardValid)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores null for an empty field, so restoreCard then has nothing to present.
        outState.putParcelable(
            EXTRA_BANK_CARD,
            binding.cardNumberInput.text.takeIf { !it.isNullOrEmpty() }
                ?.let { getBankCard() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCardInput()
        attachValidationListener()
        // Runs after setup. Restoring only presents the saved card's icon, because setTitle
        // ignores the number and the field text is left to the view's own state.
        savedInstanceState?.let(::restoreCard)
    }

    /**
     * Receives the parts of a card view model, but only the two icon calls have any effect.
     */
    inner class CardDetailsListener : CardViewBinder.CardView2 {
        override fun setTitle(number: CharSequence) {
            // The input itself holds the typed number; the card's masked title is not written back.
        }

        override fun setDescription(cardholder: CharSequence?) {
            // do nothing
        }

        override fun setStatusIconRes(@DrawableRes logo: Int) {
            // Without a provider the status icon is shown; with one, setIconRes sets the icon
            // instead, so only one of the two calls writes bankIcon.
            if (cardProvider.isNullOrEmpty()) {
                binding.bankIcon.setImageResource(logo)
            }
        }

        override fun setIconRes(logo: Int) {
            if (!cardProvider.isNullOrEmpty()) {
                binding.bankIcon.setImageResource(logo)
            }
        }

        override fun setLogo(expiry: CardExpiry?) {
            // do nothing
        }

        override fun setSubtitle(name: CharSequence?) {
            // do nothing
        }

        override fun setBackground(background: Background) {
            // do nothing
        }

        override fun setEnabled(show: Boolean) {
            // do nothing
        }
    }

    inner class CardNumberWatcher : SimpleTextWatcher() {

        /**
         * Starts empty, so the first non-empty text always presents the card.
         */
        private var lastText = ""

        override fun afterTextChanged(s: Editable?) {
            val currentText = s.toString()
            // Skips repeated callbacks with unchanged text, such as those caused by the grouping
            // watcher, so the card is presented once per real change.
            if (lastText != currentText) {
                lastText = currentText
                presentCard(getBankCard())
                moveCursorToEnd()
            }
        }
    }

    companion object {
        private const val EXTRA_BANK_CARD = "ru.quasano.money.extra.BANK_CARD"
    }
}
