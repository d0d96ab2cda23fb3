/*
 * Turns repository results for a card's vacations into VacationState values. Both operations turn
 * a Failure into Fail carrying its error. Success is read differently by each operation. On
 * delete, the remaining list is worked out locally from the vacations the caller passes in, not
 * reloaded.
 */
package app.cards.vacations

import api.error.TechnicalFailure2
import api.result.Outcome
import app.vacations.api.VacationsRepository
import cards.vacation.CardVacation
import ru.quasano.money.cards.vacations.VacationState
import ru.quasano.money.cards.vacations.domain.DeleteVacationStatusDomain

class VacationsServiceImpl(
    private val repository: VacationsRepository
): VacationsService {

    private fun Outcome.Success<DeleteVacationStatusDomain>.mapDeleteResult(
        vacationId: String,
        vacations: List<CardVacation>
    ): VacationState = when (value) {
        DeleteVacationStatusDomain.SUCCESS -> {
            // Drops every entry with the deleted id. For example, three vacations with one match
            // leave two, returned as SuccessDeleteVacationList.
            val newVacations = vacations.filter { it.id != vacationId }
            // If nothing remains, Deleted is returned instead of an empty list state.
            if (newVacations.isEmpty()) VacationState.Deleted
            else VacationState.SuccessDeleteVacationList(newVacations)
        }
        // A refusal becomes Fail with a new TechnicalFailure2, not an error taken from the
        // repository.
        DeleteVacationStatusDomain.REFUSED -> VacationState.Fail(TechnicalFailure2())
    }

    override suspend fun deleteVacation(
        cardId: String,
        vacationId: String,
        vacations: List<CardVacation>
    ): VacationState {
         return when (val result = repository.deleteVacation(cardId, vacationId)) {
            is Outcome.Success -> {
                result.mapDeleteResult(vacationId, vacations)
            }
            is Outcome.Failure -> VacationState.Fail(result.error)
        }
    }

    override suspend fun loadVacations(cardId: String): VacationState {
        return when (val result = repository.getVacations(cardId)) {
            is Outcome.Success -> {
                // An empty result is reported as Idle, not as an empty VacationsList.
                if (result.value.isEmpty())
                    VacationState.Idle
                else
                VacationState.VacationsList(result.value)
            }
            is Outcome.Failure -> VacationState.Fail(result.error)
        }
    }
}
