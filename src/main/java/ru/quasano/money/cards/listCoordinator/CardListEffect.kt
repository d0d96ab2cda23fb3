package ru.quasano.money.cards.listCoordinator

import api.error.Failure
import ru.quasano.money.cards.entity.CardInfoEntity
import ru.quasano.money.cards.order.coordinator.domain.IssueParameters

/**
 * Closed set of list effects, so a `when` over them can be exhaustive. Objects print their simple
 * class name instead of the default class name with hash.
 */
sealed class CardListEffect {

    object Idle : CardListEffect() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Cancelled : CardListEffect() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    data class CardDetails(val card: CardInfoEntity) : CardListEffect()

    /**
     * A null issueParameters is allowed, so handlers must cope with starting an issue without
     * them.
     */
    data class PlasticCardIssue(val issueParameters: IssueParameters?) : CardListEffect()

    data class VirtualCardIssue(val issueParameters: IssueParameters?) : CardListEffect()

    data class Error(val failure: Failure) : CardListEffect()
}
