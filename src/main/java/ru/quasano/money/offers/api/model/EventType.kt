package ru.quasano.money.offers.api.model

import g3.c_2

/**
 * value duplicates the annotation string so callers can send it directly; the two must stay equal.
 */
enum class EventType(
        val value: String
) {
    @c_2(value = "ViewableImpression")
    VIEWABLE_IMPRESSION("ViewableImpression"),

    @c_2(value = "RedirectToShop")
    REDIRECT_TO_SHOP("RedirectToShop"),

    @c_2(value = "OfferDetailsView")
    OFFER_DETAILS_VIEW("OfferDetailsView");
}
