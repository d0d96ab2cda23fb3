package offersstate

import offers2.Offer
import pz.AcceptedOffers
import pz.AllOffersDomainModel
import pz.AllOffersState
import ru.quasano.money.offers.filters.domain.OfferFilterItem

/**
 * The domain model the next state builds on; states that have none start from an empty model.
 */
private fun AllOffersState.modelOrEmpty(): AllOffersDomainModel = model ?: AllOffersDomainModel(impressionId = "")

/**
 * True while the next page of recommended offers loads under the shown content.
 */
fun AllOffersState.isLoadingMore(): Boolean = this is AllOffersState.AllOffersContentWithProgress

/**
 * Shown content keeps its offers and gets the loading row below them; without content the screen
 * shows progress.
 */
fun AllOffersState.withLoading(): AllOffersState = when (this) {
    is AllOffersState.AllOffersContent -> AllOffersState.AllOffersContentWithProgress(domainModel)
    is AllOffersState.AllOffersContentWithProgress -> this
    is AllOffersState.AllOffersProgress -> this
    is AllOffersState.AllOffersError -> AllOffersState.AllOffersProgress(domainModel)
}

/**
 * Appends a loaded page to the recommended offers. A failed page passes no items and an empty
 * impression id, and the offers keep the impression id they were shown under.
 */
fun AllOffersState.withOffers(
    items: List<Offer>,
    hasMore: Boolean,
    impressionId: String,
    after: String?,
    categories: List<OfferFilterItem>,
    cashbackTypes: List<OfferFilterItem>
): AllOffersState {
    val model = modelOrEmpty()
    return AllOffersState.AllOffersContent(
        model.copy(
            recommendations = model.recommendations + items,
            impressionId = impressionId.ifEmpty { model.impressionId },
            scrollToTop = false,
            hasMoreRecommendedItems = hasMore,
            after = after,
            categories = categories,
            cashbackTypes = cashbackTypes
        )
    )
}

/**
 * The state shown while offers reload under new filters: reloading only the accepted offers keeps
 * the recommended ones and shows the accepted carousel loading; a full reload shows progress.
 */
fun AllOffersState.withFilters(
    onlyAccepted: Boolean,
    categories: List<OfferFilterItem>,
    cashbackTypes: List<OfferFilterItem>
): AllOffersState {
    val model = modelOrEmpty().copy(categories = categories, cashbackTypes = cashbackTypes)
    return if (onlyAccepted) {
        val reloading = model.copy(acceptedOffers = AcceptedOffers.AcceptedOffersEmpty)
        when (this) {
            is AllOffersState.AllOffersContent -> AllOffersState.AllOffersContent(reloading)
            is AllOffersState.AllOffersContentWithProgress -> AllOffersState.AllOffersContentWithProgress(reloading)
            else -> AllOffersState.AllOffersProgress(reloading)
        }
    } else {
        AllOffersState.AllOffersProgress(model)
    }
}

/**
 * A removed filter reloads the whole list under the filters left.
 */
fun AllOffersState.withRemovedFilter(
    categories: List<OfferFilterItem>,
    cashbackTypes: List<OfferFilterItem>
): AllOffersState = withFilters(onlyAccepted = false, categories = categories, cashbackTypes = cashbackTypes)

/**
 * Puts the reloaded accepted offers into the state; the loading row of a next page stays, any
 * other state shows content.
 */
fun AllOffersState.withAcceptedOffers(acceptedOffers: AcceptedOffers): AllOffersState {
    val model = modelOrEmpty().copy(acceptedOffers = acceptedOffers)
    return when (this) {
        is AllOffersState.AllOffersContentWithProgress -> AllOffersState.AllOffersContentWithProgress(model)
        else -> AllOffersState.AllOffersContent(model)
    }
}
