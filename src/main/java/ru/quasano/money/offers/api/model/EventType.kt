/*
 * Offer interaction events. Each value repeats its JSON name so the same string is usable outside
 * Gson, so keep both in step when adding a constant.
 */
package ru.quasano.money.offers.api.model

import com.google.gson.annotations.SerializedName

enum class EventType(
        val value: String
) {
    @SerializedName(value = "ViewableImpression")
    VIEWABLE_IMPRESSION("ViewableImpression"),

    @SerializedName(value = "RedirectToShop")
    REDIRECT_TO_SHOP("RedirectToShop"),

    @SerializedName(value = "OfferDetailsView")
    OFFER_DETAILS_VIEW("OfferDetailsView");
}
