/*
 * Drives a paged list of offers with filters, loading data from OfferApiRepository and publishing
 * each result as an AllOffersState in state, plus one-off actions in events. A full load goes
 * through applyFilters or removeFilter into requestOffers, which fetches the saved offers first
 * and then the first recommended page, so both parts of the list come from the same pass.
 * loadNextState then appends later pages using the cursor and impression id held in the current
 * content state. Every step reads and replaces the same state LiveData, posting from runner
 * blocks, and analytics calls are sent along the way.
 */
package ru.quasano.money.offers.list.all.domain

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import analytics4.AnalyticsListener
import app.common.action.ActionWrapper
import app.common.action.Runners
import sydanor.withSelection
import offers2.Event
import offers2.FilterItem
import repository.OfferApiRepository
import pz.AcceptedOffers
import pz.AllOffersDomainModel
import pz.AllOffersState
import pz.OffersAction
import offersstate.isLoadingMore
import offersstate.withAcceptedOffers
import offersstate.withFilters
import offersstate.withLoading
import offersstate.withOffers
import offersstate.withRemovedFilter
import offersviewmodel.AllOffersViewModel
import app.analytics2.AnalyticsArgs
import api.result.Outcome
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.offers.api.model.EventType
import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.quasano.money.offers.filters.domain.OfferFilterItem
import ru.quasano.money.offers.list.OffersListParameter

/**
 * Takes the state to start from in its constructor, so state holds a value from creation and
 * currentState only falls back when that value is null.
 */
