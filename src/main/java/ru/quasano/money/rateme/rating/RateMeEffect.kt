/*
 * Holds the two rate-me states: a request carrying a location string, and a confirmation carrying
 * content.
 */
package ru.quasano.money.rateme.rating

import velvidor.VelviDor

/**
 * States of the rate-me flow.
 */
sealed class RateMeRatingState {
    data class RatingRequest(val location: String) : RateMeRatingState()
    data class RatingConfirmation(val content: VelviDor): RateMeRatingState()
}
