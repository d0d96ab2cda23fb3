package ru.quasano.money.cards.vacations.create

import api.error.Failure

/**
 * Results of creating a card vacation: Fail carries the failure, VacationNotCreated the card whose vacation was not
 * created.
 */
sealed class CreateVacationResult {
    data class Fail(val failure: Failure) : CreateVacationResult()

    data class VacationNotCreated(val cardId: String) : CreateVacationResult()
}
