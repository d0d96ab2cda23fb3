/*
 * Turns a removal request for a card id into a screen action: a successful removal yields the
 * success message, and a failure carries its error into an error action.
 */
package ru.quasano.money.cards.details.delivery.impl

import api.result.Outcome
import carddelivery.CardAction
import cards.issuing.CardRemover
import wellavel.WaitingCardStatusSource

internal class DeliveryDetailsInteractorImpl(private val repository: CardRemover) :
    WaitingCardStatusSource {
    override suspend fun fetchStatus(id: String): CardAction {
        val result = repository.remove(id)
        return when (result) {
            is Outcome.Success -> CardAction.SuccessMessageAction
            is Outcome.Failure -> CardAction.InformErrorAction(result.error)
        }
    }
}
