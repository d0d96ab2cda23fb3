/*
 * Pages a partner catalog into a letter-grouped list for AllPartnersView. It holds either the full
 * catalog or a wildcard search. Paging state (offset, lastLetter, canLoadMore) lives in the
 * presenter, while the search query and the chosen partner pair live in AllPartnersPresenterState.
 * Loads and searches run on the background executor, and results reach the view through onView.
 * reset() must run before reloading a first page.
 */
package ru.quasano.money.loyalty.cards.allPartners

import androidx.compose.runtime.internal.StabilityInferred
import app.common.messages.FailureMessageProvider
import app.common.action.Runners
import api.error.Failure
import loyalty.cards.repository.LoyaltyCatalogRepository
import teldazo.PartnerStateEntity
import partnersview.AllPartnersPresenterState
import partnersview.AllPartnersView
import api.result.Outcome
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.core.arch.AbstractPresenter
import ru.quasano.money.loyalty.cards.api.models.Barcode

@StabilityInferred(parameters = 0)
class AllPartnersPresenter(
    view: AllPartnersView,
    appExecutors: Runners,
    private val partnersRepository: LoyaltyCatalogRepository,
    private val errorRepository: FailureMessageProvider,
    private val state: AllPartnersPresenterState,
    private val viewMap: (PartnerStateEntity) -> PartnersListItem.PartnerItem,
    private val sendAnalytics: (AnalyticsEvent) -> Unit
) : AbstractPresenter<AllPartnersView>(appExecutors, view) {

    /**
     * Rows already loaded; this is the next page start for both catalog and search.
     */
    private var offset = 0
    /**
     * Kept across pages so an appended page whose first name shares the previous initial gets no
     * repeated header.
     */
    private var lastLetter: Char? = null
    private var canLoadMore = false

    // Inserts a letter header before each new initial; names starting with a digit go under '#'
    private fun mapToItems(partners: List<PartnerStateEntity>): List<PartnersListItem> {
        val result = mutableListOf<PartnersListItem>()
        partners.forEach { partner ->
            val firstLetter = partner.partnerName.getOrNull(0)?.uppercaseChar() ?: '-'

            val letter = if (firstLetter.isDigit()) {
                '#'
            } else {
                firstLetter
            }

            if (lastLetter == null || lastLetter != letter) {
                lastLetter = letter
                result.add(PartnersListItem.HeaderItem(letter.toString()))
            }
            result.add(viewMap.invoke(partner))
        }
        return result
    }

    private fun getSavedQuery() = state.first to state.second

    /**
     * More pages are assumed only when a page comes back full: 30 rows gives offset 30 with more
     * to load, while 12 rows stops paging.
     */
    private fun advanceOffset(batchSize: Int) {
        offset += batchSize
        canLoadMore = batchSize == MAX_CARDS
    }

    /**
     * An empty page advances nothing and leaves the view untouched.
     */
    private fun handleOnLoadPartners(partners: List<PartnerStateEntity>) {
        advanceOffset(partners.size)

        when {
            partners.isNotEmpty() -> {
                val items = mapToItems(partners)
                onView { showPartners(items) }
            }
        }
    }

    /**
     * A failure goes to showError unless the caller passes its own handler.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> handleResult(
        response: Outcome<T>,
        onSuccess: (T) -> (Unit),
        onError: (Failure) -> (Unit) = { f -> showError(f) }
    ) {
        if (response is Outcome.Success) {
            onSuccess.invoke((response as Outcome.Success<T>).value)
        } else if (response is Outcome.Failure) {
            onError.invoke(response.error)
        }
    }

    /**
     * Only when the availability check returns true does this reset and reload page one, replacing
     * what loadCardsList showed.
     */
    private fun loadUpdated() {
        handleResult(partnersRepository.isCatalogAvailable(), { isUpdated ->
            if (isUpdated) {
                reset()
                handleResult(partnersRepository.getCatalog(MAX_CARDS, offset), { handleOnLoadPartners(it) })
            }
        })
    }

    /**
     * A failure here is dropped silently, and the analytics event is sent only on success.
     */
    private fun loadCardsList() {
        when (val response = partnersRepository.getCatalog(MAX_CARDS, offset)) {
            is Outcome.Success -> {
                handleOnLoadPartners(response.value)
                sendAnalytics.invoke(AnalyticsEvent(EVENT_CARDS_LIST))
            }
            is Outcome.Failure -> Unit
        }
    }

    /**
     * Does not touch canLoadMore or the saved partner pair.
     */
    private fun reset() {
        lastLetter = null
        state.query = null
        offset = 0
    }

    private fun saveQuery(query: Pair<String, String>?) {
        state.first = query?.first
        state.second = query?.second
    }

    private fun showError(failure: Failure) {
        val message = errorRepository.getFailureMessage(failure)

        // On failure the offset has not advanced, so zero means nothing has loaded yet and the
        // whole screen shows the error.
        if (offset == 0) {
            onView { showLoadError(message) }
        } else {
            onView { showLoadMoreError(message) }
        }
    }

    fun addCard() {
        onView { startAddCard() }
    }

    fun addCardByPartner(item: PartnersListItem.PartnerItem) {
        // Saves the partner for handleBarcode, which reads it after the add-card flow returns.
        saveQuery(Pair(item.slug, item.templateId))
        onView { startAddCard() }
    }

    fun hasMore(): Boolean {
        return canLoadMore
    }

    /**
     * The saved ids may be null if no partner was picked.
     */
    fun handleBarcode(barcode: Barcode?) {
        val partnerId = getSavedQuery().first
        val templateId = getSavedQuery().second
        onView {
            showAddCardForm(partnerId, templateId, barcode)
        }
    }

    /**
     * The query is kept in state so loadNext keeps paging this search; "ab" is sent as "%ab%".
     */
    fun search(query: String) {
        backgroundExecutor {
            reset()
            state.query = query
            handleResult(
                partnersRepository.searchCatalog(WILDCARD + query + WILDCARD, MAX_CARDS, offset),
                { partners ->
                    advanceOffset(partners.size)
                    val items = mapToItems(partners)
                    // Unlike catalog loads, an empty result is still shown, clearing the list.
                    onView { showPartners(items) }
                })
        }
    }

    fun loadData() {
        backgroundExecutor {
            // With an active search this does nothing, so search results survive a reload.
            if (state.query.isNullOrEmpty()) {
                onView { showProgress() }
                reset()
                loadCardsList()
                loadUpdated()
            }
        }
    }

    fun loadNext() {
        backgroundExecutor {
            val response = if (state.query.isNullOrEmpty()) {
                partnersRepository.getCatalog(MAX_CARDS, offset)
            } else {
                partnersRepository.searchCatalog(WILDCARD + state.query + WILDCARD, MAX_CARDS, offset)
            }

            handleResult(response, { partners ->
                advanceOffset(partners.size)
                val items = mapToItems(partners)
                // Pages after the first are appended rather than replacing the list.
                onView { appendPartners(items) }
            })
        }
    }

    companion object {
        /**
         * Page size, and also the full-page test in advanceOffset.
         */
        private const val MAX_CARDS = 30
        private const val WILDCARD = "%"
        private const val EVENT_CARDS_LIST = "AddPrideRelList"
    }
}
