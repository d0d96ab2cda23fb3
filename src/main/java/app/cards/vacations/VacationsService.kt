/*
 * Declares suspending operations that delete or load a card's vacations, each reporting its result
 * as a VacationState.
 */
package app.cards.vacations

import cards.vacation.CardVacation
import ru.quasano.money.cards.vacations.VacationState

interface VacationsService {

    suspend fun deleteVacation(cardId: String, vacationId: String, vacations: List<CardVacation>): VacationState

    suspend fun loadVacations(cardId: String): VacationState
}
