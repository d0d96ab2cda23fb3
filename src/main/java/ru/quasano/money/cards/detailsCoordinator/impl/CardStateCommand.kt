/*
 * Fetches a card's agreement and maps the Outcome into a CardDetailsAction for the coordinator.
 */
package ru.quasano.money.cards.detailsCoordinator.impl

import app.agreements.AgreementSource
import api.result.Outcome
import ru.quasano.money.cards.detailsCoordinator.CardDetailsAction

class CardStateCommand(
    private val cardStateRepository: AgreementSource
) {
    suspend fun invoke(cardId: String): CardDetailsAction{
        // A Failure outcome is returned as an ErrorOccurred action rather than thrown.
        return when (val outcome = cardStateRepository.fetchAgreement(cardId)) {
            is Outcome.Success -> CardDetailsAction.ContentLoaded(outcome.value)
            is Outcome.Failure -> CardDetailsAction.ErrorOccurred(outcome.error)
        }
    }
}
