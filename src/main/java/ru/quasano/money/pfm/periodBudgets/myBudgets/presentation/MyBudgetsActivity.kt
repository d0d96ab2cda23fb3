package ru.quasano.money.pfm.periodBudgets.myBudgets.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.binding2.TabPagerBinding
import budgets2.BudgetsPagerAdapter
import pfm.NameRes
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod
import ui.theme.BaseThemedActivity

/**
 * The budgets of the user in three tabs, by week, month and year, in the currency of the filters
 * it was opened with; the tab of the filters' period is shown first.
 */
class MyBudgetsActivity : BaseThemedActivity() {

    private lateinit var binding: TabPagerBinding

    /**
     * Registered as a property initializer, before the activity is started, as the Activity
     * Result API requires.
     */
    private val createLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onCreateResult
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()

        val filters = checkNotNull(intent.getParcelableExtra<FennoLiaFilters>(EXTRA_FILTERS))
        binding.pager.adapter = BudgetsPagerAdapter(supportFragmentManager, resources, filters.currency)
        binding.tabBar.setupWithViewPager(binding.pager)
        if (savedInstanceState == null) {
            binding.pager.currentItem = when (filters.period) {
                is SpendingPeriod.Week -> 0
                is SpendingPeriod.Month -> 1
                is SpendingPeriod.Year -> 2
            }
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.topBar.toolbar)
        supportActionBar?.apply {
            title = getString(NameRes.myBudgetsTitle)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Opens the screen that creates a budget; the tabs learn about a created budget in
     * [onCreateResult].
     */
    fun startCreateBudget(intent: Intent) {
        createLauncher.launch(intent)
    }

    /**
     * A created budget tells the caller that the budgets changed, shows the message the create
     * screen returned and loads every tab again.
     */
    private fun onCreateResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            result.data?.getStringExtra(EXTRA_CREATE_BUDGET_MESSAGE)?.let { message ->
                showNoticeSnackbar(Notice.createPlain(message)).show()
            }
            supportFragmentManager.fragments
                .filterIsInstance<MyBudgetsPeriodFragment>()
                .forEach { fragment -> fragment.reload() }
        }
    }

    companion object {

        private const val EXTRA_FILTERS = "ru.quasano.money.pfm.periodBudgets.myBudgets.extra.FILTERS"

        private const val EXTRA_CREATE_BUDGET_MESSAGE =
            "ru.quasano.money.pfm.periodBudgets.createBudget.extra.CREATE_BUDGET_MESSAGE"

        fun createIntent(context: Context, filters: FennoLiaFilters): Intent {
            return Intent(context, MyBudgetsActivity::class.java)
                .putExtra(EXTRA_FILTERS, filters)
        }
    }
}
