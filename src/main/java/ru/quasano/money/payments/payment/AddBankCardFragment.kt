/*
 * Builds the screen for entering a new bank card, with number, expiry and security code fields
 * filled by hand, from an NFC read result or from a scanned number. Each fill path ends by
 * rebuilding a BankCard from the current field text and binding it, along with the bank found for
 * it, to the presenter that draws the card preview. Focus listeners clear a field's error tint
 * when it gains focus and re-check the field when it loses focus. An expiry watcher moves focus to
 * the code field once five characters are typed into expiry.
 */
package ru.quasano.money.payments.payment

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import androidx.core.view.isVisible
import app.card.CardNumberHelper
import app.card.CardViewModel
import no.CardExpiry
import com.google.android.material.textfield.TextInputEditText
import emv.card.CardReadResult
import extensions.digitsOnly
import app.util3.EditTextUtils
import io.you.money.R
import ru.quasano.money.account.models.CardBrand
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.payments.payment.galvaRen.AddBankCardActivity
import com.vk.core.extensions.setVisibleOrGone
import app.datetime.format.DateFormatter
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher

/**
 * Fragment for adding new [BankCard]
 * Use [AddBankCardFragment.newInstance] create fragment instance.
 */
class AddBankCardFragment : BaseBankCardFragment() {

    /**
     * The input that holds focus now; the expiry watcher moves focus on only while the user types
     * there.
     */
    private var focusedEditText: TextInputEditText? = null

    /**
     * Uses the non-short-circuit and, so all three checks always run, even after one of them
     * fails.
     */
    override fun isInputValid(): Boolean = isCardNumberValid() and isExpiryValid() and isCscValid()

    override fun formatExpiry(expiry: CardExpiry?): String? =
        expiry?.format(DateFormatter.cardExpiryFormat)

    /**
     * Success fills the number and expiry, clears the code and focuses it; each of the two failure
     * kinds shows its own snackbar; any other result leaves the fields unchanged. In every case
     * the preview is then rebound from whatever the fields hold.
     */
    override fun onCardRead(cardReaderResult: CardReadResult) {
        if (cardReaderResult is CardReadResult.Success) {
            val data = cardReaderResult.cardInfo
            cardNumber.setText(data.cardNumber)
            // Month and year are joined with no separator, so "12" and "25" give "1225".
            val expiryText = data.expireDateMonth + data.expireDateYear
            cardExpiry.setText(expiryText)
            cardCsc.setText(null)
            cardCsc.requestFocus()
        } else if (cardReaderResult == CardReadResult.ReadFailed) {
            showNoticeSnackbar(
                Notice.createError(getString(R.string.bank_card_nfc_scan_error_title))
            ).show()
        } else if (cardReaderResult == CardReadResult.NoCardFound) {
            showNoticeSnackbar(
                Notice.createError(getString(R.string.bank_card_nfc_scan_error_fast_move_title))
            )
                .show()
        }
        presenter.bind(
            CardViewModel.createWhite(
                requireContext(),
                buildBankCard(),
                banksManager.findByCard(buildBankCard())
            )
        )
    }

    override fun onPanScanned(pan: String?) {
        // A null scan keeps the typed number, but the lines below still clear expiry and code.
        pan?.let(this.cardNumber::setText)
        cardExpiry.text = null
        cardCsc.text = null
        presenter.bind(
            CardViewModel.createWhite(
                requireContext(),
                buildBankCard(),
                banksManager.findByCard(buildBankCard())
            )
        )
        // Focus goes to expiry, the first field the scan leaves empty.
        cardExpiry.requestFocus()
    }

    override fun buildBankCard(): BankCard {
        val pan = cardNumber.text.digitsOnly()
        return BankCard(
            cardNumber = pan,
            cardBrand = CardNumberHelper.detectBrand(pan),
            expiry = getExpiry(),
            shouldLinkBankCard = switchNeedSaveCard.isVisible && switchNeedSaveCard.isChecked || activity is AddBankCardActivity
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title.setText(R.string.p2p_new_card)

        setupCardNumberInput()
        initScanCard()
        cardExpiry.run {
            inputType = InputType.TYPE_CLASS_PHONE
            addTextChangedListener(ExpiryTextWatcher())
        }
        cardCsc.apply { hint = CardBrand.UNKNOWN.cscAbbr }

        setupFocusListener(cardNumber) { EditTextUtils.updateTintState(cardNumber, !isCardNumberValid()) }
        setupFocusListener(cardCsc) { EditTextUtils.updateTintState(cardCsc, !isCscValid()) }
        setupFocusListener(cardExpiry) { EditTextUtils.updateTintState(cardExpiry, !isExpiryValid()) }

        // The switch shows only when the launching intent carries the bind-card extra as true; a
        // missing extra or a missing activity hides it.
        switchNeedSaveCard.setVisibleOrGone(
            activity?.intent?.getBooleanExtra(
                "ru.quasano.money.extra.CAN_BIND_CARD", false
            ) ?: false
        )

        addValidityWatchers()

        // Runs after the watchers are attached, so restored text passes through them.
        savedInstanceState?.let { restoreBankCard(it) }
    }

    /**
     * Gaining focus clears the error tint, moves the cursor to the end and records this field as
     * focused; losing focus runs the given check, which re-tints the field if it is invalid.
     */
    private fun setupFocusListener(editText: TextInputEditText, runnable: () -> Unit) {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                EditTextUtils.updateTintState(editText, false)
                editText.setSelection(editText.length())
                this.focusedEditText = editText
            } else runnable()
        }
    }

    private inner class ExpiryTextWatcher : SimpleTextWatcher() {

        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            // Reacts only while expiry is the recorded focused field, so text set while another
            // field has focus does not move focus.
            if (focusedEditText == cardExpiry && s?.length == 5) {
                cardCsc.requestFocus()
            }
        }
    }

    companion object {
        /**
         * Creates new instance of the fragment.
         *
         * @return new instance of [AddBankCardFragment]
         */
        @JvmStatic
        fun newInstance(): AddBankCardFragment = AddBankCardFragment()
    }
}
