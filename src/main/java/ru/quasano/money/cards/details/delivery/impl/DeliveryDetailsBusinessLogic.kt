/*
 * Reduces card delivery events: each call takes the current state and an action and returns an Out
 * with the next state plus input and output steps. While content is shown, closing the card
 * switches to the progress state, shows it and fetches the card status by id. Opening order
 * details emits an effect and reads source again. In progress, an error or success action returns
 * to the content state, shows it and emits a message or card-deleted effect.
 */
package ru.quasano.money.cards.details.delivery.impl

import app.cards.presentation.toCardOrderDetails
import carddelivery.CardAction
import carddelivery.CardDeliveryEffect
import carddelivery.CardDeliveryState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import wellavel.WaitingCardStatusSource

class DeliveryDetailsBusinessLogic(
    val showState: suspend (CardDeliveryState) -> CardAction,
    val showEffect: suspend (CardDeliveryEffect) -> Unit,
    val source: suspend () -> CardAction,
    val interactor: WaitingCardStatusSource
) : (CardDeliveryState, CardAction) -> Out<CardDeliveryState, CardAction> {

    private fun processContent(
        state: CardDeliveryState.DeliveryContentUpdate,
        action: CardAction
    ): Out<CardDeliveryState, CardAction> {
        return when (action) {
            is CardAction.CloseCardAction -> {
                Out(CardDeliveryState.DeliveryContentWithProgress(state.content)) {
                    // A bare state here would be the method parameter, so this.state is used to
                    // show the new progress state held by the builder's receiver.
                    input { showState(this.state) }
                    input { interactor.fetchStatus(this.state.content.id) }
                }
            }

            is CardAction.ToOrderDetailsAction -> {
                // The state keeps the same content; only the order details effect and a new read
                // from source follow.
                Out(state.copy(state.content)) {
                    output { showEffect(CardDeliveryEffect.OpenOrderDetails(state.content.toCardOrderDetails())) }
                    input(source)
                }
            }

            else -> Out.skip(state, source)
        }
    }

    private fun processContentWithProgress(
        state: CardDeliveryState.DeliveryContentWithProgress,
        action: CardAction
    ): Out<CardDeliveryState, CardAction> {
        return when (action) {
            is CardAction.InformErrorAction -> {
                Out(CardDeliveryState.DeliveryContentUpdate(state.content)) {
                    input { showState(this.state) }
                    // action is smart-cast to InformErrorAction in this branch, so its failure
                    // reaches the message effect.
                    output { showEffect(CardDeliveryEffect.ShowMessage(action.failure)) }
                }
            }

            is CardAction.SuccessMessageAction -> {
                Out(CardDeliveryState.DeliveryContentUpdate(state.content)) {
                    input { showState(this.state) }
                    output { showEffect(CardDeliveryEffect.CardDeleted(state.content.cardNumber)) }
                }
            }

            else -> Out.skip(state, source)
        }
    }

    override fun invoke(
        state: CardDeliveryState,
        action: CardAction
    ): Out<CardDeliveryState, CardAction> {

        // There is no else branch, so this when must cover every state kind, and a new kind needs
        // its own branch here.
        return when (state) {
            is CardDeliveryState.DeliveryContentUpdate -> processContent(state, action)
            is CardDeliveryState.DeliveryContentWithProgress -> processContentWithProgress(state, action)
        }
    }

}
