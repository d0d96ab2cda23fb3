/*
 * Creates the all-offers view model with saved-state support. Its starting progress state combines
 * the given deeplink filter ids with category and cashback filters read from the SavedStateHandle.
 * An observer writes the current filters back to the handle on every state change, so a later
 * create call restores them. Saved entries that are missing become empty lists.
 */
package ru.quasano.money.offers.list.all

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import pz.AllOffersDomainModel
import pz.AllOffersState
import analytics4.AnalyticsListener
import filters.OfferFilterKeys
import repository.OfferApiRepository
import ru.quasano.money.offers.filters.domain.OfferFilterItem
import ru.quasano.money.offers.list.all.domain.AllOffersViewModelImpl
import app.common.action.Runners
import offersviewmodel.AllOffersViewModel

class AllOffersViewModelFactory(
    private val executors: Runners,
    private val offersApiRepository: OfferApiRepository,
    private val analyticsSender: AnalyticsListener,
    private val analiticsBundle: Bundle?,
    private val deeplinkFilterIds: List<String>,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Cashback type filters are kept under the saved-filters key and categories under the deeplink
     * key. This matches the two writes in the observer below.
     */
    private fun SavedStateHandle.restoreSavedFilters(): List<OfferFilterItem> = readFilterItems(OfferFilterKeys.savedFiltersKey())

    private fun SavedStateHandle.restoreDeeplinkFilters(): List<OfferFilterItem> = readFilterItems(OfferFilterKeys.deeplinkFiltersKey())

    /**
     * An absent or null entry gives an empty list, so the first launch starts with no restored
     * filters.
     */
    private fun SavedStateHandle.readFilterItems(key: String): List<OfferFilterItem> {
        return get(key) ?: emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Only AllOffersViewModel is accepted; other classes fail check before the cast.
        check(modelClass == AllOffersViewModel::class.java)
        return AllOffersViewModelImpl(
            executors,
            offersApiRepository,
            analyticsSender,
            analiticsBundle,
            AllOffersState.AllOffersProgress(
                AllOffersDomainModel(
                    impressionId = "",
                    deeplinkFilterIds = deeplinkFilterIds,
                    categories = handle.restoreDeeplinkFilters(),
                    cashbackTypes = handle.restoreSavedFilters()
                )
            )
        ).also { model ->
            // Keep the selected filters in the saved state so they survive process recreation
            model.state.observeForever { state ->
                state.model?.let { domainModel ->
                    handle[OfferFilterKeys.deeplinkFiltersKey()] = domainModel.categories
                    // States without a domain model write nothing, so the last stored filters stay
                    // in place.
                    handle[OfferFilterKeys.savedFiltersKey()] = domainModel.cashbackTypes
                }
            }
        } as T
    }
}
