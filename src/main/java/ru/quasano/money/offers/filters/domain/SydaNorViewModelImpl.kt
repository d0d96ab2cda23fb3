/*
 * Keeps the offer filter screen state in LiveData and runs each dispatched action as a background
 * job that posts a new state. Loading first posts a progress state. It then fetches the offer
 * list, turns its categories and cashback types into unselected items, and carries over any
 * selection from the current content. Select, reset and apply act only while the value is Content;
 * apply posts the selected items as ApplyFilters and then posts the previous content again. A
 * failed fetch becomes an error state that keeps any content there is.
 */
package ru.quasano.money.offers.filters.domain

import android.util.Log
import analytics4.AnalyticsListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.action.Runners
import repository.OfferApiRepository
import sydanor.SydaNorStore
import offers2.FilterItem
import ru.quasano.money.analytics.events.AnalyticsEvent
import api.error.Failure

internal class SydaNorViewModelImpl(
    private val offerApiRepository: OfferApiRepository,
    private val analyticsSender: AnalyticsListener,
    private val executors: Runners,
    initialState: SydaNorState
) :
    ViewModel(), SydaNorStore {

    /**
     * Updates always go through postValue, which delivers on the main thread, so state.value read
     * right after a post can still hold the earlier state.
     */
    override val state: MutableLiveData<SydaNorState> = MutableLiveData(initialState)

    override fun dispatch(action: SydaNorAction) {
        when(action) {
            is SydaNorAction.LoadAvailableFilters -> loadAvailableFilters()
            is SydaNorAction.ResetFilters -> resetFilters()
            is SydaNorAction.ApplyFilters -> applyFilters()
            is SydaNorAction.FiltersSelected -> filtersSelected(action.ids)
        }
    }

    private fun applyFilters() {
        executors.backgroundRunner.invoke {
            withContent({ content ->
                val selectedCategories = content.categories.filter(OfferFilterItem::isSelected)
                val selectedGoals = content.cashbackTypes.filter(OfferFilterItem::isSelected)

                state.postValue(
                    SydaNorState.ApplyFilters(
                        SydaNorState.Content(
                            selectedCategories,
                            selectedGoals
                        )
                    )
                )
            })
        }
    }

    private fun filtersSelected(ids: List<String>) {
        executors.backgroundRunner.invoke {
            (state.value as? SydaNorState.Content)?.let { content ->
                // categories are single-choice: only rebuilt when a known category or "all" was picked
                val updatedCategories = if (content.categories.any { offerFilterItem -> ids.contains(offerFilterItem.id) || ids.contains("ALL_CATEGORIES_ID") }) {
                    content.categories.map { item ->
                        item.copy(
                            isSelected = ids.contains(item.id)
                        )
                    }
                } else {
                    content.categories
                }

                // cashback types toggle independently
                val updatedCashbackTypes = content.cashbackTypes.map { cashbackType ->
                    if (ids.contains(cashbackType.id)) {
                        // A cashback type whose id is in ids flips its selection, so sending c
                        // twice first selects it and then clears it; all other types keep their
                        // state.
                        cashbackType.copy(
                            isSelected = cashbackType.isSelected.not()
                        )
                    } else {
                        cashbackType
                    }
                }
                updateContent(updatedCategories, updatedCashbackTypes)
            }
        }
    }

    private fun loadAvailableFilters() {
        executors.backgroundRunner.invoke {
            // Shows progress before the request starts, keeping any existing content on screen.
            state.postValue(wrapState(state.value))
            offerApiRepository.getOfferList().fold({ filters ->
                analyticsSender.onEvent(AnalyticsEvent("offers.OffersList.Filtration"))
                val categories = filters.categories.map { filter ->
                    filter.toFilterItem()
                }

                val cashBackTypes = filters.cashbackTypes.map { filter ->
                    filter.toFilterItem()
                }

                // Fresh items all start unselected; merging copies over the selection from the
                // content still held in state.
                mergeWithContent(categories, cashBackTypes)
            }, ::onError)
        }
    }

    /**
     * Carries the selection of the current content over to the freshly loaded items.
     */
    private fun markSelected(
        currentContent: SydaNorState.Content,
        categories: List<OfferFilterItem>,
        cashbackTypes: List<OfferFilterItem>
    ): Pair<List<OfferFilterItem>, List<OfferFilterItem>> {
        // With nothing loaded there is no selection to carry; the empty pair makes updateContent
        // post Idle.
        if (categories.isEmpty() && cashbackTypes.isEmpty()) {
            return Pair(emptyList(), emptyList())
        }
        val updatedCategories = categories.map { filterItem ->
            val isSelected =
                currentContent.categories.any { it.id == filterItem.id && it.isSelected }
            filterItem.copy(
                isSelected = isSelected
            )
        }

        val updatedCashbackTypes = cashbackTypes.map { filterItem ->
            val isSelected =
                currentContent.cashbackTypes.any { it.id == filterItem.id && it.isSelected }
            filterItem.copy(
                isSelected = isSelected
            )
        }

        return updatedCategories to updatedCashbackTypes
    }

    /**
     * When contentOrNull yields content, it is kept beside the failure so the screen can still
     * show it; otherwise a bare Error is posted.
     */
    private fun onError(failure: Failure) {
        state.postValue(
            state.value?.contentOrNull
                ?.let { content -> SydaNorState.ErrorWithContent(failure, content) }
                ?: SydaNorState.Error(failure)
        )
    }

    private fun updateContent(categories: List<OfferFilterItem>, cashbackTypes: List<OfferFilterItem>) {
        // With both lists empty there is nothing to filter, so the screen goes Idle instead of
        // showing empty content.
        if (categories.isEmpty() && cashbackTypes.isEmpty()) {
            state.postValue(SydaNorState.Idle)
        } else {
            state.postValue(SydaNorState.Content(categories, cashbackTypes))
        }
    }

    private fun mergeWithContent(categories: List<OfferFilterItem>, cashbackTypes: List<OfferFilterItem>) {
        val content = state.value?.contentOrNull

        val (updatedCategories, updatedCashbackTypes) = if (content == null) {
            categories to cashbackTypes
        } else {
            markSelected(content, categories, cashbackTypes)
        }
        updateContent(updatedCategories, updatedCashbackTypes)
    }

    private fun resetFilters() {
        // Reset runs only from Content; each item is copied with isSelected false, and the lists
        // keep their order.
        executors.backgroundRunner.invoke {
            (state.value as? SydaNorState.Content)?.let { content ->
                updateContent(
                    content.categories.map { item -> item.copy(isSelected = false) },
                    content.cashbackTypes.map { item -> item.copy(isSelected = false) }
                )
            }
        }
    }

    private fun wrapState(state: SydaNorState?): SydaNorState {
        // Adds progress without losing content. Content becomes ContentWithProgress, and
        // ErrorWithContent(f, c) becomes Progress(c). States already in progress pass through
        // unchanged, and anything else gets Progress with empty content.
        return when (state) {
            is SydaNorState.Content -> SydaNorState.ContentWithProgress(state)
            is SydaNorState.ContentWithProgress -> state
            is SydaNorState.Progress -> state
            is SydaNorState.ErrorWithContent -> SydaNorState.Progress(state.content)
            else -> SydaNorState.Progress(SydaNorState.Content(emptyList(), emptyList()))
        }
    }

    private fun FilterItem.toFilterItem() = OfferFilterItem(
        id = this.id,
        title = this.title,
        isSelected = false
    )

    /**
     * Calls onContent only when the current value is Content; any other state goes to onFailure,
     * which by default only logs.
     */
    private fun withContent(
        onContent: (content: SydaNorState.Content) -> Unit,
        onFailure: (state: SydaNorState?) -> Unit = {
            Log.e(
                SydaNorViewModelImpl::class.java.toString(),
                "Something goes wrong. State must equals Content!"
            )
        }
    ) {
        state.value.let { previousState ->
            if (previousState is SydaNorState.Content) {
                // onContent posts ApplyFilters first; the later post of previousState returns the
                // screen to the same Content, so applying leaves the selection in place.
                onContent(previousState)
                // restores the previous content on the main thread
                executors.mainRunner {
                    state.postValue(previousState)
                }
            } else {
                onFailure(previousState)
            }
        }
    }
}
