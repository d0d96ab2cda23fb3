/*
 * Hosts the confirmation screen for a transfer to another bank. Callers build the launch intent
 * with createIntent, and onCreate inflates the screen from a layout. The bank id travels only as
 * an intent extra, which the fragment in this package reads back from this activity's intent.
 */
package ru.quasano.money.transfers.me2me.confirmation.confirm.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import me2me.R

import ui.theme.BaseThemedActivity

class Me2MeTransfersToAnotherBankConfirmationActivity : BaseThemedActivity() {

    companion object {

        /**
         * Key shared with the fragment, which looks up the bank id under it in the host intent.
         */
        internal const val EXTRA_BANK_ID = "ru.quasano.money.extra.BANK_ID"

        fun createIntent(context: Context, bankId: String): Intent {
            return Intent(context, Me2MeTransfersToAnotherBankConfirmationActivity::class.java).apply {
                putExtra(EXTRA_BANK_ID, bankId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_me2me_transfers_explanation)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home item goes through the back dispatcher, so it acts like a system
            // back press; the result of the super call is still returned.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
