package ru.quasano.money.pfm.categoryDetails.changeCategory.presentation

import analytics4.AnalyticsListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.binding2.FragmentContainerTopBarBinding
import javax.inject.Inject
import repository.BudgetRepository
import ru.quasano.money.pfm.categoryDetails.domain.entity.OperationShortEntity
import ui.theme.BaseThemedActivity

/**
 * Hosts the category choice for one operation under a top bar with a back button. The fragment
 * takes the intent's extras as its arguments and gets the repository and the analytics sender of
 * this activity; it sets the activity's result itself.
 */
class ChangeOperationCategoryActivity : BaseThemedActivity() {

    @Inject
    lateinit var repository: BudgetRepository

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    private lateinit var binding: FragmentContainerTopBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, so a fragment restored there gets its dependencies
        // too; they are injected in super.onCreate, before any fragment is attached.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is ChangeOperationCategoryFragment) {
                fragment.repository = repository
                fragment.analyticsSender = analyticsSender
            }
        }
        super.onCreate(savedInstanceState)
        binding = FragmentContainerTopBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.topBar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, ChangeOperationCategoryFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object FACTORY {
        /**
         * The key is the one the fragment reads its operation from.
         */
        fun createIntent(context: Context, operation: OperationShortEntity): Intent =
            Intent(context, ChangeOperationCategoryActivity::class.java)
                .putExtra("ru.quasano.money.pfm.categoryDetails.changeOperationCategory.extra.OPERATION", operation)
    }
}
