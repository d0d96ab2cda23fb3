/*
 * Activity for the acceptance screen of a transfer to another bank. Callers build its launch
 * Intent with createIntent, which stores the bank id, amount, currency code, request id and token
 * type as extras. onCreate only sets the layout, and the toolbar home item is routed to back
 * navigation.
 */
package ru.quasano.money.transfers.me2me.confirmation.accept.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import java.math.BigDecimal
import ru.quasano.money.auth.model.TokenType
import transfer.ui.R
import ui.theme.BaseThemedActivity

class Me2MeTransferToAnotherBankAcceptanceActivity : BaseThemedActivity() {

    companion object {
        /**
         * Namespaced keys; any reader of these extras must use the same constants.
         */
        private const val EXTRA_BANK_ID = "ru.quasano.money.extra.BANK_ID"
        private const val EXTRA_AMOUNT = "ru.quasano.money.extra.AMOUNT"
        private const val EXTRA_CURRENCY_CODE = "ru.quasano.money.extra.CURRENCY_CODE"
        private const val EXTRA_REQUEST_ID = "ru.quasano.money.extra.REQUEST_ID"
        private const val EXTRA_TOKEN_REQUIRED = "ru.quasano.money.extra.TOKEN_REQUIRED"


        /**
         * The token type is nullable, so callers may launch without one.
         */
        fun createIntent(
            context: Context,
            bankId: String,
            amount: BigDecimal,
            currencyCode: String,
            requestId: String,
            tokenRequired: TokenType?,
        ): Intent {
            return Intent(context, Me2MeTransferToAnotherBankAcceptanceActivity::class.java).apply {
                putExtra(EXTRA_BANK_ID, bankId)
                putExtra(EXTRA_AMOUNT, amount)
                putExtra(EXTRA_CURRENCY_CODE, currencyCode)
                putExtra(EXTRA_REQUEST_ID, requestId)
                putExtra(EXTRA_TOKEN_REQUIRED, tokenRequired)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set here, and no extras are read in this method.
        setContentView(R.layout.activity_me2me_transfer_to_another_bank_acceptance)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Going through the back dispatcher lets any registered back callbacks run, unlike
            // finishing directly.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        // The superclass result is returned for every item, home included.
        return super.onOptionsItemSelected(item)
    }
}
