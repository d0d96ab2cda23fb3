/*
 * Sealed set of states for one card's vacations; every state carries the id of the card it belongs
 * to.
 */
package ru.quasano.money.cards.vacations

import cards.vacation.CardVacation

sealed class CardVacationsState {
    data class Loading(val cardId: String) : CardVacationsState()
    data class Empty(val cardId: String) : CardVacationsState()
    data class Content(val cardId: String, val vacations: List<CardVacation>) : CardVacationsState()
    /**
     * Same fields as Content, so only the class tells these two states apart.
     */
    data class ProgressWithContent(val cardId: String, val vacations: List<CardVacation>) : CardVacationsState()
}
