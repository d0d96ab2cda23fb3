/*
 * Two-way result type: the single shared Success object, or Fail carrying the Failure.
 */
package ru.quasano.money.cards.vacations

import api.error.Failure

sealed class VacationDeleteResult {
    object Success : VacationDeleteResult()
    data class Fail(val failure: Failure) : VacationDeleteResult()
}
