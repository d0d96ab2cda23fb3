/*
 * Hosts a bank card entry form as a base fragment whose subclasses build the card, judge overall
 * validity and react to scanned or NFC-read cards. Views are bound in onViewCreated after the NFC
 * reader helper is created, and a card saved in the instance state is shown again through the
 * presenter, whose callbacks write the number and expiry back into the fields. Subclasses opt into
 * number formatting, validity reporting and camera scanning by calling the protected setup
 * methods. NFC listening runs only between onResume and onPause.
 */
package ru.quasano.money.payments.payment

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import bank.lookup.BankFinder
import app.cards.ui.CardViewBinder
import app.cards.scan.CardScannerContract
import card.validation.CardNumberValidator
import app.card.CardViewModel
import common.extensions.setThrottledClick
import com.google.android.material.textfield.TextInputEditText
import no.CardExpiry
import app.text2.RegexInputFilter
import io.you.money.R
import kotlinx.coroutines.CoroutineDispatcher
import emv.card.CardReadResult
import app.permissions.requestPermissionFromFragment
import ru.quasano.money.banks.model.Background
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.cardnfcscanner.NfcCardReaderHelper
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import ru.evtatia.sdk.gui.widget.text.TextTitle1View
import ru.evtatia.sdk.gui.widgetV2.list.ItemSwitchView
import extensions.digitsOnly
import resource.ids.GroupingTextWatcher

abstract class BaseBankCardFragment : Fragment() {

    lateinit var banksManager: BankFinder

    lateinit var ioDispatcher: CoroutineDispatcher

    protected lateinit var title: TextTitle1View
    protected lateinit var cardNumber: TextInputEditText
    protected lateinit var scan: View
    protected lateinit var cardExpiry: TextInputEditText
    protected lateinit var cardCsc: TextInputEditText
    protected lateinit var switchNeedSaveCard: ItemSwitchView
    protected lateinit var scanNFC: View

    private var bankCard: BankCard? = null
    /**
     * The callbacks act only on setTitle and setLogo; every other view hook of the binder is left
     * empty.
     */
    protected val presenter by lazy { CardViewBinder(CardViewCallbacks()) }

    /**
     * Receives the result of isInputValid each time a watched field changes, unless the fragment
     * is hidden.
     */
    var validityListener: ((isValid: Boolean) -> Unit)? = null

    @JvmField
    protected var additionalInput: TextInputEditText? = null

