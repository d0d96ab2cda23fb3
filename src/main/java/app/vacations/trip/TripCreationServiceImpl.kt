/*
 * Builds a NewCardVacation from a card id and a string parameter map, sends it to
 * VacationsRepository, and maps the result to a CreateVacationAction. The map must contain the
 * keys "from", "to" and "countryCode". If any key is missing, no request is made and a Failed
 * action with a new TechnicalFailure2 is returned.
 */
package app.vacations.trip

import api.error.TechnicalFailure2
import app.vacations.api.VacationsRepository
import cards.vacation.NewCardVacation
import ru.quasano.money.cards.vacations.create.CreateVacationAction

class TripCreationServiceImpl(
    private val repository: VacationsRepository
) : TripCreationService {

    override suspend fun createTrip(cardId: String, parameters: Map<String, String>): CreateVacationAction {
        if (hasRequiredParameters(parameters)) {
            val params = NewCardVacation(
                cardId = cardId,
                from = parameters.getValue(ARG_DATE_FROM),
                to = parameters.getValue(ARG_DATE_TILL),
                countryCode = parameters.getValue(ARG_COUNTRY_CODE),
            )
            return repository.createVacation(params).fold(
                onSuccess = { CreateVacationAction.Created(it) },
                onFailure = { CreateVacationAction.Failed(it) }
            )
        } else {
            return CreateVacationAction.Failed(TechnicalFailure2())
        }
    }

    /**
     * Only key presence is checked, so extra keys are ignored and empty or malformed values still
     * pass to the repository.
     */
    private fun hasRequiredParameters(parameters: Map<String, String>) =
        parameters.keys.containsAll(listOf(ARG_DATE_FROM, ARG_DATE_TILL, ARG_COUNTRY_CODE))

    companion object {
        private const val ARG_DATE_FROM = "from"
        private const val ARG_DATE_TILL = "to"
        private const val ARG_COUNTRY_CODE = "countryCode"
    }
}
