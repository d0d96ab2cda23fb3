/*
 * Creates SydaNorViewModelImpl with its repository, analytics, runners and starting state. The
 * starting state is either the last Content saved in the SavedStateHandle or a Progress wrapping
 * Content built from the preselected categories and cashback types. After creation, each Content
 * state the store emits is written back to the handle, so a recreated store resumes from the
 * latest content rather than the original selection.
 */
package ru.quasano.money.offers.filters.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import analytics4.AnalyticsListener
import app.common.action.Runners
import filtering.StateKeys
import ru.quasano.money.offers.filters.domain.OfferFilterItem
import ru.quasano.money.offers.filters.domain.SydaNorState
import ru.quasano.money.offers.filters.domain.SydaNorViewModelImpl
import repository.OfferApiRepository

internal class SydaNorViewModelFactory(
    private val selectedCategories: List<OfferFilterItem>,
    private val selectedCashbackTypes: List<OfferFilterItem>,
    private val executors: Runners,
    private val offerApiRepository: OfferApiRepository,
    private val analyticsSender: AnalyticsListener,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Returns null when nothing has been saved under StateKeys.state yet.
     */
    private fun savedState(handle: SavedStateHandle): SydaNorState? =
        handle.get<SydaNorState>(StateKeys.state)

    /**
     * Only SydaNorViewModelImpl is supported; any other class fails the check instead of
     * being built with the wrong arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Throws IllegalStateException for any other class.
        check(modelClass == SydaNorViewModelImpl::class.java)

        // On a first start with no saved state, two preselected categories and no cashback types
        // become Progress(Content(those two, empty)). The forever observer saves only Content
        // states, so Progress and other states never replace the saved one.
        return SydaNorViewModelImpl(
            offerApiRepository,
            analyticsSender,
            executors,
            savedState(handle) ?: SydaNorState.Progress(
                SydaNorState.Content(selectedCategories, selectedCashbackTypes)
            )
        ).apply { state.observeForever { if(it is SydaNorState.Content) handle.set(StateKeys.state, it) } } as T
    }
}
