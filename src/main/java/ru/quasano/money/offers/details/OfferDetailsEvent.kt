/*
 * Inputs to the offer details feature: data-free objects for single actions, and data classes for
 * results that carry an offer, an optional shop URL or a failure.
 */
package ru.quasano.money.offers.details

import api.error.Failure2
import offers2.Offer

sealed class OfferDetailsEvent {
    object Retry : OfferDetailsEvent()
    object Dismiss : OfferDetailsEvent()
    object Open: OfferDetailsEvent()
    object Refresh : OfferDetailsEvent()
    object Reload : OfferDetailsEvent()
    object Dislike : OfferDetailsEvent()
    /**
     * Produced by the factory's initial load command when it succeeds; a failed load produces
     * Error instead.
     */
    data class OfferLoaded(val offer: Offer) : OfferDetailsEvent()
    data class AcceptSuccess(val offer: Offer, val shopUrl: String?) : OfferDetailsEvent()
    data class Error(val failure: Failure2) : OfferDetailsEvent()
    object Accept : OfferDetailsEvent()
    object Decline : OfferDetailsEvent()
    object Close : OfferDetailsEvent()
    object Pay : OfferDetailsEvent()
    object Cancel : OfferDetailsEvent()
}
