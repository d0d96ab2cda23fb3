/*
 * Defines two dialog events: opening an offer's details with its impression id, or opening
 * merchant info with an optional erid.
 */
package app.offers.details

import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity

sealed class OfferDialogEvent {
    /**
     * Открыть детали оффера.
     */
    data class OfferDetails(
        val offer: OfferListViewEntity,
        val impressionId: String
    ) : OfferDialogEvent()

    /**
     * Открыть диалог с информацией о мерчанте.
     */
    data class OpenMerchantInfoDialog(
        val merchantInfo: MerchantInfoViewEntity,
        val erid: String?
    ) : OfferDialogEvent()
}
