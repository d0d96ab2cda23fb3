/*
 * Turns the view model's state and one-shot actions into content and events for the offers screen.
 * Each state passes through mapState, and buildContentList turns content states into one flat
 * list: a saved-offers title and block, a filter header, a filters row, the recommended offers
 * and, for some states, a progress row. Each action is consumed from its wrapper and mapped to a
 * PresentationEvent. Offer clicks read the already mapped state to find the clicked row. The
 * screen error and the saved-offers error share one builder.
 */
package ru.quasano.money.offers.list.all.presentation

import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import api.error.Failure2
import app.common.action.ActionWrapper
import app.common.action.ViewState
import app.common.messages.FailureMessageProvider
import app.events.CoreStrings
import app.offers.text.OfferStrings
import app.res.IntegerResources
import app.resources.first.IconResources
import offersviewmodel.AllOffersViewModel
import offers2.Offer
import pz.AcceptedOffers
import pz.AllOffersState
import pz.OffersAction
import ru.quasano.money.offers.details.OfferIntent
import ru.quasano.money.offers.filters.domain.OfferFilterItem
import ru.quasano.money.offers.list.all.presentation.entity.ViewType
import ru.quasano.money.offers.repository.mappers.OfferListMapper
import ru.evtatia.sdk.gui.utils.extensions.ColorHelpers
import listitems.AcceptedOffersItem
import listing.AllOffersContent
import listitems.AllOffersListItem
import listitems.FilterHeaderItem
import listitems.FiltersItem
import listitems.OfferItem
import listing.PresentationEvent
import listitems.ProgressItem
import listitems.TitleItem

