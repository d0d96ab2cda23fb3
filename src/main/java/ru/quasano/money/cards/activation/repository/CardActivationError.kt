package ru.quasano.money.cards.activation.repository

import api.error.GenericFailure

/**
 * The class with possible card activation errors. Used by [CardActivationRepositoryImpl].
 */
sealed class CardActivationError : GenericFailure() {

    /**
     * Singleton, so callers can compare it by identity.
     */
    object UnknownCardActivationError : CardActivationError()
}
