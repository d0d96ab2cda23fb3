/*
 * Runs a debounced offer search and publishes each result as a SearchState through the shared
 * `state` LiveData. Actions arrive through dispatch; search actions go to scheduleSearchPage,
 * which runs on the background runner, schedules the repository call after a delay and blocks for
 * its result before handing it to the main runner. Search and RetrySearch load a first page,
 * LoadNextPage appends to the offers already held in `state`, and Refresh cancels and resets. Each
 * new request cancels the pending `searchFuture` first. Opening an offer or merchant info posts a
 * one-off state, then posts the previous state again.
 */
package ru.quasano.money.offers.search.domain

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics4.AnalyticsListener
import api.error.Failure2
import api.error.TechnicalFailure2
import api.result.Outcome
import app.common.action.Runners
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import offers2.Offer
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.quasano.money.offers.details.OfferIntent
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity
import repository.OfferApiRepository
import offers.search.ui.OffersSearchActionHandler

/**
 * searchTime is the debounce delay in milliseconds, a trimmed query must be longer than
 * minSearchTextLength, and maxOffersCount is the page size sent as the feed limit.
 */
class OffersSearchViewModelImpl(analyticsSender: AnalyticsListener,
                                private val offerApiRepository: OfferApiRepository,
                                private val executors: Runners,
                                private val scheduledExecutor: ScheduledExecutorService,
                                private val searchTime: Long = 512L,
                                private val minSearchTextLength: Int = 2,
                                private val maxOffersCount: Int = 10) : ViewModel(), OffersSearchActionHandler {
    override val state = MutableLiveData<SearchState>()
    /**
     * Holds the most recently scheduled request, so a newer query or onCleared can cancel it.
     */
    private var searchFuture: ScheduledFuture<SearchState>? = null
    /**
     * Gives an empty Initial state when nothing has been set yet, so the page builders always have
     * a state to merge into.
     */
    private val route: SearchState
        get() = state.value ?: SearchState.Initial.empty

    init {
        // postValue applies the value later on the main thread, so state.value can still be null
        // right after construction; route covers that case.
        state.postValue(SearchState.Initial.empty)
        analyticsSender.onEvent(AnalyticsEvent("offers.SearchPage"))
    }

    private fun resetSearch() {
        cancelSearch()
        setStateIfChanged(SearchState.Initial.empty)
    }

    /**
     * Delays the block by searchTime milliseconds on the scheduled executor; a cancelled future
     * never runs it.
     */
    private fun <T> scheduleSearch(block: () -> T): ScheduledFuture<T> {
        return scheduledExecutor.schedule(Callable { block() }, searchTime, TimeUnit.MILLISECONDS)
    }

    private fun searchWithProgress(query: String, block: () -> SearchState) {
        // Initial is kept and anything else becomes Idle; toLoadingMore turns both into Idle, so a
        // new query never shows the previous results as loading.
        val initialState = state.value as? SearchState.Initial ?: SearchState.Idle
        scheduleSearchPage(query, initialState, block)
    }

    private fun searchWithCurrentState(query: String, block: () -> SearchState) {
        // Passes the real current state so toLoadingMore can wrap the offers already shown in
        // ContentWithProgress.
        scheduleSearchPage(query, state.value, block)
    }

    private fun scheduleSearchPage(query: String, currentState: SearchState?, block: () -> SearchState) {
        executors.backgroundRunner {
            // With the default minimum of 2, "ab " trims to 2 characters and resets to an empty
            // Initial state; "abc" is searched.
            if (query.trim().length > minSearchTextLength) {
                setStateIfChanged(toLoadingMore(currentState))
                // The previous request is cancelled before the new one is stored, so only the
                // latest scheduled block is waited on.
                this.searchFuture?.cancel(true)
                this.searchFuture = scheduleSearch { block() }
                try {
                    // get() blocks this background thread until the delay and the request finish;
                    // if a newer query cancels it, get() throws CancellationException, which the
                    // catch below only logs.
                    this.searchFuture?.get()?.let { searchState ->
                        executors.mainRunner {
                            setStateIfChanged(searchState)
                        }
                    }
                } catch (ex: Exception) {
                    Log.w("OffersSearchViewModel", ex.localizedMessage, ex)
                }
            } else {
                searchFuture?.cancel(true)
                executors.mainRunner {
                    setStateIfChanged(SearchState.Initial.empty)
                }
            }
        }
    }

    /**
     * Функция загружает первую страницу
     */
    private fun searchFirstPage(query: String): SearchState {
        return when (val getOffersResponse = offerApiRepository.getOfferFeed(
                limit = maxOffersCount,
                placeType = OfferPlaceType.SEARCH,
                query = query)) {
            is Outcome.Success -> {
                // A first page only counts as having more when it is full and carries a non-null
                // cursor: 10 of 10 items with a cursor gives true, 7 items gives false.
                val content = getOffersResponse.value
                setContent(route, items = content.items,
                        hasMoreContent = content.items.size == maxOffersCount && content.after != null,
                        after = content.after,
                        isFirstPage = true,
                        impressionId = content.impressionId)
            }
            is Outcome.Failure -> {
                // A BasicTechnicalFailure leaves the current state as it is; any other failure
                // shows SearchState.Error.
                getStateOrTakeAction(getOffersResponse.error) { SearchState.Error(getOffersResponse.error) }
            }
        }
    }

    /**
     * Функция загружает следующую страницу
     */
    private fun searchNextPage(query: String): SearchState {
        // The paging cursor and impressionId come from whichever content form the state holds, or
        // null and "" when no content is shown.
        val currentState = state.value
        val after: String? = when (currentState) {
            is SearchState.Content -> currentState.after
            is SearchState.ContentWithError -> currentState.content.after
            is SearchState.ContentWithProgress -> currentState.content.after
            else -> null
        }
        val imressionId: String = when (val stateValue = state.value) {
            is SearchState.Content -> stateValue.impressionId
            is SearchState.ContentWithError -> stateValue.content.impressionId
            is SearchState.ContentWithProgress -> stateValue.content.impressionId
            else -> ""
        }
        return when (val getOffersResponse = offerApiRepository.getOfferFeed(after = after,
                limit = maxOffersCount,
                placeType = OfferPlaceType.SEARCH,
                query = query)) {
            is Outcome.Success -> {
                with(getOffersResponse.value) {
                    // Here the cursor must also be non-empty for more pages, and setContent
                    // appends the new items to the offers in route.
                    setContent(route, items = items,
                            hasMoreContent = items.size == maxOffersCount && this.after.isNullOrEmpty().not(),
                            after = this.after,
                            impressionId = impressionId)
                }
            }
            is Outcome.Failure -> {
                getStateOrTakeAction(getOffersResponse.error) {
                    // On failure the offers shown so far are kept with the old cursor and
                    // hasMoreContent set to true, so LoadNextPage can repeat the same request.
                    SearchState.ContentWithError(content = SearchState.Content(offers = prependPreviousItems(route, emptyList()),
                            hasMoreContent = true,
                            after = after,
                            impressionId = imressionId),
                            failure = getOffersResponse.error)
                }
            }
        }
    }

    /**
     * Switches the state to its loading form, keeping the content already shown.
     */
    private fun toLoadingMore(currentState: SearchState?): SearchState =
            when (currentState) {
                is SearchState.Content -> SearchState.ContentWithProgress(currentState)
                is SearchState.ContentWithProgress -> currentState
                is SearchState.ContentWithError -> SearchState.ContentWithProgress(currentState.content)
                else -> SearchState.Idle
            }

    /**
     * Concatenates the previously shown offers with the new items, old ones first; states without
     * content yield only the new items.
     */
    private fun prependPreviousItems(currentState: SearchState, items: List<Offer>): List<Offer> =
            when (currentState) {
                is SearchState.Content -> currentState.offers + items
                is SearchState.ContentWithProgress -> currentState.content.offers + items
                is SearchState.ContentWithError -> currentState.content.offers + items
                else -> items
            }

    private fun setContent(currentState: SearchState,
                           items: List<Offer>,
                           hasMoreContent: Boolean,
                           after: String?,
                           isFirstPage: Boolean = false,
                           impressionId: String): SearchState {
        val content = SearchState.Content(offers = if (isFirstPage) items else prependPreviousItems(currentState, items),
                hasMoreContent = hasMoreContent,
                after = after,
                isFirstPage = isFirstPage,
                impressionId = impressionId)
        // Whenever more pages exist the content is wrapped in ContentWithProgress; the last page
        // is published as plain Content.
        return if (hasMoreContent) SearchState.ContentWithProgress(content) else content
    }

    override fun dispatch(action: SearchAction) {
        when (action) {
            is SearchAction.Search -> searchWithProgress(action.query) {
                searchFirstPage(action.query)
            }
            is SearchAction.LoadNextPage -> searchWithCurrentState(action.query) {
                searchNextPage(action.query)
            }
            is SearchAction.Refresh -> resetSearch()
            is SearchAction.RetrySearch -> searchWithProgress(action.query) {
                searchFirstPage(action.query)
            }
            is SearchAction.OpenOffer -> openOffer(action.offer)
            is SearchAction.OpenMerchantInfo -> openMerchantInfo(action.merchantInfo, action.erid)
        }
    }

    /**
     * Posts MerchantInfo as a one-off state from the background runner, then posts the saved state
     * again from the main runner.
     */
    private fun openMerchantInfo(merchantInfo: MerchantInfoViewEntity, erid: String?) {
        executors.backgroundRunner {
            // Nothing happens until some state has been set.
            val currentState = state.value ?: return@backgroundRunner
            setStateIfChanged(SearchState.MerchantInfo(merchantInfo, erid))
            executors.mainRunner {
                setStateIfChanged(currentState)
            }
        }
    }

    private fun cancelSearch() {
        searchFuture?.cancel(true)
    }

    /**
     * Stops a pending search when the ViewModel is cleared.
     */
    override fun onCleared() {
        cancelSearch()
    }

    /**
     * Compares against state.value, which does not yet include a value posted but not yet applied
     * on the main thread.
     */
    private fun setStateIfChanged(newState: SearchState) {
        if (state.value != newState) {
            state.postValue(newState)
        }
    }

    private fun openOffer(offer: OfferListViewEntity) {
        executors.backgroundRunner {
            val currentState = state.value ?: return@backgroundRunner
            // Details need an impressionId, so an offer can only be opened while some content form
            // is shown; otherwise the call does nothing.
            val impressionId: String = when (currentState) {
                is SearchState.Content -> currentState.impressionId
                is SearchState.ContentWithError -> currentState.content.impressionId
                is SearchState.ContentWithProgress -> currentState.content.impressionId
                else -> return@backgroundRunner
            }
            // A URL offer with an acceptUrl opens as WebOffer; all other offers open details
            // tagged with the SEARCH place type.
            val webOffer = if (offer.isUrlOffer && offer.acceptUrl != null) {
                SearchState.WebOffer(offer.acceptUrl)
            }
            else {
                SearchState.OfferDetails(OfferIntent(offer = offer,
                        impressionId = impressionId,
                        source = OfferPlaceType.SEARCH))
            }
            setStateIfChanged(webOffer)
            executors.mainRunner {
                setStateIfChanged(currentState)
            }
        }
    }

    private fun getStateOrTakeAction(failure: Failure2, block: () -> SearchState): SearchState =
            when (failure) {
                is TechnicalFailure2.BasicTechnicalFailure -> state.value ?: SearchState.Idle
                else -> block()
            }
}
