package offersviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.action.ActionWrapper
import pz.AllOffersState
import pz.OffersAction
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.quasano.money.offers.filters.domain.OfferFilterItem

/**
 * View model of the all offers screen: the screen state, one-off actions, and the user's
 * requests. A class rather than an interface, so the screen can ask a ViewModelProvider for it.
 */
abstract class AllOffersViewModel : ViewModel() {

    abstract val state: LiveData<AllOffersState>

    abstract val events: LiveData<ActionWrapper<OffersAction>>

    /**
     * Loads the next page of recommended offers.
     */
    abstract fun loadNextState()

    /**
     * Reloads the accepted offers only, or the whole screen.
     */
    abstract fun loadState(onlyAccepted: Boolean)

    abstract fun onNavBarClick()

    abstract fun setFilters(categories: List<OfferFilterItem>, cashbackTypes: List<OfferFilterItem>)

    /**
     * Opens the filters screen with every known filter selected.
     */
    abstract fun selectAllFilters()

    abstract fun showMerchantInfo(merchantInfo: MerchantInfoViewEntity, erid: String?)

    abstract fun onOfferClick(offer: OfferListViewEntity)

    /**
     * Reports that the offer at [position] among the recommended offers was seen.
     */
    abstract fun sendEvent(position: Int, offerListViewEntity: OfferListViewEntity)

    abstract fun removeFilter(filterItem: OfferFilterItem)
}
