/*
 * Sealed states for vacation handling: five field-less singleton objects, two cases holding a
 * vacation list, one holding a Failure and one naming a vacation by id.
 */
package ru.quasano.money.cards.vacations

import api.error.Failure
import cards.vacation.CardVacation

sealed class VacationState {

    object Idle : VacationState()

    object Loading : VacationState()

    object Empty : VacationState()

    object Deleting : VacationState()

    object Deleted : VacationState()

    data class VacationsList(val vacations: List<CardVacation>) : VacationState()

    data class SuccessDeleteVacationList(val vacations: List<CardVacation>) : VacationState()

    data class Fail(val failure: Failure) : VacationState()

    /**
     * Holds only the vacation's id, not the CardVacation itself.
     */
    data class DeleteVacation(val vacationId: String) : VacationState()

}
