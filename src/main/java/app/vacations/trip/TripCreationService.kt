/*
 * Declares a suspending call that turns a card id and parameters into a CreateVacationAction.
 */
package app.vacations.trip

import ru.quasano.money.cards.vacations.create.CreateVacationAction

interface TripCreationService {

    suspend fun createTrip(cardId: String, parameters: Map<String, String>): CreateVacationAction
}
