/*
 * Hosts one card fragment under a fixed tag and turns its input into an activity result. onCreate
 * chooses between editing a passed BankCard, editing a passed payment instrument and adding a new
 * card, then wires the fragment's validity callback to enable or disable the accept button.
 * Pressing accept first checks the network, then asks the fragment whether its input is valid; if
 * so, the activity returns the fragment's code and built BankCard with RESULT_OK. The companion
 * builds the three launch intents whose extras onCreate and AddBankCardFragment read.
 */
package ru.quasano.money.payments.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import card.mcbp.BankCard2
import io.you.money.R
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.hideKeyboard
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ui.theme.BaseThemedActivity
import app.datetime.format.DeviceUtils

/**
 * Class for viewing, editing, adding new bank card.
 */
class BankCardActivity : BaseThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_bank_card)
        setupToolbar()
        val acceptBtn = ActivityCompat.requireViewById<View>(this, R.id.accept)
        acceptBtn.setOnClickListener { onAcceptClicked() }
        val fm = supportFragmentManager
        // On a fresh start the fragment is created here; after recreation the fragment manager
        // restores a new instance, so only the listener has to be set on it again.
        if (savedInstanceState == null) {
            var fragment: BaseBankCardFragment
            val instrument: PaymentInstrument? = intent.getParcelableExtra("ru.quasano.money.extra.INSTRUMENT")
            val bankCard: BankCard? = intent.getParcelableExtra("ru.quasano.money.extra.BANK_CARD")
            // A BankCard extra takes precedence over an instrument; when neither extra is present,
            // the add screen is used.
            when {
                bankCard != null -> fragment = EditBankCardFragment.newInstance(bankCard, bankCard.cardName)
                instrument == null -> fragment = AddBankCardFragment.newInstance()
                else -> {
                    fragment = EditBankCardFragment.newInstance(
                        instrument.getInstrument<BankCard2>(), null
                    )
                }
            }
            fragment.validityListener = { enabled -> acceptBtn.isEnabled = enabled }
            fm.beginTransaction().replace(R.id.container, fragment, TAG)
                .commit()
            // Runs the commit immediately, so the fragment is attached before onCreate returns.
            fm.executePendingTransactions()
        } else {
            (fm.findFragmentByTag(TAG) as BaseBankCardFragment?)
                ?.validityListener = { enabled -> acceptBtn.isEnabled = enabled }
        }
    }

    /**
     * Without network, only an error snackbar is shown and the screen stays open.
     */
    private fun onAcceptClicked() {
        if (DeviceUtils.isNetworkAvailable(this)) {
            hideKeyboard()
            submitResult()
        } else {
            val notice = Notice.createError(getString(R.string.error_code_network_not_available))
            showNoticeSnackbar(notice).show()
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbarWithHomeIndicator(
            toolbar,
            null,
            R.drawable.ic_arrow_back_gray_24dp
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    private fun submitResult() {
        // If the fragment is missing or its input is invalid, nothing happens and the activity
        // stays open.
        val fragment = findFragmentByTag(TAG) as BaseBankCardFragment?
        if (fragment != null && fragment.isInputValid()) {
            setResult(
                Activity.RESULT_OK, Intent().putExtra("ru.quasano.money.extra.CSC", fragment.getCsc())
                    .putExtra("ru.quasano.money.extra.BANK_CARD", fragment.buildBankCard())
            )
            finish()
        }
    }

    companion object {
        /**
         * The simple class name serves as the fragment tag for both the commit and every lookup.
         */
        private val TAG = BankCardActivity::class.java.simpleName

        /**
         * Creates an [Intent] to edit bank card.
         *
         * @param context  context.
         * @param bankCard specified bank card.
         * @return new [Intent].
         */

        fun createCardIntent(context: Context, bankCard: BankCard): Intent {
            return Intent(context, BankCardActivity::class.java)
                .putExtra("ru.quasano.money.extra.BANK_CARD", bankCard)
        }

        /**
         * Creates an [Intent] to edit bank card.
         *
         * @param context context.
         * @return new [Intent].
         */
        fun createInstrumentIntent(context: Context, instrument: PaymentInstrument): Intent {
            // Instruments of type 4 are rejected with IllegalArgumentException before any intent
            // is built.
            require(instrument.type != 4) { "unsupported type" }
            return Intent(context, BankCardActivity::class.java)
                .putExtra("ru.quasano.money.extra.INSTRUMENT", instrument)
        }

        /**
         * Creates an [Intent] to add a new bank card.
         *
         * @param context     context.
         * @param canBindCard Flag for opening the fragment column of linking a bank card.
         * @return new [Intent].
         */
        fun createCanBindCardIntent(context: Context, canBindCard: Boolean): Intent {
            // With no card or instrument extras, onCreate opens the add screen, and
            // AddBankCardFragment reads this flag to decide whether to show its save-card switch.
            return Intent(context, BankCardActivity::class.java)
                .putExtra("ru.quasano.money.extra.CAN_BIND_CARD", canBindCard)
        }
    }
}
