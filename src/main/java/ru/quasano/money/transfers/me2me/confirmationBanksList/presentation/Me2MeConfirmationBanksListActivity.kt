package ru.quasano.money.transfers.me2me.confirmationBanksList.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import transfer.ui.R
import ui.theme.BaseThemedActivity

/**
 * Hosts the list of banks whose me2me transfers the user confirms; the layout holds
 * [Me2MeConfirmationBanksListFragment].
 */
class Me2MeConfirmationBanksListActivity : BaseThemedActivity() {

    companion object {

        fun createIntent(context: Context): Intent =
            Intent(context, Me2MeConfirmationBanksListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_me2me_confirmation_banks_list)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation takes the same path as the system back press.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
