package app.offers.details

import ru.quasano.money.offers.details.OfferIntent
import ru.quasano.money.offers.entity.MerchantInfoViewEntity

/**
 * One-off actions for the offer details screen; a URL offer opens a page, others show full
 * details.
 */
sealed class OfferDetailsEffect {
    /**
     * Показать детальную информацию об оффере.
     */
    data class FullOfferDetails(
        val offer: OfferIntent
    ) : OfferDetailsEffect()

    /**
     * Открыть страницу оффера по ссылке.
     */
    data class WebOfferDetails(
        val url: String
    ) : OfferDetailsEffect()

    /**
     * Показать информацию о мерчанте.
     */
    data class ShowMerchantInfoDialog(
        val merchantInfo: MerchantInfoViewEntity,
        val erid: String?,
    ) : OfferDetailsEffect()
}
