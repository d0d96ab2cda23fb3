package ru.quasano.money.cards.vacations.create

import api.error.Failure

/**
 * Fail is the only result case, carrying the failure.
 */
sealed class CreateVacationResult {
    data class Fail(val failure: Failure) : CreateVacationResult()
}
