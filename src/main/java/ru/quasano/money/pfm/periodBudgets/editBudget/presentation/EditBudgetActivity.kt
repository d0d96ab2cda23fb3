/*
 * Hosts the budget-editing flow: a toolbar above a container that holds a navigation host for the
 * edit_budget_navigation graph. createIntent packs the budget and its period as extras, and the
 * fragments in the graph read them back from this activity's intent. The toolbar's up arrow goes
 * through onBackPressed, so up and back both hide the keyboard before leaving.
 */
package ru.quasano.money.pfm.periodBudgets.editBudget.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import app.binding2.FragmentTopBarAltBinding
import pfm.R
import ru.quasano.money.core.extensions.hideKeyboard
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod
import ui.theme.BaseThemedActivity

class EditBudgetActivity : BaseThemedActivity() {

    companion object {
        /**
         * The extra keys must match the ones EditBudgetFragment reads; if a key differs, the
         * fragment's lookup gets null and its non-null assertion throws.
         */
        fun createIntent(context: Context, budget: MyBudgetItem, period: SpendingPeriod): Intent =
            Intent(context, EditBudgetActivity::class.java)
                .putExtra("ru.quasano.money.pfm.periodBudgets.editBudget.extra.BUDGET", budget)
                .putExtra("ru.quasano.money.pfm.periodBudgets.editBudget.extra.PERIOD", period)
    }

    /**
     * Assigned in onCreate before setupToolbar and the fragment transaction use it.
     */
    private lateinit var binding: FragmentTopBarAltBinding

    private fun setupToolbar() {
        // The fragment later sets the title and close icon on supportActionBar, so this runs
        // before the navigation host is committed.
        setSupportActionBar(binding.topBar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onBackPressed() {
        hideKeyboard()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentTopBarAltBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // The budget and its amount are the destinations of one graph, so the budget screen's
        // navigation reaches the amount; a recreated activity keeps its host.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.edit_budget_navigation)
            // Making the host the primary navigation fragment lets it take back presses first, so
            // back pops inner destinations before the activity finishes.
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The activity sees menu items before its fragments; returning false for other items lets
        // EditBudgetFragment handle its delete item.
        val handled = if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            false
        }
        return handled
    }
}
