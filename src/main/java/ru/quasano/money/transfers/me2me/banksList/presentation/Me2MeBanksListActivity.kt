/*
 * Hosts the Me2Me bank list. newIntent packs the transfer params into the launch intent, onCreate
 * inflates the offers search layout, and the toolbar's home button acts as back.
 */
package ru.quasano.money.transfers.me2me.banksList.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.compose.runtime.internal.StabilityInferred
import ru.quasano.money.transfers.repository.TransferParamsBundle
import transfer.ui.R
import ui.theme.BaseThemedActivity

@StabilityInferred(parameters = 0)
internal class Me2MeBanksListActivity : BaseThemedActivity() {
    companion object Launcher {
        fun newIntent(context: Context, transferParamsBundle: TransferParamsBundle) : Intent {
            val intent = Intent(context, Me2MeBanksListActivity::class.java)
            // The params bundle fills the intent in place, and that same intent is returned.
            transferParamsBundle.putIntoIntent(intent)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_offers_search)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is handled like a system back press, yet the superclass still runs and its result
        // is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
