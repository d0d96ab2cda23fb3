/*
 * Hosts the company search screen: on first creation it places a SearchCompaniesFragment into
 * R.id.container, and it turns the toolbar home button into a back press.
 */
package ru.quasano.money.payments.payment.receipts.searchBillCompanies

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import ui.theme.BaseThemedActivity
import io.you.money.R
import ru.quasano.money.core.extensions.commitFragmentTransaction

class SearchCompaniesActivity : BaseThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_companies)

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            commitFragmentTransaction {
                it.replace(R.id.container, SearchCompaniesFragment.newInstance())
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) arrow acts as back, but the result of super is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SearchCompaniesActivity::class.java)
        }
    }
}
