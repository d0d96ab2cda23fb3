/*
 * Turns card removal and card order details into CardCloseAction values for the card order flow.
 * closeCard hands the card id to the injected CardRemover and maps its Outcome to a success or
 * failure action. saveCardOrderDetails only checks the entity for null and wraps it in an action.
 */
package ru.quasano.money.cards.details.orderInfo.impl

import api.error.TechnicalFailure
import api.result.Outcome
import cards.issuing.CardRemover
import cardorder.flow.CardCloseAction
import cardorder.flow.CardCloseAction.HandleCloseCardFailure
import cardorder.flow.CardCloseAction.HandleCloseCardSuccess
import cardorder.flow.CardCloseAction.HandleProcessInitialDataFailure
import cardorder.flow.CardCloseAction.HandleProcessInitialDataSuccess
import cardorder2.CardOrderRepository
import ru.quasano.money.cards.entity.CardOrderDetailsEntity

/**
 * Default implementation of [CardOrderRepository]
 */
class CardOrderDetailsInteractorImpl(
    private val repository: CardRemover
) : CardOrderRepository {
    override suspend fun closeCard(cardId: String): CardCloseAction {
        // The failure action carries the remover's error unchanged.
        return when(val result = repository.remove(cardId)) {
            is Outcome.Success -> HandleCloseCardSuccess
            is Outcome.Failure -> HandleCloseCardFailure(result.error)
        }
    }

    override suspend fun saveCardOrderDetails(cardOrderDetailsEntity: CardOrderDetailsEntity?): CardCloseAction {
        return if(cardOrderDetailsEntity == null) {
            // A null entity becomes a TechnicalFailure inside a failure action, not an exception.
            HandleProcessInitialDataFailure(TechnicalFailure("No card order details"))
        } else HandleProcessInitialDataSuccess(cardOrderDetailsEntity)
    }
}