    private val cardScanner by lazy { CardScannerContract() }

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onScanResult(it) }

    private lateinit var nfcCardReaderHelper: NfcCardReaderHelper

    private inner class CardViewCallbacks : CardViewBinder.CardView2 {

        override fun setTitle(number: CharSequence) {
            cardNumber.setText(number)
        }

        override fun setStatusIconRes(@DrawableRes logo: Int) {}

        override fun setIconRes(@DrawableRes logo: Int) {}

        override fun setLogo(expiry: CardExpiry?) {
            // The base formatExpiry returns null, so the expiry field shows a value only when a
            // subclass overrides it.
            cardExpiry.setText(formatExpiry(expiry))
        }

        override fun setSubtitle(name: CharSequence?) {}

        override fun setEnabled(shown: Boolean) {}

        override fun setDescription(cardholder: CharSequence?) {}

        override fun setBackground(background: Background) {}
    }

    private fun onScanResult(result: ActivityResult) {
        // Cancelled scans and results without data are dropped, so onPanScanned runs only for a
        // finished scan.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                onPanScanned(cardScanner.parseResult(data).pan)
            }
        }
    }

    private fun onNfcScanClick(view: View) {
        nfcCardReaderHelper.requestScan()
    }

    private fun bindViews(root: View) {
        title = root.findViewById(R.id.title)
        cardNumber = root.findViewById(R.id.card_number)
        scan = root.findViewById(R.id.scan)
        cardExpiry = root.findViewById(R.id.card_expiry)
        cardCsc = root.findViewById(R.id.card_csc)
        switchNeedSaveCard = root.findViewById(R.id.switch_need_save_card)

        scanNFC = root.findViewById(R.id.nfc_scanner)
        // The NFC button is shown and wired only when the helper reports NFC support, which is why
        // the helper must exist before bindViews runs.
        if (nfcCardReaderHelper.isNfcAvailable()) {
            scanNFC.show()
            scanNFC.setOnClickListener { onNfcScanClick(it) }
        }
    }

    abstract fun buildBankCard(): BankCard

    open fun getCsc(): String = cardCsc.text.toString()

    protected open fun onCardRead(cardReaderResult: CardReadResult) {}

    protected fun isCardNumberValid(): Boolean {
        return CardNumberValidator
                .isValid(cardNumber.text.digitsOnly())
    }

    protected fun isCscValid(): Boolean {
        // Exactly three characters are required; a null text compares unequal and gives false.
        return cardCsc.text?.length == CSC_LENGTH
    }

    protected fun isExpiryValid(): Boolean {
        return if (cardExpiry.text?.length == CARD_EXPIRE_DATA_LENGTH) {
            // A year that cannot be parsed falls back to MIN_CARD_YEAR and fails the strict
            // comparison, so "08/27" passes (21 < 27) while "08/21" and "ab/cd" do not.
            MIN_CARD_YEAR < (getExpiry()?.year ?: MIN_CARD_YEAR)
        } else {
            false
        }
    }

    // Expiry is entered as MM/YY
    protected fun getExpiry(): CardExpiry? {
        val ent = cardExpiry.text.toString()
        return if (ent.length == CARD_EXPIRE_DATA_LENGTH) {
            // Null if either part is not a number. For example "08/27" gives month 8 and
            // year 27.
            val month = ent.substring(0, 2).toIntOrNull()
            // Characters 3 to 5 hold the year, so the separator at index 2 is skipped without
            // being checked.
            val year = ent.substring(3, 5).toIntOrNull()
            if (month == null || year == null) null else CardExpiry(year, month)
        } else {
            null
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_bank_card, container, false)

    override fun onPause() {
        super.onPause()
        nfcCardReaderHelper.stopListening()
    }

    override fun onResume() {
        super.onResume()
        nfcCardReaderHelper.startListening()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An empty number field stores null, so buildBankCard is only asked for a card once
        // something has been typed.
        val bankCard = if (cardNumber.text.isNullOrEmpty()) {
            null
        } else {
            buildBankCard()
        }
        outState.putParcelable(BANK_CARD_KEY, bankCard)
    }

    protected open fun onPanScanned(pan: String?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withChildFragmentManager {
            // Created before bindViews and before onResume can call startListening on it; results
            // from a read are passed on to onCardRead.
            nfcCardReaderHelper = NfcCardReaderHelper(
                activity = activity,
                fragmentManager = it,
                lifecycleScope = lifecycleScope,
                ioDispatcher = ioDispatcher,
                handleNfcScanResult = { cardReaderResult ->
                    onCardRead(cardReaderResult)
                }
            )
        }

        bindViews(view)
        // The private field is checked first, and the saved Bundle is used only when it is null.
        val bankCard = bankCard
                ?: savedInstanceState?.get(
                        BANK_CARD_KEY
                ) as BankCard?
        if (bankCard != null) {
            presenter.bind(CardViewModel.createWhite(requireContext(), bankCard, banksManager.findByCard(bankCard)))
        }
    }

    protected open fun formatExpiry(expiry: CardExpiry?): CharSequence? = null

    /**
     * The field keeps the typed number as the grouping watcher spaces it; the card's masked number is not written
     * back into it while the user types.
     */
    private inner class CardNumberWatcher : SimpleTextWatcher() {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Spaces inserted by the grouping watcher are not counted, so "4276 3800 1234 5678"
            // gives 16 digits.
            val digitCount = s?.count {
                it.isDigit()
            } ?: 0
            // Focus moves to the expiry field once 16 or more digits form a number the validator
            // accepts; the check reads the field text rather than s.
            if (digitCount >= 16 && isCardNumberValid()) {
                cardExpiry.requestFocus()
            }
        }
    }

    protected fun setupCardNumberInput() {
        cardNumber.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_CLASS_PHONE
        cardNumber.setHint(getString(R.string.card_number_input_hint))
        cardNumber.filters += RegexInputFilter(Regex(REGEX_ONLY_SPACES_AND_DIGITS))
        // Groups digits in sections of MAX_SECTION_LENGTH separated by a space, which is why the
        // input filter keeps spaces as well as digits.
        cardNumber.addTextChangedListener(GroupingTextWatcher(' ', MAX_SECTION_LENGTH, cardNumber))
        cardNumber.addTextChangedListener(CardNumberWatcher())
    }

    abstract fun isInputValid(): Boolean

    protected fun addValidityWatchers() {
        // A single watcher is shared by all the watched fields, so any of them changing re-runs
        // the whole isInputValid check.
        val watcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (!isHidden) {
                    validityListener?.invoke(isInputValid())
                }
            }
        }

        // Visibility is read when this method is called, so subclasses must set field visibility
        // first or hidden-at-call fields will never report.
        if (cardNumber.visibility == View.VISIBLE) {
            cardNumber.addTextChangedListener(watcher)
        }
        if (cardExpiry.visibility == View.VISIBLE) {
            cardExpiry.addTextChangedListener(watcher)
        }
        if (cardCsc.visibility == View.VISIBLE) {
            cardCsc.addTextChangedListener(watcher)
        }
    }

    protected fun initScanCard() {
        scan.show()
        // Clicks are throttled, and the camera permission is requested on each click before the
        // scanner is launched.
        scan.setThrottledClick {
            requestPermissionFromFragment(
                permission = Manifest.permission.CAMERA,
                onGranted = { scan.context?.let { context -> scanLauncher.launch(cardScanner.createIntent(context)) } },
                onDenied = {
                    showNoticeSnackbar(Notice.createError(getString(R.string.error_code_camera_permission_denied))).show()
                },
            )
        }
    }

    protected companion object {
        /**
         * Digits per group in the card number field.
         */
        private const val MAX_SECTION_LENGTH = 4
        private const val CSC_LENGTH = 3
        /**
         * Length of "MM/YY" including the separator.
         */
        private const val CARD_EXPIRE_DATA_LENGTH = 5
        /**
         * Two-digit year that an expiry must be strictly later than.
         */
        private const val MIN_CARD_YEAR = 21
        private const val BANK_CARD_KEY = "ru.quasano.money.extra.BANK_CARD"
        private const val REGEX_ONLY_SPACES_AND_DIGITS = "[^\\d ]*"
    }

    protected fun restoreBankCard(savedInstanceState: Bundle) {
        // Reads the same key that onSaveInstanceState writes, for subclasses that restore the card
        // at another point in the lifecycle than onViewCreated.
        val card = savedInstanceState.getParcelable<BankCard>(BANK_CARD_KEY)
        if (card != null) {
            presenter.bind(CardViewModel.createWhite(requireContext(), card, banksManager.findByCard(card)))
        }
    }
}
