package ru.quasano.money.cards.listCoordinator

import api.error.Failure

/**
 * Closed set of effects the list reports. Object variants print only their simple name in logs.
 */
sealed class CardListEffect {

    object Closed : CardListEffect() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Dismissed : CardListEffect() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Refreshed : CardListEffect() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    /**
     * Carries the failure itself, separately from the action Error of the same name.
     */
    data class Error(val failure: Failure) : CardListEffect()
}