internal class AllOffersViewModelImpl(
    private val executors: Runners,
    private val offerApiRepository: OfferApiRepository,
    private val analyticsSender: AnalyticsListener,
    private val analyticsBundle: Bundle?,
    initialState: AllOffersState
) : AllOffersViewModel() {
    /**
     * The single source of truth for the screen; every method reads its domain model from here and
     * writes back a whole new state.
     */
    override val state: MutableLiveData<AllOffersState> = MutableLiveData(initialState)

    /**
     * Starts with no value; each posted ActionWrapper carries one navigation, error or refresh
     * action for the observer.
     */
    override val events: MutableLiveData<ActionWrapper<OffersAction>> = MutableLiveData()

    /**
     * Loads the next page of recommended offers, keeping the filters and cursor of the current
     * state.
     */
    override fun loadNextState() {
        // Skips the call while a content-with-progress state is held, so repeated triggers during
        // a page load do not start overlapping requests.
        if (state.value is AllOffersState.AllOffersContentWithProgress) {
            return
        }
        executors.backgroundRunner {
            val new = currentState().withLoading()
            state.postValue(new)

            // The cursor comes only from content states; in any other state it is null and the
            // feed starts from the beginning.
            val stateNow = state.value
            val after = when (stateNow) {
                is AllOffersState.AllOffersContentWithProgress -> stateNow.domainModel.after
                is AllOffersState.AllOffersContent -> stateNow.domainModel.after
                else -> null
            }

            // Filters are reused from the current content state so the next page matches what is
            // already shown; other states send no filters.
            val (categories, cashbackTypes) = when (val filtersState = state.value) {
                is AllOffersState.AllOffersContentWithProgress -> {
                    filtersState.domainModel.categories to filtersState.domainModel.cashbackTypes
                }

                is AllOffersState.AllOffersContent -> {
                    filtersState.domainModel.categories to filtersState.domainModel.cashbackTypes
                }

                else -> emptyList<OfferFilterItem>() to emptyList<OfferFilterItem>()
            }

            // The query argument gets currentQuery(), which returns the impression id of a content
            // state and null otherwise.
            offerApiRepository.getOfferFeed(
                limit = PAGE_SIZE,
                after = after,
                query = currentQuery(),
                placeType = OfferPlaceType.ALL_RECOMMENDED,
                categories = extractIds(categories),
                cashbackTypes = extractIds(cashbackTypes)
            ).fold(
                { response ->
                    val more = response.items.size == PAGE_SIZE && !response.after.isNullOrEmpty()
                    // Pages are judged complete by size and cursor: 10 items with a non-empty
                    // after gives hasMore true, while 7 items, or 10 items with a null or empty
                    // after, gives false.
                    state.postValue(
                        currentState().withOffers(
                            items = response.items,
                            hasMore = more,
                            impressionId = response.impressionId,
                            after = response.after,
                            categories = categories,
                            cashbackTypes = cashbackTypes
                        )
                    )
                },
                { error ->
                    state.postValue(
                        currentState().withOffers(
                            items = emptyList(),
                            hasMore = false,
                            impressionId = "",
                            after = after,
                            categories = categories,
                            cashbackTypes = cashbackTypes
                        )
                    )
                    // On failure the state still leaves loading with no new items and hasMore
                    // false, keeping the old cursor, and the error is sent once as an action.
                    events.postValue(ActionWrapper(OffersAction.ErrorMessage(error)))
                }
            )
        }
    }

    /**
     * Rebuilds the list either from the filter ids carried in the domain model or from the filters
     * already selected, then reloads everything.
     */
    override fun loadState(onlyAccepted: Boolean) {
        executors.backgroundRunner {
            val categories = mutableListOf<OfferFilterItem>()
            val cashbackTypes = mutableListOf<OfferFilterItem>()

            // The deeplink branch needs a non-null domain model with a non-empty id list;
            // otherwise the selected filters are copied from the current model, if there is one.
            val stateNow = state.value
            val domain = stateNow?.model
            val deeplinkFilterIds = domain?.deeplinkFilterIds

            if (domain != null && !deeplinkFilterIds.isNullOrEmpty()) {
                // Filters by deeplink filters ids
                // Загрузим справочники фильтров и проставим выбранные по id из deeplinkFilterIds
                val filtersResult = offerApiRepository.getOfferList()
                // If the catalog request fails, both lists stay empty and the reload runs with no
                // filters.
                if (filtersResult is Outcome.Success) {
                    // For example, ids ["a", "c"] against catalog items a, b and c keep a and c,
                    // both marked selected.
                    categories.addAll(filterByDeeplinkIds(deeplinkFilterIds, filtersResult.value.categories))
                    cashbackTypes.addAll(filterByDeeplinkIds(deeplinkFilterIds, filtersResult.value.cashbackTypes))
                }
                // Sent whether or not the catalog request succeeded.
                events.postValue(ActionWrapper(OffersAction.OffersDismiss))
            } else if (stateNow != null) {
                // Restore selected filters from current state
                val dm = stateNow.model
                if (dm != null) {
                    categories.addAll(dm.categories)
                    cashbackTypes.addAll(dm.cashbackTypes)
                }
            }

            // Both lists pass through withSelection(true) before the reload, and needScrollToFirst
            // is false, so scrolling to the top depends only on the check in requestOffers.
            applyFilters(
                onlyAccepted = onlyAccepted,
                categories = categories.withSelection(true),
                cashbackTypes = cashbackTypes.withSelection(true),
                needScrollToFirst = false
            )
        }
    }

    /**
     * Records the tap and asks the observer to refresh; no state is changed here.
     */
    override fun onNavBarClick() {
        trackNavBarTap()
        events.postValue(ActionWrapper(OffersAction.OffersRefresh))
    }

    /**
     * Filters chosen by the user always reload the full list, not only saved offers, and always
     * ask to scroll to the top.
     */
    override fun setFilters(categories: List<OfferFilterItem>, cashbackTypes: List<OfferFilterItem>) {
        applyFilters(
            onlyAccepted = false,
            categories = categories,
            cashbackTypes = cashbackTypes,
            needScrollToFirst = true
        )
    }

    /**
     * Leaves state untouched and emits the current filters with every item set to selected; it
     * does nothing when the state holds no model.
     */
    override fun selectAllFilters() {
        val domainModel = state.value?.model ?: return
        val categories = domainModel.categories.map { it.copy(isSelected = true) }
        val cashbackTypes = domainModel.cashbackTypes.map { it.copy(isSelected = true) }
        events.postValue(ActionWrapper(OffersAction.ShowFilters(categories, cashbackTypes)))
    }

    /**
     * Merchant info opens only from a content state, with or without progress; in any other state
     * the call is ignored.
     */
    override fun showMerchantInfo(merchantInfo: MerchantInfoViewEntity, erid: String?) {
        when (state.value) {
            is AllOffersState.AllOffersContent, is AllOffersState.AllOffersContentWithProgress -> {
                events.postValue(ActionWrapper(OffersAction.ShowMerchantInfo(merchantInfo, erid)))
            }
            else -> Unit
        }
    }

    /**
     * The impression id from the current content state goes along with the click; outside content
     * states the click is ignored.
     */
    override fun onOfferClick(offer: OfferListViewEntity) {
        when (val stateNow = state.value) {
            is AllOffersState.AllOffersContent -> {
                postOfferDetailsActionState(offer, stateNow.domainModel.impressionId)
            }
            is AllOffersState.AllOffersContentWithProgress -> {
                postOfferDetailsActionState(offer, stateNow.domainModel.impressionId)
            }
            else -> Unit
        }
    }

    /**
     * The impression id is read through currentQuery, so no event is sent until a content state
     * exists.
     */
    override fun sendEvent(position: Int, offerListViewEntity: OfferListViewEntity) {
        val impressionId = currentQuery()
        if (impressionId != null) {
            executors.backgroundRunner {
                offerApiRepository.sendImpressions(
                    impressionId,
                    listOf(
                        Event(
                            eventType = EventType.VIEWABLE_IMPRESSION,
                            offerId = offerListViewEntity.campaignId,
                            position = position,
                            place = OfferPlaceType.ALL_RECOMMENDED
                        )
                    )
                )
            }
        }
    }

    /**
     * Removes one filter and reloads without scrolling.
     */
    override fun removeFilter(filterItem: OfferFilterItem) {
        val currentState = currentState()
        val domain = currentState.model
        // minus drops the first item equal to filterItem, so both lists can be passed that item
        // safely; when there is no model, both lists become empty.
        val categories = domain?.categories?.minus(filterItem) ?: emptyList()
        val cashbackTypes = domain?.cashbackTypes?.minus(filterItem) ?: emptyList()
        val deFiltered = currentState.withRemovedFilter(categories, cashbackTypes)
        requestOffers(
            onlyAccepted = false,
            filteredState = deFiltered,
            categories = categories,
            cashbackTypes = cashbackTypes,
            needScrollToFirst = false
        )
    }

    /**
     * Builds the filtered state from the current one and passes both lists on, so the posted state
     * and the request use the same filters.
     */
    private fun applyFilters(
        onlyAccepted: Boolean,
        categories: List<OfferFilterItem>,
        cashbackTypes: List<OfferFilterItem>,
        needScrollToFirst: Boolean
    ) {
        val deFiltered = currentState()
            .withFilters(onlyAccepted = onlyAccepted, categories = categories, cashbackTypes = cashbackTypes)

        requestOffers(
            onlyAccepted = onlyAccepted,
            filteredState = deFiltered,
            categories = categories,
            cashbackTypes = cashbackTypes,
            needScrollToFirst = needScrollToFirst
        )
    }

    /**
     * Keeps only catalog items whose id is in the list and rebuilds each one as a selected
     * OfferFilterItem with its id and title.
     */
    private fun filterByDeeplinkIds(deeplinkFilterIds: List<String>, filters: List<FilterItem>): List<OfferFilterItem> {
        return filters.filter {
            it.id in deeplinkFilterIds
        }.map {
            OfferFilterItem(id = it.id, title = it.title, isSelected = true)
        }
    }

    /**
     * Posts filteredState first, then fetches saved offers, then, unless onlyAccepted, fetches the
     * first recommended page from the start of the feed.
     */
    private fun requestOffers(
        onlyAccepted: Boolean,
        filteredState: AllOffersState,
        categories: List<OfferFilterItem>,
        cashbackTypes: List<OfferFilterItem>,
        needScrollToFirst: Boolean
    ) {
        executors.backgroundRunner {
            state.postValue(filteredState)
            // Saved offers are fetched in one request of up to 200 items, with no cursor, and a
            // failure is kept as an AcceptedOffersError instead of stopping the load.
            val acceptedOffers = when (
                val acceptedResult = offerApiRepository.getOfferFeed(
                    limit = ACCEPTED_LIMIT,
                    placeType = OfferPlaceType.SAVED,
                )
            ) {
                is Outcome.Success -> {
                    // The offers-list analytics event counts only the saved offers that were
                    // returned.
                    trackOffersList(acceptedResult.value.items.size)
                    AcceptedOffers.AcceptedOffersContent(acceptedResult.value.items)
                }
                is Outcome.Failure -> AcceptedOffers.AcceptedOffersError(acceptedResult.error)
            }

            // With onlyAccepted the recommended feed is not requested and only the saved part of
            // the state is replaced.
            if (onlyAccepted) {
                state.postValue(currentState().withAcceptedOffers(acceptedOffers))
            } else {
                // Scrolls to the top when asked to; otherwise only when the state read here
                // reports loading more and the saved offers came back with at least one item.
                val shouldScrollToTop = when {
                    needScrollToFirst -> true
                    else -> {
                        val oldValue = state.value
                        oldValue?.isLoadingMore() == true &&
                                acceptedOffers is AcceptedOffers.AcceptedOffersContent &&
                                acceptedOffers.items.isNotEmpty()
                    }
                }
                // after and query are null, so filtered results always start from the first page.
                offerApiRepository.getOfferFeed(
                    limit = PAGE_SIZE,
                    after = null,
                    query = null,
                    placeType = OfferPlaceType.ALL_RECOMMENDED,
                    categories = extractIds(categories),
                    cashbackTypes = extractIds(cashbackTypes)
                ).fold(
                    { apiResponse ->
                        trackApplyFilters(categories, cashbackTypes)
                        // Replaces the whole state with fresh content; here
                        // hasMoreRecommendedItems checks only the size, so exactly 10 items gives
                        // true even when after is missing.
                        state.postValue(
                            AllOffersState.AllOffersContent(
                                AllOffersDomainModel(
                                    acceptedOffers = acceptedOffers,
                                    recommendations = apiResponse.items,
                                    impressionId = apiResponse.impressionId,
                                    scrollToTop = shouldScrollToTop,
                                    hasMoreRecommendedItems = apiResponse.items.size == PAGE_SIZE,
                                    after = apiResponse.after,
                                    categories = categories,
                                    cashbackTypes = cashbackTypes
                                )
                            )
                        )
                    },
                    {
                        // When both requests fail, the screen moves to the error state and keeps
                        // the previous model.
                        if (acceptedOffers is AcceptedOffers.AcceptedOffersError) {
                            state.postValue(
                                AllOffersState.AllOffersError(
                                    domainModel = state.value?.model,
                                    failure = it
                                )
                            )
                        } else {
                            // If saved offers loaded but the feed failed, the saved part is still
                            // shown and the error is sent as a one-off action.
                            state.postValue(currentState().withAcceptedOffers(acceptedOffers))
                            events.postValue(ActionWrapper(OffersAction.ErrorMessage(it)))
                        }
                    }
                )
            }
        }
    }

    /**
     * Saved offers are reported with the SAVED place and all others with ALL_RECOMMENDED, both in
     * the event and in the details action.
     */
    private fun postOfferDetailsActionState(offerViewEntity: OfferListViewEntity, impressionId: String) {
        val offerPlaceType = if (offerViewEntity.isAccepted) OfferPlaceType.SAVED else OfferPlaceType.ALL_RECOMMENDED

        // Offers with an accept URL send a redirect event and open the web page; all other offers
        // open the details screen.
        if (offerViewEntity.isUrlOffer && offerViewEntity.acceptUrl != null) {
            executors.backgroundRunner {
                offerApiRepository.sendImpressions(
                    impressionId,
                    listOf(
                        Event(
                            eventType = EventType.REDIRECT_TO_SHOP,
                            offerId = offerViewEntity.campaignId,
                            place = offerPlaceType
                        )
                    ),
                )
                // Links that contain the fixed brand promo address open through a separate action
                // from ordinary web offers.
                if (offerViewEntity.acceptUrl.contains("https://brand-promo.example")) {
                    events.postValue(
                        ActionWrapper(
                            OffersAction.ShowBrandLinkWebOffer(offerViewEntity.acceptUrl)
                        )
                    )
                } else {
                    events.postValue(ActionWrapper(OffersAction.ShowWebOffer(offerViewEntity.acceptUrl)))
                }
            }
        } else {
            events.postValue(
                ActionWrapper(
                    OffersAction.ShowOfferDetails(
                        offerViewEntity,
                        impressionId,
                        offerPlaceType,
                    )
                )
            )
        }
    }

    /**
     * Falls back to a progress state whose model holds only an empty impression id, so callers
     * always get a non-null state to build on.
     */
    private fun currentState(): AllOffersState {
        return state.value ?: AllOffersState.AllOffersProgress(
            domainModel = AllOffersDomainModel(
                impressionId = ""
            )
        )
    }

    /**
     * Sends one analytics event with a single string parameter.
     */
    private fun trackEvent(eventName: String, fieldName: String, value: String) {
        val event: AnalyticsEvent = AnalyticsEvent(eventName)
            .addParameter(StringParameter(fieldName, value))
        analyticsSender.onEvent(event)
    }

    /**
     * Sends one event for each filter, using its title as the value; a null list sends nothing.
     */
    private fun trackFilterEvents(
        filters: List<OfferFilterItem>?,
        eventName: String,
        fieldName: String
    ) {
        filters?.forEach { item ->
            trackEvent(eventName, fieldName, item.title)
        }
    }

    /**
     * Categories and cashback types are reported under separate event names and field names.
     */
    private fun trackApplyFilters(
        categories: List<OfferFilterItem>?,
        cashbackTypes: List<OfferFilterItem>?
    ) {
        trackFilterEvents(
            categories,
            "offers.OffersList.ApplyCategories",
            "categoryName"
        )
        trackFilterEvents(
            cashbackTypes,
            "offers.OffersList.ApplyFilters",
            "filterName"
        )
    }

    private fun trackNavBarTap() {
        analyticsSender.onEvent(AnalyticsEvent("offers.OffersList.tapOnNavBar"))
    }

    /**
     * Adds referrer info from the analytics bundle when one was given; with no bundle, null is
     * passed to addParameter.
     */
    private fun trackOffersList(size: Int) {
        val event = AnalyticsEvent("offers.OffersList")
            .addParameter(OffersListParameter(size))
        event.addParameter(analyticsBundle?.let { AnalyticsArgs.getReferrerInfo(it) })
        analyticsSender.onEvent(event)
    }

    /**
     * Returns the impression id of a content state, with or without progress, and null otherwise.
     */
    private fun currentQuery(): String? {
        return when (val state = state.value) {
            is AllOffersState.AllOffersContent -> state.domainModel.impressionId
            is AllOffersState.AllOffersContentWithProgress -> state.domainModel.impressionId
            else -> null
        }
    }

    /**
     * Items that are not OfferFilterItem are dropped; the ids keep the order of the list.
     */
    private fun extractIds(items: List<Any>): List<String> {
        return items.filterIsInstance<OfferFilterItem>().map { it.id }
    }

    companion object {
        /**
         * PAGE_SIZE is both the request limit and the count that marks a full page.
         */
        private const val PAGE_SIZE = 10
        /**
         * The upper limit for the single saved-offers request.
         */
        private const val ACCEPTED_LIMIT = 200
    }
}
