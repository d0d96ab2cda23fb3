/*
 * Non-suspending contract for listing, creating and deleting card vacations; every call wraps its
 * result in an Outcome rather than returning it bare.
 */
package app.vacations.api

import api.result.Outcome
import cards.vacation.CardVacation
import cards.vacation.NewCardVacation
import ru.quasano.money.cards.vacations.domain.DeleteVacationStatusDomain

interface VacationsRepository {

    fun deleteVacation(cardId: String, vacationId: String): Outcome<DeleteVacationStatusDomain>

    fun createVacation(newVacation: NewCardVacation): Outcome<String>

    fun getVacations(cardId: String): Outcome<List<CardVacation>>
}
