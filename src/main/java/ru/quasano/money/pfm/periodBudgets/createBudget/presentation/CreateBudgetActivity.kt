/*
 * Hosts the create-budget flow in an activity with a top toolbar and a fragment container. On
 * first creation, a navigation host for the create-budget graph is placed in that container. The
 * toolbar's home button and the system back both hide the keyboard before the normal back
 * handling. The Launcher companion builds the start intent and puts the given filters in as an
 * extra.
 */
package ru.quasano.money.pfm.periodBudgets.createBudget.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import app.binding2.FragmentTopBarBinding
import pfm.R
import ru.quasano.money.core.extensions.hideKeyboard
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ui.theme.BaseThemedActivity

class CreateBudgetActivity : BaseThemedActivity() {

    /**
     * Assigned in onCreate before initToolbar reads it. Because it is lateinit, any earlier access
     * throws.
     */
    private lateinit var binding: FragmentTopBarBinding

    private fun initToolbar() {
        with(binding.topBar) {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    /**
     * The toolbar home button also routes here, so both ways back hide the keyboard first.
     */
    override fun onBackPressed() {
        hideKeyboard()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentTopBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        // The budget form, the category choice and the amount are the destinations of one graph,
        // so the form's navigation reaches the other two; a recreated activity keeps its host.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.create_budget_navigation)
            // Setting the host as the primary navigation fragment lets it receive back presses
            // first, so back steps through the graph before leaving the activity.
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    companion object Launcher {

        /**
         * Key under which createIntent stores the filters.
         */
        private const val EXTRA_FILTERS = "ru.quasano.money.pfm.periodBudgets.createBudget.extra.FILTERS"

        /**
         * putExtra accepts FennoLiaFilters only because it is Parcelable or Serializable.
         */
        fun createIntent(context: Context, filters: FennoLiaFilters): Intent {
            return Intent(context, CreateBudgetActivity::class.java)
                .putExtra(EXTRA_FILTERS, filters)
        }
    }
}
