/*
 * Lists offers screen actions as a sealed hierarchy. Two of them are stateless objects, and the
 * rest are data classes that carry what each navigation, error or filter action needs.
 */
package pz

import api.error.Failure

import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.quasano.money.offers.filters.domain.OfferFilterItem

sealed class OffersAction {
    object OffersRefresh : OffersAction()
    object OffersDismiss : OffersAction()
    /**
     * A details request carries the offer together with the impressionId and the OfferPlaceType
     * where it appeared.
     */
    data class ShowOfferDetails(
        val offer: OfferListViewEntity,
        val impressionId: String,
        val place: OfferPlaceType
    ) : OffersAction()
    /**
     * Brand link and plain web offers both carry only a url, but as separate types a `when` can
     * route them differently.
     */
    data class ShowBrandLinkWebOffer(val url: String) : OffersAction()
    data class ShowWebOffer(val url: String) : OffersAction()
    /**
     * erid is nullable, so merchant info can be requested without one.
     */
    data class ShowMerchantInfo(
        val merchantInfo: MerchantInfoViewEntity,
        val erid: String?
    ) : OffersAction()
    data class ErrorMessage(val failure: Failure) : OffersAction()
    data class ShowFilters(
        val categories: List<OfferFilterItem>,
        val cashbackTypes: List<OfferFilterItem>
    ) : OffersAction()
}