class AllOffersPresentation(
    private val viewModel: AllOffersViewModel,
    private val resources: Resources,
    private val resourcesManager: OfferStrings,
    private val errorMessageRepository: FailureMessageProvider,
    private val offerMapper: OfferListMapper
) {

    /**
     * State of all offers UI consisting of three list:
     * - Accepted offers
     * - Filters
     * - Recommended offers
     */
    val state: LiveData<ViewState<AllOffersContent>> = viewModel.state.map { mapState(it) }

    /**
     * When consume() gives null, the emitted event is null, so observers must ignore null values.
     */
    val actions: LiveData<PresentationEvent?> = viewModel.events.map { mapAction(it) }

    /**
     * Holds the campaign ids already sent to the view model. It is never cleared here, so each
     * campaign is reported at most once for the life of this object.
     */
    private val handledOfferIds = LinkedHashSet<String>()

    /**
     * Reports the offer at the given position to the view model, once per offer id.
     *
     * @param position position in the whole content list
     */
    fun onOfferClick(position: Int) {
        // Only a Content state is searched. During Loading or Error, or before any state has been
        // mapped, the click does nothing.
        state.value.let { (it as? ViewState.Content)?.content }?.items?.let {
            it.getOrNull(position)?.run {
                // The index sent is counted from the first OfferItem, not from the whole list. For
                // example, if title, saved block, header and filters fill rows 0 to 3, offers
                // start at 4, and a click on row 6 sends 2.
                val firstOfferIndex = it.indexOfFirst { it is OfferItem }
                // add returns false for an id already in the set, so later clicks on the same
                // campaign send nothing.
                if (this is OfferItem && (handledOfferIds.add(offer.campaignId))) {
                    viewModel.sendEvent(position - firstOfferIndex, offer)
                }
            }
        }

    }

    private fun mapState(state: AllOffersState) = when (state) {
        is AllOffersState.AllOffersProgress -> {
            ViewState.Loading
        }
        is AllOffersState.AllOffersError -> {
            buildErrorState(state.failure)
        }
        is AllOffersState.AllOffersContent -> {
            ViewState.Content(
                AllOffersContent(
                    buildContentList(
                        state.domainModel.acceptedOffers,
                        state.domainModel.recommendations,
                        state.domainModel.categories,
                        state.domainModel.cashbackTypes
                    ),
                    state.domainModel.scrollToTop,
                    state.domainModel.hasMoreRecommendedItems
                )
            )
        }
        is AllOffersState.AllOffersContentWithProgress -> {
            val list = buildContentList(
                state.domainModel.acceptedOffers,
                state.domainModel.recommendations,
                state.domainModel.categories,
                state.domainModel.cashbackTypes
            )
            // The progress row is added only when more recommended items can load. This state
            // always passes false for scrollToTop and hasMoreRecommendedItems, unlike the plain
            // content state.
            if (state.domainModel.hasMoreRecommendedItems) {
                list.add(ProgressItem)
            }
            ViewState.Content(AllOffersContent(list, false, false))
        }
    }

    /**
     * consume() is called once per mapping, so each wrapped action turns into an event at most
     * once.
     */
    private fun mapAction(action: ActionWrapper<OffersAction>) = when (val consumeAction = action.consume()) {
        null -> null
        is OffersAction.ErrorMessage -> {
            val message = errorMessageRepository.getFailureMessage(consumeAction.failure)
            PresentationEvent.ShowError(message.toString())
        }
        is OffersAction.ShowOfferDetails -> {
            PresentationEvent.OpenOffer(
                OfferIntent(consumeAction.offer, consumeAction.impressionId, consumeAction.place)
            )
        }
        is OffersAction.ShowWebOffer -> PresentationEvent.OpenUrlInApp(consumeAction.url)
        is OffersAction.ShowBrandLinkWebOffer -> PresentationEvent.OpenCashback(consumeAction.url)
        is OffersAction.ShowFilters -> PresentationEvent.OpenFilters(consumeAction.categories, consumeAction.cashbackTypes)
        is OffersAction.OffersDismiss -> PresentationEvent.HandleDeepLink
        is OffersAction.OffersRefresh -> PresentationEvent.ScrollToTop
        is OffersAction.ShowMerchantInfo -> {
            PresentationEvent.ShowMerchantInfo(consumeAction.merchantInfo, consumeAction.erid)
        }
    }


    /**
     * Build general list of offers UI including:
     * - Accepted offers
     * - Filters
     * - Recommended offers
     */
    private fun buildContentList(
        acceptedOffersState: AcceptedOffers,
        recommendedOffers: List<Offer>,
        categories: List<OfferFilterItem>,
        cashbackTypes: List<OfferFilterItem>
    ): MutableList<AllOffersListItem> {
        // The total is only used in the filter header's action text. The filters row below still
        // lists every item.
        val filtersCount = categories.size + cashbackTypes.size
        val list = mutableListOf<AllOffersListItem>()
        // The saved section is dropped only when saved offers are loaded and the list is empty.
        // While loading (AcceptedOffersEmpty shows Loading) or after an error, the title stays
        // with a loading or error block under it.
        if (!(acceptedOffersState is AcceptedOffers.AcceptedOffersContent && acceptedOffersState.items.isEmpty())) {
            list.add(TitleItem(resourcesManager.getSavedOffersTitle()))
            val acceptedState = when (acceptedOffersState) {
                is AcceptedOffers.AcceptedOffersEmpty -> ViewState.Loading
                is AcceptedOffers.AcceptedOffersError -> {
                    buildErrorState(acceptedOffersState.failure)
                }
                is AcceptedOffers.AcceptedOffersContent -> {
                    acceptedOffersState.items.map { offer ->
                        offerMapper.toOfferListViewEntity(offer) { color -> resolveOfferColor(offer, color) }
                    }.let {
                        ViewState.Content(it)
                    }
                }
            }
            list.add(AcceptedOffersItem(acceptedState))
        }

        list.add(
            FilterHeaderItem(
                title = resourcesManager.getRecommendedOffersTitle(),
                actionText = resourcesManager.getRecommendedFiltersTitle(filtersCount),
                viewType = ViewType.FILTER
            )
        )

        val filters = categories + cashbackTypes

        // The filters row is left out when there are no categories and no cashback types, but its
        // header is always added.
        if (filters.isNotEmpty()) {
            list.add(FiltersItem(filters))
        }
        if (recommendedOffers.isNotEmpty()) {
            list.addAll(
                recommendedOffers.map { offer ->
                    OfferItem(
                        offerMapper.toOfferListViewEntity(
                            offer
                        ) { color -> resolveOfferColor(offer, color) }
                    )
                }
            )
        }
        return list
    }

    /**
     * Used for both the whole-screen error and the error inside the saved-offers block. Both get
     * the same icon and retry text.
     */
    private fun buildErrorState(failure: Failure2): ViewState.Error {
        return ViewState.Error(
            icon = IconResources.errorIcon,
            description = errorMessageRepository.getFailureMessage(failure).toString(),
            actionText = resources.getString(CoreStrings.tryAgain)
        )
    }

    @ColorInt
    private fun resolveOfferColor(offer: Offer, @ColorInt color: Int): Int {
        // An offer with no accept value gets its color passed to ColorHelpers.b together with the
        // offerAlpha integer resource. An accepted offer keeps the color the mapper supplied.
        return if (offer.accept == null) {
            ColorHelpers.b(color, resources.getInteger(IntegerResources.offerAlpha))
        } else {
            color
        }
    }
}
