package ru.quasano.money.cards.vacations.create

import api.error.Failure

/**
 * Actions of the screen that creates a card vacation (a trip abroad during which the card keeps working).
 */
sealed class CreateVacationAction {

    /**
     * The vacation is to be loaded.
     */
    object Load : CreateVacationAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * The form of the card [cardId] is submitted.
     */
    data class Submit(val cardId: String) : CreateVacationAction()

    /**
     * Creating the vacation is retried with the form [params] (dates and country code).
     */
    data class Retry(val params: Map<String, String>) : CreateVacationAction()

    /**
     * The vacation is created; [value] is the name of its country.
     */
    data class Created(val value: String) : CreateVacationAction()

    /**
     * Creating the vacation failed with [failure].
     */
    data class Failed(val failure: Failure) : CreateVacationAction()
}
