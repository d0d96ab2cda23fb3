/*
 * Drives the saved loyalty card list screen: it reads the account's cards and a partner catalog
 * from two repositories, maps them to list items and hands them to the view through onView.
 * updateData and onQueryChanged run their repository work inside backgroundExecutor. A stored
 * non-empty searchQuery sends a refresh down the search path instead. Choosing a partner writes
 * its slug and template id into the shared SelectedTemplateStorage before the scanner opens, and
 * onBarcodeResult reads them back to open the template. The list analytics event is gated by a
 * storage flag, and search analytics go through one debouncer.
 */
package ru.quasano.money.loyalty.cards.savedCards

import android.annotation.SuppressLint

import account.AccountProvider

import api.result.Outcome

import app.cards.labels.LoyaltyCardLabels

import app.common.action.Runners

import app.common.messages.FailureMessageProvider

import app.datetime.format.Debouncer

import app.savedcards.AllPartnersItem
import app.savedcards.CardItem
import app.savedcards.LargeHeaderItem
import app.savedcards.PartnerItem
import app.savedcards.SavedCardsItems
import app.savedcards.SavedCardsPresenter
import app.savedcards.SelectedTemplateStorage
import app.savedcards.SmallHeaderItem
import app.savedcards.StabilityMarker

import savedcards.SavedCardsScreenContract

import loyalty.cards.repository.PrideRelRepository
import loyalty.cards.repository.LoyaltyCatalogRepository

import loyalty.start.StartSourceMapper

import teldazo.PartnerStateEntity

import ru.quasano.money.account.YmAccount
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.BooleanParameter
import ru.quasano.money.analytics.events.parameters.IntParameter
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.loyalty.cards.api.models.Barcode
import ru.quasano.money.loyalty.cards.domain.LoyaltyCardListScreenStartSource
import ru.quasano.money.loyalty.cards.model.LoyaltyCardExtendedEntity

/**
 * mapPartner and mapCards turn repository entities into list items. startSource is an ordinal that
 * is only resolved, through StartSourceMapper, for the analytics referer. state is storage shared
 * beyond this presenter and holds the selected partner and the analytics flag.
 */
