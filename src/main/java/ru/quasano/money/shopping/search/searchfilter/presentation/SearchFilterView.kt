/*
 * Keeps four chips in a horizontally scrolling row in step with a list of selected filter types,
 * and reports each change to one listener. The "all" chip and the three specific chips exclude
 * each other. Checking a specific chip clears "all" and removes ALL from the list. Unchecking the
 * last specific chip restores both. Each handler updates the list before it calls the listener
 * with that list and the type just checked, or null after an uncheck.
 */
package ru.quasano.money.shopping.search.searchfilter.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import app.resources.ids.FilterLayoutIds
import app.resources.ids.FilterViewIds
import ru.quasano.money.shopping.search.searchfilter.item.SearchFilterType
import ru.evtatia.sdk.gui.widget.chip.ChipChoiceView

class SearchFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Each chip is looked up on first access, which happens in setupOnClickEvents during init
     * after the layout is inflated. requireNotNull throws IllegalArgumentException if the inflated
     * layout has no view with this id.
     */
    private val filterAll: ChipChoiceView by lazy { requireNotNull(findViewById<ChipChoiceView>(FilterViewIds.filterAll)) }
    private val filterInstallment: ChipChoiceView by lazy { requireNotNull(findViewById<ChipChoiceView>(FilterViewIds.filterInstallment)) }
    private val filterOffer: ChipChoiceView by lazy { requireNotNull(findViewById<ChipChoiceView>(FilterViewIds.filterOffer)) }
    private val filterDiscount: ChipChoiceView by lazy { requireNotNull(findViewById<ChipChoiceView>(FilterViewIds.filterDiscount)) }

    /**
     * Through the click handlers this holds either ALL or the checked specific types in the order
     * they were checked. It stays empty until the first click or a non-empty setFilterList call,
     * and setFilterList tests exactly that emptiness.
     */
    private val selectedFilters = mutableListOf<SearchFilterType>()

    private var filterListener: ((List<SearchFilterType>, SearchFilterType?) -> Unit)? = null

    init {
        // Inflation must come before setupOnClickEvents, because the lazy chip lookups search the
        // children added here.
        LayoutInflater.from(context).inflate(FilterLayoutIds.searchFilter, this)

        setupOnClickEvents()
    }

    private fun setupOnClickEvents() {
        filterAll.setOnClickListener { onFilterAllClick() }
        filterDiscount.setOnClickListener { onFilterDiscountClick() }
        filterInstallment.setOnClickListener { onFilterInstallmentClick() }
        filterOffer.setOnClickListener { onFilterOfferClick() }
    }

    /**
     * Acts only when the chip ends up checked. It then unchecks the three specific chips, makes
     * itself non-clickable, replaces the list with ALL and reports ALL.
     */
    private fun onFilterAllClick() {
        if (filterAll.isChecked) {
            selectAllFilter()
            selectedFilters.clear()
            selectedFilters.add(SearchFilterType.ALL)

            filterListener?.invoke(selectedFilters, SearchFilterType.ALL)
        }
    }

    /**
     * Example from [ALL]: checking discount gives [DISCOUNT], and the listener gets ([DISCOUNT],
     * DISCOUNT). Unchecking it again leaves [ALL], and the listener gets ([ALL], null).
     */
    private fun onFilterDiscountClick() {
        if (filterDiscount.isChecked) {
            resetFilterAll()
            // Resetting "all" also removes ALL from the list; duplicates are not prevented.
            selectedFilters.add(SearchFilterType.DISCOUNT)
        } else {
            // This runs before the remove and reads only chip states, so for a moment the list
            // holds both DISCOUNT and ALL, as in [DISCOUNT, ALL], until the next line removes
            // DISCOUNT.
            updateFilterAllState()
            selectedFilters.remove(SearchFilterType.DISCOUNT)
        }

        filterListener?.invoke(
            selectedFilters,
            if (filterDiscount.isChecked) SearchFilterType.DISCOUNT else null
        )
    }

    /**
     * Same flow as the discount handler, for the INSTALLMENT chip and type.
     */
    private fun onFilterInstallmentClick() {
        if (filterInstallment.isChecked) {
            resetFilterAll()
            selectedFilters.add(SearchFilterType.INSTALLMENT)
        } else {
            updateFilterAllState()
            selectedFilters.remove(SearchFilterType.INSTALLMENT)
        }

        filterListener?.invoke(
            selectedFilters,
            if (filterInstallment.isChecked) SearchFilterType.INSTALLMENT else null
        )
    }

    /**
     * Same flow again for OFFER; the three specific handlers differ only in chip and type.
     */
    private fun onFilterOfferClick() {
        if (filterOffer.isChecked) {
            resetFilterAll()
            selectedFilters.add(SearchFilterType.OFFER)
        } else {
            updateFilterAllState()
            selectedFilters.remove(SearchFilterType.OFFER)
        }

        filterListener?.invoke(
            selectedFilters,
            if (filterOffer.isChecked) SearchFilterType.OFFER else null
        )
    }

    /**
     * The "all" chip is checked exactly when none of the three specific chips is checked. While
     * one is still checked, nothing else changes here, since resetFilterAll already cleared "all".
     */
    private fun updateFilterAllState() {
        // Re-checking "all" also makes it non-clickable and puts ALL back in the selected list.
        filterAll.isChecked = !(filterDiscount.isChecked || filterInstallment.isChecked || filterOffer.isChecked)
        if (filterAll.isChecked) {
            filterAll.isClickable = false
            if (!selectedFilters.contains(SearchFilterType.ALL)) selectedFilters.add(SearchFilterType.ALL)
        }
    }

    /**
     * Makes "all" tappable again so the user can return to it, and keeps ALL out of the list once
     * a specific filter is on.
     */
    private fun resetFilterAll() {
        filterAll.isClickable = true
        filterAll.isChecked = false
        selectedFilters.remove(SearchFilterType.ALL)
    }

    /**
     * Only changes chip states; callers handle the list and the checked state of "all" themselves.
     */
    private fun selectAllFilter() {
        filterAll.isClickable = false
        filterDiscount.isChecked = false
        filterInstallment.isChecked = false
        filterOffer.isChecked = false
    }

    // Initial filters are applied only while nothing has been selected yet
    internal fun setFilterList(filters: List<SearchFilterType>?) {
        if (selectedFilters.isEmpty()) {
            if (filters.isNullOrEmpty()) {
                // Empty or null input checks "all" and clears the specific chips but adds nothing
                // to the list, so the list stays empty and a later call still applies.
                filterAll.isChecked = true

                selectAllFilter()
            } else {
                // Non-empty input is copied into the list, and each specific chip is checked only
                // if its type is present; the "all" chip is left as it was.
                selectedFilters.addAll(filters)

                filterDiscount.isChecked = filters.contains(SearchFilterType.DISCOUNT)
                filterInstallment.isChecked = filters.contains(SearchFilterType.INSTALLMENT)
                filterOffer.isChecked = filters.contains(SearchFilterType.OFFER)
            }
        }
    }

    /**
     * Replaces any earlier listener. Clicks made before this is set still update the list and
     * chips but report nothing.
     */
    internal fun setFilterListener(listener: (List<SearchFilterType>, selectedDefault: SearchFilterType?) -> Unit) {
        filterListener = listener
    }
}
