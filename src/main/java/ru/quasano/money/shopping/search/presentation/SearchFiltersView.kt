/*
 * A horizontally scrolling bar that inflates its own layout holding two chips: one that opens
 * filters and one that shows the current sorting. Each chip's click calls a listener kept in a
 * nullable field, so listeners can be set at any time, and a click with no listener does nothing.
 * The sorting chip only responds to clicks after setSorting has run, because that is where its
 * click handler is installed.
 */
package ru.quasano.money.shopping.search.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import androidx.appcompat.content.res.AppCompatResources
import content.state.prependLabel
import ru.quasano.money.shopping.category.presentation.model.CategorySorting
import ru.evtatia.sdk.gui.widget.chip.ChipIconView
import app.resources.ids.DrawableRes2
import app.resources.ids.FilterLayoutIds
import app.resources.ids.FilterViewIds
import app.resources.ids.StringRes2

class SearchFiltersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private var filtersListener: (() -> Unit)? = null
    private var sortingListener: ((CategorySorting) -> Unit)? = null

    /**
     * Lazy lookups run on first access, so they must come after the layout is inflated into this
     * view.
     */
    private val sortingIcon: ChipIconView by lazy { findViewById(FilterViewIds.sortingIcon) }
    private val filtersIcon: ChipIconView by lazy { findViewById(FilterViewIds.filtersIcon) }

    init {
        // Inflating with this as the root attaches the chips as children, which the filtersIcon
        // access on the next line relies on.
        LayoutInflater.from(context).inflate(FilterLayoutIds.searchFiltersView, this)
        filtersIcon.setOnClickListener { filtersListener?.invoke() }
    }

    fun setFiltersListener(listener: () -> Unit) {
        filtersListener = listener
    }

    fun setFiltersSelected(selected: Boolean) {
        filtersIcon.isSelected = selected
    }

    fun setSorting(sorting: CategorySorting) {
        when (sorting) {
            CategorySorting.POPULARITY -> {
                val title = sortingIcon.context.getString(StringRes2.categorySortingPopularity)
                sortingIcon.text = title
                sortingIcon.chipIcon = AppCompatResources.getDrawable(
                    sortingIcon.context, DrawableRes2.sortingPopularity
                )
                // The accessibility text is built from the same localized title through
                // prependLabel.
                sortingIcon.contentDescription = title.prependLabel(sortingIcon.context)
            }
            CategorySorting.PRICE_HIGH_FIRST -> {
                val title = sortingIcon.context.getString(StringRes2.categorySortingPriceHighFirst)
                sortingIcon.text = title
                sortingIcon.chipIcon = AppCompatResources.getDrawable(
                    sortingIcon.context, DrawableRes2.sortingPriceHighFirst
                )
                sortingIcon.contentDescription = title.prependLabel(sortingIcon.context)
            }
            CategorySorting.PRICE_LOW_FIRST -> {
                val title = sortingIcon.context.getString(StringRes2.categorySortingPriceLowFirst)
                sortingIcon.text = title
                sortingIcon.chipIcon = AppCompatResources.getDrawable(
                    sortingIcon.context, DrawableRes2.sortingPriceLowFirst
                )
                sortingIcon.contentDescription = title.prependLabel(sortingIcon.context)
            }
            else -> { /* nop */ }
        }
        // Each call replaces the previous handler, so a tap reports the sorting passed most
        // recently. For example, after setSorting(PRICE_LOW_FIRST) a tap invokes the listener with
        // PRICE_LOW_FIRST. Values that reach the else branch keep the old text and icon but still
        // change the reported value.
        sortingIcon.setOnClickListener { sortingListener?.invoke(sorting) }
    }

    fun setSortingListener(listener: (CategorySorting) -> Unit) {
        sortingListener = listener
    }
}
