/*
 * Hosts the period details screen as a top bar with an up button above a fragment container that
 * holds PeriodDetailsFragment. Callers build the launch intent with createIntent, which stores the
 * filters under a fixed extra key. onCreate inflates and sets the binding before setupToolbar,
 * because the toolbar is taken from that binding.
 */
package ru.quasano.money.pfm.periodDetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.binding2.TopBarFragmentBinding
import pfmresources.CreateBudgetStrings
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.periodDetails.view.PeriodDetailsFragment
import ui.theme.BaseThemedActivity

class PeriodDetailsActivity : BaseThemedActivity() {

    private lateinit var binding: TopBarFragmentBinding

    companion object {
        /**
         * The extra key is a literal string, so any code reading the filters must use exactly the
         * same key.
         */
        fun createIntent(context: Context, filters: FennoLiaFilters): Intent {
            return Intent(context, PeriodDetailsActivity::class.java)
                .putExtra("ru.quasano.money.pfm.periodDetails.unitingScreen.SPENDING_CATEGORY_FILTERS", filters)
        }
    }

    /**
     * This reads the lateinit binding, so it must only be called after onCreate assigns it;
     * calling it earlier throws.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.topBar.toolbar)
        supportActionBar?.run {
            title = getString(CreateBudgetStrings.periodDetailsTitle)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TopBarFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // The details list reads the filters from this activity's intent; a recreated activity
        // keeps the fragment it had.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, PeriodDetailsFragment())
                .commit()
        }
    }

    /**
     * The up arrow behaves like back and returns to the previous screen. Other menu items are
     * reported as unhandled by returning false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

}
