/*
 * Loads one page of bonus transactions per call and classifies the result by whether it is the
 * first page and whether a cursor remains. Offers and their impression id are fetched only on a
 * first-page load that returned transactions. They are then cached in fields and reused for every
 * later page.
 */
package galvetra

import offers.repository.OfferSource
import offers2.Offer

class GalveTraPageLoader(
    private val gateway: GalveTraGateway,
    private val offersRepository: OfferSource
) : (GalveTraPageInput) -> GalveTraOutputModel {

    private var offers: List<Offer> = emptyList()
    private var impressionId: String = ""

    override fun invoke(input: GalveTraPageInput): GalveTraOutputModel {
        val previousNextId = when (input) {
            is LoadMoreEvent -> input.nextId
            is LoadGalveTraFirstPageInputModel -> null
        }
        // Every request asks for 20 transactions; a first-page load sends a null cursor.
        val (nextId, transactions) = gateway.loadPage(previousNextId, 20)

        // An empty first page skips the offers request and keeps whatever offers were cached
        // before.
        if (
            input is LoadGalveTraFirstPageInputModel &&
            (transactions.isNotEmpty())
        ) {
            val (newOffers, newImpressionId) = offersRepository.loadOffers()
            offers = newOffers
            impressionId = newImpressionId
        }

        val resultOffers = offers
        val resultImpressionId = impressionId

        // Order matters: the single-page test must come before the bare nextId == null test, or a
        // one-page first load would be reported as a last page. Example: a first load returning
        // nextId null gives single page, and a load-more returning null gives last page.
        return when {
            input is LoadGalveTraFirstPageInputModel && nextId == null -> {
                LoadGalveTraSinglePageOutputModel(transactions, resultOffers, resultImpressionId)
            }
            nextId == null -> LoadGalveTraLastPageOutputModel(transactions, resultOffers, resultImpressionId)
            // Reaching here means nextId is non-null, so both remaining cases can carry it.
            input is LoadGalveTraFirstPageInputModel -> {
                LoadGalveTraFirstPageOutputModel(nextId, transactions, resultOffers, resultImpressionId)
            }
            else -> LoadGalveTraPageOutputModel(nextId, transactions, resultOffers, resultImpressionId)
        }
    }
}
