/*
 * Runs the card order details screen as a state machine: invoke picks a handler by the current
 * state, and each handler maps an action to an Out holding the next state plus suspend calls
 * registered with input or output. Loading moves Empty to Content or Error through
 * processInitialData. Closing a card moves Content to ContentWithProgress and back to Content once
 * closeCard's outcome arrives. showState renders each new state, showEffect sends one-off effects,
 * and source is handed to Out.skip whenever an action does not apply to the current state.
 */
package ru.quasano.money.cards.details.orderInfo.impl

import cardorder.flow.CardCloseAction
import cardorder.flow.CardOrderContent
import cardorder.flow.CardOrderContent.Content
import cardorder.flow.CardOrderContent.ContentWithProgress
import cardorder.flow.CardOrderContent.Empty
import cardorder.flow.CardOrderContent.Error
import cardorder.flow.CardOrderDetailsDependencies
import ru.quasano.money.cards.entity.CardOrderDetailsEntity
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

// Reducer of the card order details screen; inside the Out builders "this.state" is the new state being emitted
internal class CardOrderDetailsBusinessLogic(val showState: suspend (CardOrderContent) -> CardCloseAction,
                                             val showEffect: suspend (CardOrderDetailsDependencies) -> Unit,
                                             val source: suspend () -> CardCloseAction,
                                             private val closeCard: suspend (String) -> CardCloseAction,
                                             private val processInitialData: suspend (CardOrderDetailsEntity?) -> CardCloseAction) :
        (CardOrderContent, CardCloseAction) -> Out<CardOrderContent, CardCloseAction> {

    /**
     * The when has no else branch, so it must cover every CardOrderContent subtype; adding a
     * subtype needs a new branch here.
     */
    override fun invoke(state: CardOrderContent, action: CardCloseAction): Out<CardOrderContent, CardCloseAction> = when(state) {
        is ContentWithProgress -> processContentWithProgressState(state, action)
        is Content -> processContentState(state, action)
        is Error -> processErrorState(state)
        is Empty -> processEmptyState(state, action)
    }

    private fun processEmptyState(state: Empty, action: CardCloseAction): Out<CardOrderContent, CardCloseAction> =
        when (action) {
            is CardCloseAction.ProcessInitialData -> Out(state) {
                // The state stays Empty while the initial data is processed; only the success and
                // failure branches below leave Empty.
                input { processInitialData(action.cardOrderDetailsEntity) }
                input(source)
            }
            is CardCloseAction.HandleProcessInitialDataSuccess -> Out(Content(action.cardOrderDetailsEntity)) {
                input { showState(this.state) }
            }
            is CardCloseAction.HandleProcessInitialDataFailure -> Out(Error(action.failure)) {
                input { showState(this.state) }
            }
            else -> Out.skip(state, source)
        }

    /**
     * Error ignores every action, so once loading fails this reducer never moves to another state.
     */
    private fun processErrorState(state: Error): Out<CardOrderContent, CardCloseAction> = Out.skip(state, source)

    private fun processContentState(state: Content, action: CardCloseAction): Out<CardOrderContent, CardCloseAction> =
            when (action) {
                CardCloseAction.CloseCard -> {
                    // The progress state gets a copy of the entity, and the card id passed to
                    // closeCard is read from that copy through this.state.
                    val newState = ContentWithProgress(state.cardOrderDetailsEntity.copy())
                    Out(newState) {
                        input { showState(this.state) }
                        input { closeCard(this.state.cardOrderDetailsEntity.cardId) }
                    }
                }
                else -> Out.skip(state, source)
            }

    private fun processContentWithProgressState(state: ContentWithProgress, action: CardCloseAction): Out<CardOrderContent, CardCloseAction> =
            when (action) {
                is CardCloseAction.HandleCloseCardSuccess -> {
                    // Both close outcomes return to Content with the same entity, so CloseCard can
                    // be sent again; only the effect differs.
                    val newState = Content(state.cardOrderDetailsEntity.copy())
                    Out(newState) {
                        output { showEffect(CardOrderDetailsDependencies.CardNumberLoaded(this.state.cardOrderDetailsEntity.cardNumber)) }
                        input { showState(this.state) }
                    }
                }
                is CardCloseAction.HandleCloseCardFailure -> {
                    val newState = Content(state.cardOrderDetailsEntity.copy())
                    Out(newState) {
                        output {
                            // The error effect carries the failure from the action, because no
                            // state type in this reducer stores it.
                            showEffect(CardOrderDetailsDependencies.CardOrderError(action.failure))
                        }
                        input { showState(this.state) }
                    }
                }
                else -> Out.skip(state, source)
            }
}
