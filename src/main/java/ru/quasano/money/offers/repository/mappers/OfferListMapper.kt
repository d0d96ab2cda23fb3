package ru.quasano.money.offers.repository.mappers

import offers2.Offer
import ru.quasano.money.offers.entity.OfferListViewEntity

/**
 * Offers api model to view model mapper.
 */
interface OfferListMapper {

    /**
     * Transform api model into view model.
     */
    fun toOfferListViewEntity(
        value: Offer,
        backgroundColorEffect: (Int) -> Int = { it }
    ): OfferListViewEntity
}
