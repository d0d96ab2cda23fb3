/*
 * A horizontally scrolling row of chips that shows a sort order and lets the user combine three
 * category filters, reporting changes through two listeners. The init block inflates the layout,
 * and the lazily resolved chips get click handlers that keep the "all" chip and selectedFilters in
 * step with the three filter chips. Checking a filter chip unchecks "all" and makes it clickable
 * again; unchecking the last filter chip rechecks "all" and locks it. setFilterModel pushes
 * outside state into the chips and the list.
 */
package ru.quasano.money.shopping.category.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import androidx.appcompat.content.res.AppCompatResources
import kotlin.jvm.JvmOverloads
import app.resources.ids.DrawableRes2
import app.resources.ids.FilterLayoutIds
import app.resources.ids.FilterViewIds
import app.resources.ids.StringRes2
import content.state.prependLabel
import shopping.category.FilterModel
import ru.quasano.money.shopping.category.presentation.model.CategoryFilter
import ru.quasano.money.shopping.category.presentation.model.CategorySorting
import ru.evtatia.sdk.gui.widget.chip.ChipChoiceView
import ru.evtatia.sdk.gui.widget.chip.ChipIconView

/**
 * Filters for Shopping Service.
 */
internal class FiltersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs findViewById on first access, so it finds the chip only after the inflate
     * call in init has added the layout's children.
     */
    private val filterSortingChip = lazy { findViewById<ChipIconView>(FilterViewIds.filterSorting) }
    private val filterAllChip = lazy { findViewById<ChipChoiceView>(FilterViewIds.filterAll) }
    private val filterCreditChip = lazy { findViewById<ChipChoiceView>(FilterViewIds.filterCredit) }
    private val filterCashbackChip = lazy { findViewById<ChipChoiceView>(FilterViewIds.filterCashback) }
    private val filterDiscountChip = lazy { findViewById<ChipChoiceView>(FilterViewIds.filterDiscount) }

    private val filterSorting by filterSortingChip
    private val filterAll by filterAllChip
    private val filterCredit by filterCreditChip
    private val filterCashback by filterCashbackChip
    private val filterDiscount by filterDiscountChip

    /**
     * Both listeners stay null until their setters run, so earlier clicks still change the chips
     * and the list but notify no one.
     */
    private var sortingListener: ((CategorySorting) -> Unit)? = null
    private var filterListener: ((List<CategoryFilter>?, CategoryFilter?) -> Unit)? = null
    /**
     * Filters are kept in the order they were checked. The listener receives this same list
     * object, so its contents change with later clicks.
     */
    private val selectedFilters: MutableList<CategoryFilter> = arrayListOf()

    init {
        LayoutInflater.from(context).inflate(FilterLayoutIds.filtersView, this)

        // Only a click that leaves "all" checked resets the three filter chips and the list and
        // reports (null, null). A click that leaves it unchecked does nothing.
        filterAll.setOnClickListener {
            if (filterAll.isChecked) {
                clearFilterSelection()
                selectedFilters.clear()
                filterListener?.invoke(null, null)
            }
        }

        // Worked example: check credit, then cashback. The list becomes [INSTALLMENT, OFFER] and
        // the listener gets it with OFFER. Unchecking credit then leaves cashback checked, so
        // "all" stays off, and the listener gets [OFFER] with INSTALLMENT.
        filterCredit.setOnClickListener {
            if (filterCredit.isChecked) {
                unselectAll()
                selectedFilters.add(CategoryFilter.INSTALLMENT)
            } else {
                // The check reads the chip states, not the list, so running it before the removal
                // gives the same result.
                selectAllIfNoneChecked()
                selectedFilters.remove(CategoryFilter.INSTALLMENT)
            }
            filterListener?.invoke(selectedFilters, CategoryFilter.INSTALLMENT)
        }

        filterCashback.setOnClickListener {
            if (filterCashback.isChecked) {
                unselectAll()
                selectedFilters.add(CategoryFilter.OFFER)
            } else {
                selectAllIfNoneChecked()
                selectedFilters.remove(CategoryFilter.OFFER)
            }
            filterListener?.invoke(selectedFilters, CategoryFilter.OFFER)
        }

        filterDiscount.setOnClickListener {
            if (filterDiscount.isChecked) {
                unselectAll()
                selectedFilters.add(CategoryFilter.DISCOUNT)
            } else {
                selectAllIfNoneChecked()
                selectedFilters.remove(CategoryFilter.DISCOUNT)
            }
            filterListener?.invoke(selectedFilters, CategoryFilter.DISCOUNT)
        }
    }

    /**
     * Locking "all" while it is the only checked chip stops the user from unchecking it and
     * leaving no chip checked.
     */
    private fun selectAllIfNoneChecked() {
        if (!filterDiscount.isChecked && !filterCredit.isChecked && !filterCashback.isChecked) {
            filterAll.isChecked = true
            filterAll.isClickable = false
        }
    }

    private fun unselectAll() {
        // "All" becomes clickable again, so the user can return to the unfiltered state.
        filterAll.isClickable = true
        filterAll.isChecked = false
    }

    /**
     * "All" is neither checked nor unchecked here, so each caller sets that state itself.
     */
    private fun clearFilterSelection() {
        filterAll.isClickable = false
        filterDiscount.isChecked = false
        filterCredit.isChecked = false
        filterCashback.isChecked = false
    }

    /**
     * Branches outside the three listed sort orders leave the sorting chip's previous label, icon
     * and description in place.
     */
    fun setFilterModel(model: FilterModel) {
        with(filterSorting) {
            when (model.sorting) {
                CategorySorting.POPULARITY -> {
                    val label = context.getString(StringRes2.categorySortingPopularity)
                    text = label
                    chipIcon = AppCompatResources.getDrawable(context, DrawableRes2.icSortingPopularity)
                    contentDescription = label.prependLabel(context)
                }
                CategorySorting.PRICE_HIGH_FIRST -> {
                    val label = context.getString(StringRes2.categorySortingPriceHighFirst)
                    text = label
                    chipIcon = AppCompatResources.getDrawable(context, DrawableRes2.icSortingPriceHighFirst)
                    contentDescription = label.prependLabel(context)
                }
                CategorySorting.PRICE_LOW_FIRST -> {
                    val label = context.getString(StringRes2.categorySortingPriceLowFirst)
                    text = label
                    chipIcon = AppCompatResources.getDrawable(context, DrawableRes2.icSortingPriceLowFirst)
                    contentDescription = label.prependLabel(context)
                }
                else -> Unit
            }
            // The handler captures this model's sorting, so a click reports the current order
            // rather than a new one. It is replaced each time a model is applied.
            setOnClickListener {
                sortingListener?.invoke(model.sorting)
            }
        }

        // This branch checks the chips but does not clear selectedFilters, so filters added by
        // earlier clicks or models stay in the list.
        if (model.filters.isNullOrEmpty()) {
            filterAll.isChecked = true
            clearFilterSelection()
        } else {
            // Chips are only checked here, never unchecked, and each checked filter is also kept in
            // selectedFilters, so later clicks report it together with new choices.
            model.filters.forEach { filter ->
                when (filter) {
                    CategoryFilter.INSTALLMENT -> {
                        filterCredit.isChecked = true
                        // The membership check keeps the list free of duplicates when a model is
                        // applied more than once or names a filter twice.
                        if (filter !in selectedFilters) selectedFilters.add(filter)
                    }
                    CategoryFilter.OFFER -> {
                        filterCashback.isChecked = true
                        if (filter !in selectedFilters) selectedFilters.add(filter)
                    }
                    CategoryFilter.DISCOUNT -> {
                        filterDiscount.isChecked = true
                        if (filter !in selectedFilters) selectedFilters.add(filter)
                    }
                    else -> Unit //just skip
                }
            }
        }
    }


    /**
     * The listener gets (current list, toggled filter) from a filter chip, or (null, null) when
     * "all" is chosen.
     */
    fun setFilterListener(listener: (List<CategoryFilter>?, CategoryFilter?) -> Unit) {
        filterListener = listener
    }

    fun setSortingListener(listener: (CategorySorting) -> Unit) {
        sortingListener = listener
    }

}