internal class SavedPrideRelPresenter(
    view: SavedCardsScreenContract,
    private val prideRelRepository: PrideRelRepository,
    private val partnersRepository: LoyaltyCatalogRepository,
    private val accountProvider: AccountProvider,
    private val mapPartner: Function1<@ParameterName(name = "partner") PartnerStateEntity, PartnerItem>,
    private val mapCards: Function1<@ParameterName(name = "card") LoyaltyCardExtendedEntity, CardItem>,
    private val resourcesManager: LoyaltyCardLabels,
    private val errorRepository: FailureMessageProvider,
    private val state: SelectedTemplateStorage,
    private val sendAnalytics: Function1<@ParameterName(name = "event") AnalyticsEvent, Unit>,
    private val startSource: Int,
    executors: Runners
) : AbstractProgressPresenter<SavedCardsScreenContract>(executors, view),
    SavedCardsPresenter {
    /**
     * Holds the last query given to onQueryChanged and stays null until the first search.
     * updateData treats an empty string the same as null.
     */
    private var searchQuery: String? = null
    /**
     * One instance serves every search, so the schedule calls from successive queries all go
     * through the same debouncer.
     */
    private val searchAnalyticsDebouncer = Debouncer()

    /**
     * Reads what storeCredentials saved. Either element is null when the storage holds no value
     * for it.
     */
    private fun getCredentials(): Pair<String?, String?>? {
        return state.selectedPartnerSlug to state.selectedTemplateId
    }

    /**
     * Passing null clears both the slug and the template id.
     */
    private fun storeCredentials(value: Pair<String?, String?>?) {
        state.selectedPartnerSlug = value?.first
        state.selectedTemplateId = value?.second
    }

    /**
     * Throws if the provider has no account. Every repository call here goes through this method,
     * so the presenter requires a signed-in account.
     */
    private fun getAccount(): YmAccount {
        return accountProvider.account!!
    }

    /**
     * A barcode that did not come from the scanner is reported as a first scan. The partner and
     * template come from the storage written in onCardClicked.
     */
    override fun onBarcodeResult(barcode: Barcode?, isResultFromScanner: Boolean) {
        val isFirstScan = !isResultFromScanner
        val partnerSlug = getCredentials()?.first
        val templateId = getCredentials()?.second
        onView {
            openTemplate(partnerSlug, templateId, barcode, isFirstScan)
        }
    }

    override fun updateData(isForced: Boolean) {
        // With an active query, a refresh re-runs the search and leaves the full list untouched.
        // Otherwise it loads the full list and checks sync results.
        backgroundExecutor.invoke {
            val query = searchQuery
            if (query != null &&
                query.isNotEmpty()
            ) {
                onQueryChanged(query)
            } else {
                // Progress is shown only while nothing is stored yet. When data exists and the
                // refresh is forced, the refresh indicator is shown over the content.
                if (hasNoCards()) {
                    onView { showProgress() }
                } else if (isForced) {
                    onView {
                        showRefreshing()
                    }
                }
                // processSyncResults may call loadCards a second time. After both, progress is
                // hidden and showEmptyState is called whatever the outcome.
                loadCards()
                processSyncResults()
                onView { hideProgress() }
                onView {
                    showEmptyState()
                }
            }
        }
    }

    override fun onAddCardClicked() {
        onView {
            showAllPartnersScreen(null)
        }
    }

    /**
     * Only these three item kinds react. Any other StabilityMarker is ignored.
     */
    override fun onCardClicked(item: StabilityMarker) {
        when (item) {
            is CardItem -> onView {
                openCardDetails(item.card.id)
            }
            is AllPartnersItem -> onView {
                showAllPartnersScreen(null)
            }
            is PartnerItem -> {
                // This must happen before the scanner opens, because onBarcodeResult reads these
                // values back from storage.
                storeCredentials(
                    item.partner.slug to item.partner.templateId
                )
                onView {
                    hideLoading()
                    showBarcodeScanner()
                }
            }
        }
    }

    @SuppressLint("NotAllowedCodeInOnView")
    override fun onQueryChanged(query: String) {
        backgroundExecutor.invoke {
            // The query is stored before it runs, so a later updateData repeats this search.
            this.searchQuery = query
            // An empty query returns to the full list.
            if (query.isEmpty()) {
                loadCards()
            } else {
                // SQL LIKE pattern matching the query anywhere in the text
                val result = prideRelRepository.searchCards(getAccount().accountNumber, "%${query}%")
                when (result) {
                    is Outcome.Success -> {
                        val cards = result.value
                        val items = cards.map(mapCards)
                        // An empty search result shows an empty card list.
                        if (items.isEmpty()) {
                            onView {
                                showCards(SavedCardsItems(cardItems = items))
                            }
                        } else {
                            onView {
                                showCards(SavedCardsItems(cardItems = items))
                            }
                        }
                        // result is true when at least one card matched; for example, two matches
                        // for "ab" give result=true.
                        onView {
                            searchAnalyticsDebouncer.schedule {
                                sendAnalytics(
                                    AnalyticsEvent("searchInPrideRelList")
                                        .addParameter(BooleanParameter(items.isNotEmpty(), "result"))
                                )
                            }
                        }
                    }

                    is Outcome.Failure -> {
                        // On failure only an error message is shown, and this code does not
                        // replace the items currently displayed.
                        val message = errorRepository.getFailureMessage(result.error)
                        onView {
                            showError(message)
                        }
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        // Forced, so if data is already stored, the refresh indicator is shown.
        updateData(true)
    }

    private fun loadCards() {
        // When both counts are zero nothing is sent to the view; the empty state comes from
        // updateData.
        if (hasNoCards()) {
            return
        }
        var cards: List<CardItem> = emptyList()
        var partners: List<PartnerItem> = emptyList()
        val cardsResult = prideRelRepository.getCards(getAccount().accountNumber)
        val partnersResult = partnersRepository.getCatalogForAccount(6, getAccount().accountNumber)
        // A failed result is treated as an empty list rather than an error; errors are reported by
        // processSyncResults.
        if (cardsResult is Outcome.Success) {
            cards = cardsResult.value.map(mapCards).sortedWith(CardNameComparator())
        }
        if (partnersResult is Outcome.Success) {
            partners = partnersResult.value.map(mapPartner)
        }
        // Headers depend on the counts. With 0 cards and 5 partners there is a large empty-list
        // header and an all-partners item. With 3 cards and 5 partners there is a small add-card
        // header and an all-partners item. With 3 cards and 0 partners there are only the cards.
        val items = SavedCardsItems(
            if (cards.isEmpty() && partners.isNotEmpty()) {
                LargeHeaderItem(
                    resourcesManager.getEmptyListTitle(),
                    resourcesManager.getEmptyListSubtitle()
                )
            } else {
                null
            },
            if (cards.isNotEmpty() && partners.isNotEmpty()) {
                SmallHeaderItem(resourcesManager.getAddNewCardText())
            } else {
                null
            },
            if (partners.isNotEmpty()) {
                AllPartnersItem(resourcesManager.getShowAllPartnersText())
            } else {
                null
            },
            cards,
            partners
        )
        onView {
            showCards(items)
        }
    }

    private fun processSyncResults() {
        // The list is reloaded if the catalog is available or the account has cards.
        val catalogResult = partnersRepository.isCatalogAvailable()
        val hasCardsResult = prideRelRepository.hasPrideRel(getAccount().accountNumber)
        if (catalogResult is Outcome.Success && catalogResult.value ||
            hasCardsResult is Outcome.Success && hasCardsResult.value
        ) {
            loadCards()
        }
        // The flag is cleared after sending, so the event goes out once until something resets it.
        // The referer is added only when the ordinal maps to a start source.
        if (state.shouldSendListAnalytic) {
            val cardsCount = prideRelRepository.countCards(getAccount().accountNumber)
            val event = AnalyticsEvent("PrideRelList")
            event.addParameter(BooleanParameter(cardsCount > 0, "hasCard"))
            event.addParameter(IntParameter("cardsCount", cardsCount))
            val loyaltyCardListScreenStartSource: LoyaltyCardListScreenStartSource? =
                StartSourceMapper.fromOrdinal(startSource)
            if (loyaltyCardListScreenStartSource != null) {
                event.addParameter(StringParameter("referer", loyaltyCardListScreenStartSource.name))
            }
            sendAnalytics(event)
            state.shouldSendListAnalytic = false
        }
        val hasCatalogError = catalogResult is Outcome.Failure
        val hasCatalogCardError = hasCardsResult is Outcome.Failure
        // A full error state is shown only when both checks fail and nothing is stored. It uses
        // the catalog's message, and the cast holds because hasCatalogError is true.
        if (hasCatalogError && hasCatalogCardError && hasNoCards()) {
            val message = errorRepository.getFailureMessage((catalogResult as Outcome.Failure).error)
            onView {
                showErrorState(message)
            }
        } else {
            // If only one check fails, or both fail while data exists, a plain error is shown. The
            // catalog's message is preferred.
            if (hasCatalogError || hasCatalogCardError) {
                val message = if (hasCatalogError) {
                    errorRepository.getFailureMessage((catalogResult as Outcome.Failure).error)
                } else {
                    errorRepository.getFailureMessage((hasCardsResult as Outcome.Failure).error)
                }
                onView {
                    showError(message)
                }
            }
        }
    }

    /**
     * True only when the account has no stored cards and the catalog count is zero.
     */
    private fun hasNoCards(): Boolean {
        return prideRelRepository.countCards(getAccount().accountNumber) == 0 &&
                partnersRepository.catalogCount == 0
    }

    /**
     * Orders cards by card.expiry through compareValues, which places null values before non-null
     * ones.
     */
    private class CardNameComparator : Comparator<CardItem> {
        override fun compare(o1: CardItem, o2: CardItem): Int {
            return compareValues(o1.card.expiry, o2.card.expiry)
        }
    }
}
