/*
 * Turns the filter store's state stream into view states for the filters screen. Each store state
 * goes through mapState, which picks loading, empty, error or content. Content is expanded into a
 * list of headers and items: the categories collapse into one button that opens a bottom sheet,
 * and each cashback type becomes its own selectable row. Both error states become a retry error
 * view built from the failure message.
 */
package ru.quasano.money.offers.filters.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import api.error.Failure
import filteritems.FilterButtonListItem
import filteritems.FilterListItem
import filteritems.HeaderListItem
import filteritems.SelectableFilterItem
import app.common.messages.FailureMessageProvider
import sydanor.SydaNorStore
import sydanor.toBottomSheetItems
import app.offers.text.OfferStrings
import ru.quasano.money.offers.filters.domain.OfferFilterItem
import ru.quasano.money.offers.filters.domain.SydaNorState
import ru.evtatia.sdk.gui.gui.f_2
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import app.common.action.ViewState

internal class SydaNorPresentation(
    viewModel: SydaNorStore,
    private val resourcesManager: OfferStrings,
    private val errorMessageRepository: FailureMessageProvider
) {

    /**
     * Recomputed on every store emission, so observers only ever see mapped view states and never
     * the raw store state.
     */
    val state: LiveData<ViewState<FiltersPresentationState>> = viewModel.state.map { state ->
        mapState(state)
    }

    /**
     * Used by both error states; any content carried alongside the failure is not shown.
     */
    private fun createErrorResult(failure: Failure): ViewState<FiltersPresentationState> {
        return ViewState.Error(
            description = errorMessageRepository.getFailureMessage(failure).toString(),
            icon = resourcesManager.getAccentColor(),
            actionText = resourcesManager.getTryAgainLabel()
        )
    }

    /**
     * Example: a category list with none selected gives isAllCategoriesSelected true, one selected
     * item gives false, and an empty list gives false.
     */
    private fun mapContent(content: SydaNorState.Content): FiltersPresentationState.Content {
        val filterItems = buildFilterList(content)

        // "All" is selected when the list has items and none of them is selected individually
        return FiltersPresentationState.Content(
            categories = content.categories,
            filterItems = filterItems,
            isAllCategoriesSelected = content.categories.isNotEmpty() && content.categories.none { it.isSelected },
            isAllCashbackTypesSelected = content.cashbackTypes.isNotEmpty() && content.cashbackTypes.none { it.isSelected }
        )
    }

    /**
     * Categories always come before cashback types, and an empty source list also drops its
     * header. Example: three categories and two cashback types give five items: a header, one
     * category button, a header and two selectable rows.
     */
    private fun buildFilterList(content: SydaNorState.Content): List<FilterListItem> {
        val filterItems = mutableListOf<FilterListItem>()

        if (content.categories.isNotEmpty()) {
            filterItems.add(HeaderListItem(resourcesManager.getSelectionsTitle()))
            filterItems.add(buildCategoriesList(content.categories))
        }

        if (content.cashbackTypes.isNotEmpty()) {
            filterItems.add(HeaderListItem(resourcesManager.getFiltersTitle()))
            filterItems.addAll(buildCashbackTypesList(content.cashbackTypes))
        }

        return filterItems
    }

    /**
     * All categories fold into a single button. It shows only the first selected category's title,
     * or the all-categories label when none is selected.
     */
    private fun buildCategoriesList(categories: List<OfferFilterItem>): FilterListItem {
        val selectedCategory = categories.firstOrNull { it.isSelected }

        // The sheet is rebuilt on each click. Its all-categories entry comes first and gets an
        // icon only when nothing is selected, followed by the categories themselves.
        return FilterButtonListItem(
            name = selectedCategory?.title ?: resourcesManager.getAllCategoriesLabel(),
            action = resourcesManager.getChooseCategoryAction(),
            onClick = { fragmentManager ->
                val items = listOf(
                    YmBottomSheetDialog.ContentItem.MenuItem(
                        id = "ALL_CATEGORIES_ID",
                        title = resourcesManager.getAllCategoriesLabel(),
                        rightElement = if (selectedCategory == null) YmBottomSheetDialog.RightElement.Icon(f_2.A) else null
                    )
                ) + categories.toBottomSheetItems()

                YmBottomSheetDialog
                    .create(fragmentManager, YmBottomSheetDialog.Content(items))
                    .show(fragmentManager)
            }
        )
    }

    /**
     * Maps cashback types one-to-one to selectable rows, keeping each type's id, title and
     * selection.
     */
    private fun buildCashbackTypesList(
        cashbackTypes: List<OfferFilterItem>
    ): List<SelectableFilterItem> {
        return cashbackTypes.map { filter ->
            SelectableFilterItem(
                itemId = filter.id,
                itemTitle = filter.title,
                isSelected = filter.isSelected
            )
        }
    }

    /**
     * ContentWithProgress renders like plain Content, so a background load does not hide the
     * current list. ApplyFilters passes the chosen categories and cashback types through
     * unchanged.
     */
    private fun mapState(state: SydaNorState): ViewState<FiltersPresentationState> {
        return when (state) {
            is SydaNorState.Progress -> ViewState.Loading
            is SydaNorState.Idle -> ViewState.Empty()
            is SydaNorState.Content -> ViewState.Content(
                content = mapContent(state)
            )
            is SydaNorState.ContentWithProgress -> ViewState.Content(
                content = mapContent(state.content)
            )
            is SydaNorState.ApplyFilters -> ViewState.Content(
                content = FiltersPresentationState.ApplyFilters(
                    categories = state.content.categories,
                    cashbackTypes = state.content.cashbackTypes
                )
            )
            is SydaNorState.ErrorWithContent -> createErrorResult(state.failure)
            is SydaNorState.Error -> createErrorResult(state.failure)
        }
    }
}
