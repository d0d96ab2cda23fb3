package ru.quasano.money.rateme.rating

import velvidor.VelviDor

/**
 * Effects the rate-me flow emits outside its state.
 */
sealed class RateMeEffect {
    /**
     * Carries the screen location the rating was requested from.
     */
    data class RatingRequest(val location: String) : RateMeEffect()
    data class RatingConfirmation(val content: VelviDor): RateMeEffect()
}
