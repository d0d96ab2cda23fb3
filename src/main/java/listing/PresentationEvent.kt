package listing

import ru.quasano.money.offers.details.OfferIntent
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.filters.domain.OfferFilterItem

/**
 * One-off events of the all offers screen, made from the view model's actions.
 */
sealed class PresentationEvent {
    data class OpenOffer(val offer: OfferIntent) : PresentationEvent()

    /**
     * A brand promo link, opened through the cashback screen.
     */
    data class OpenCashback(val url: String) : PresentationEvent()

    data class OpenUrlInApp(val url: String) : PresentationEvent()

    data class OpenFilters(
        val categories: List<OfferFilterItem>,
        val cashbackTypes: List<OfferFilterItem>
    ) : PresentationEvent()

    data class ShowError(val message: String) : PresentationEvent()

    data class ShowMerchantInfo(
        val merchantInfo: MerchantInfoViewEntity,
        val erid: String?
    ) : PresentationEvent()

    /**
     * The filters of the deeplink have been applied; the host handles the rest of the link.
     */
    object HandleDeepLink : PresentationEvent()

    object ScrollToTop : PresentationEvent()
}
