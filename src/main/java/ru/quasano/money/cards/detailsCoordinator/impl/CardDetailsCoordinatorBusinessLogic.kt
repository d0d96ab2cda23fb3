/*
 * Reduces card details state by action: invoke picks a handler for the current state, and each
 * handler maps the action to an f_2 value. Content and Error both answer CardStateRequested with
 * ProgressState and a block that calls showState and then getCardState for the requested card id.
 * ProgressState answers ContentLoaded or ErrorOccurred with a state built from the action's
 * payload and a block that shows it.
 */
package ru.quasano.money.cards.detailsCoordinator.impl

import ru.quasano.money.cards.detailsCoordinator.CardDetailsAction
import app.screen.state4.CardDetailsEffect
import app.screen.state4.CardDetailsState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

/**
 * Implements the (state, action) function type, so an instance can be passed wherever such a
 * reducer is expected.
 */
class CardDetailsCoordinatorBusinessLogic(
    val showState: suspend (CardDetailsState) -> CardDetailsAction,
    private val showEffect: suspend (CardDetailsEffect) -> Unit,
    private val source: suspend () -> CardDetailsAction,
    private val getCardState: suspend (cardId: String) -> CardDetailsAction
) : (CardDetailsState, CardDetailsAction) -> f_2<CardDetailsState, CardDetailsAction> {
    private fun processContentState(
        state: CardDetailsState.Content,
        action: CardDetailsAction
    ): f_2<CardDetailsState, CardDetailsAction> {
        return when (action) {
            // c() is the state being transitioned to
            is CardDetailsAction.CardStateRequested -> f_2.c.a(CardDetailsState.ProgressState) {
                // Built from the same state that is passed to f_2.c.a, here ProgressState.
                f { showState(c()) }
                f { getCardState(action.cardId) }
            }

            else -> f_2.c.b(state, source)
        }
    }

    private fun processErrorState(
        state: CardDetailsState.Error,
        action: CardDetailsAction
    ): f_2<CardDetailsState, CardDetailsAction> {
        // Handled exactly like Content, so an error screen can be retried with a new card id.
        return when (action) {
            is CardDetailsAction.CardStateRequested -> f_2.c.a(CardDetailsState.ProgressState) {
                f { showState(c()) }
                f { getCardState(action.cardId) }
            }

            else -> f_2.c.b(state, source)
        }
    }

    private fun processProgressState(
        state: CardDetailsState.ProgressState,
        action: CardDetailsAction
    ): f_2<CardDetailsState, CardDetailsAction> {
        return when (action) {
            is CardDetailsAction.ContentLoaded -> f_2.c.a(
                CardDetailsState.Content(action.content)
            ) {
                f { showState(c()) }
            }

            is CardDetailsAction.ErrorOccurred -> f_2.c.a(CardDetailsState.Error(action.error)) {
                f { showState(c()) }
            }

            else -> f_2.c.b(state, source)
        }
    }

    override fun invoke(
        state: CardDetailsState,
        action: CardDetailsAction
    ): f_2<CardDetailsState, CardDetailsAction> {
        // This when has no else branch, so adding a state subtype will not compile until it gets a
        // handler.
        return when (state) {
            is CardDetailsState.Content -> processContentState(
                state,
                action
            )

            is CardDetailsState.ProgressState -> processProgressState(
                state,
                action
            )

            is CardDetailsState.Error -> processErrorState(
                state,
                action
            )
        }
    }
}
