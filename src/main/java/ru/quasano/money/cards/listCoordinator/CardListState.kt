package ru.quasano.money.cards.listCoordinator

import api.error.Failure

/**
 * Closed set of states the list reports. Object variants print only their simple name in logs.
 */
sealed class CardListState {

    object Closed : CardListState() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Dismissed : CardListState() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Refreshed : CardListState() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    /**
     * Carries the failure itself, separately from the action Error of the same name.
     */
    data class Error(val failure: Failure) : CardListState()
}
