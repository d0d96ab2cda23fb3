/*
 * Three states published to the screen: Idle, a merchant info dialog with an optional erid, or an
 * offer with its impression id.
 */
package ru.quasano.money.galveTra.domain

import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity

internal sealed class GalveTraState {

    /**
     * Resting state that follows each one-shot state.
     */
    object Idle : GalveTraState()

    data class MerchantInfoDialog(
        val merchantInfo: MerchantInfoViewEntity,
        val erid: String?
    ) : GalveTraState()

    data class Content(
        val offer: OfferListViewEntity,
        val impressionId: String
    ) : GalveTraState()

}
