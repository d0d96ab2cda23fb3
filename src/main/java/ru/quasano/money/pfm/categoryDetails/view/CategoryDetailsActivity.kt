/*
 * Shows the details screen for one spending category: it inflates a layout with a top bar and a
 * fragment container, sets up the toolbar's back button, and places a CategoryDetailsFragment into
 * the container. createIntent bundles the category id, name, colour, the FennoLiaFilters and the
 * cashback and budget flags into one CategoryDetailsFilters extra under a fixed key.
 */
package ru.quasano.money.pfm.categoryDetails.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.ColorInt
import app.binding2.FragmentContainerTopBarBinding
import ru.quasano.money.pfm.categoryDetails.domain.CategoryDetailsFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ui.theme.BaseThemedActivity

internal class CategoryDetailsActivity : BaseThemedActivity() {

    private lateinit var binding: FragmentContainerTopBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before setupToolbar runs, because setupToolbar reads
        // binding.topBar.
        binding = FragmentContainerTopBarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        // The details read their filters from this activity's intent; a recreated activity keeps
        // the fragment it had.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, CategoryDetailsFragment())
                .commit()
        }
    }

    private fun setupToolbar() = setupToolbarWithBackButton(binding.topBar.toolbar)

    companion object {
        // hasCashback and hasBudget default to true, so callers only pass them to turn a section
        // off. Whatever reads the extra must use exactly the same key string.
        fun createIntent(
            context: Context,
            categoryId: String,
            categoryName: String,
            @ColorInt categoryColor: Int,
            filters: FennoLiaFilters,
            hasCashback: Boolean = true,
            hasBudget: Boolean = true,
        ) = Intent(context, CategoryDetailsActivity::class.java)
            .putExtra("ru.quasano.money.pfm.categoryDetails.view.CATEGORY_DETAILS_FILTERS", CategoryDetailsFilters(
                categoryId = categoryId,
                categoryName = categoryName,
                categoryColor = categoryColor,
                fennoLiaFilters = filters,
                hasCashback = hasCashback,
                hasBudget = hasBudget
            ))
    }
}
