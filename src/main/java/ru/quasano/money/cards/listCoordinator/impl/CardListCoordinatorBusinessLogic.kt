/*
 * Runs a small state machine for the card list. invoke picks a handler by the current
 * CardListState, and that handler returns an Out with the next state and the scheduled follow-up
 * work. Inputs are suspend lambdas that each produce a CardListAction: showState's reply, the
 * resolver's result or source. Output only runs showEffect. For example, Closed plus EmptyCards
 * moves to Refreshed, and a later Idle returns to Closed.
 */
package ru.quasano.money.cards.listCoordinator.impl

import app.deeplink2.DeeplinkResolver
import ru.quasano.money.cards.listCoordinator.CardListEffect
import ru.quasano.money.cards.listCoordinator.CardListState
import ru.quasano.money.cards.listCoordinator.CardListAction
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Chooses the next coordinator state for every incoming action and
 * schedules the follow-up inputs and effects.
 */
internal class CardListCoordinatorBusinessLogic(
    val showState: suspend (CardListState) -> CardListAction,
    val showEffect: suspend (CardListEffect) -> Unit,
    val source: suspend () -> CardListAction,
    val interactor: DeeplinkResolver
) : (CardListState, CardListAction) -> Out<CardListState, CardListAction> {

    /**
     * The when needs no else because it covers the four state types, so a new CardListState
     * subtype must get a handler here.
     */
    override fun invoke(
        state: CardListState,
        action: CardListAction
    ): Out<CardListState, CardListAction> = when (state) {
        is CardListState.Dismissed -> handleCardList(state, action)
        is CardListState.Refreshed -> handleIssue(state, action)
        is CardListState.Error -> handleError(state, action)
        is CardListState.Closed -> handleProgress(state, action)
    }

    /**
     * Dismissed is handled exactly like Refreshed in handleIssue: card actions keep the state,
     * Idle closes it, and anything else is skipped.
     */
    private fun handleCardList(
        state: CardListState.Dismissed,
        action: CardListAction
    ) = when (action) {
        is CardListAction.EmptyCards -> Out(state) {
            // A null effect produces no output, so only the state is shown.
            action.effect?.let { output { showEffect(it) } }
            // this.state is read from the Out block's receiver, not from the handler parameter.
            input { showState(this.state) }
        }
        is CardListAction.CardList -> Out(state) {
            action.effect?.let { output { showEffect(it) } }
            input { showState(this.state) }
        }
        is CardListAction.LoadCardsWithDeeplink -> Out(state) {
            // The state stays the same while the deeplink is resolved and source is scheduled as a
            // separate input.
            input { interactor.resolve(action.deeplinkData) }
            input(source)
        }
        is CardListAction.Idle -> Out(CardListState.Closed) {
            input { showState(this.state) }
            // Idle passes null to resolve, where LoadCardsWithDeeplink passes its deeplinkData.
            input { interactor.resolve(null) }
        }
        else -> Out.skip(state, source)
    }

    private fun handleIssue(
        state: CardListState.Refreshed,
        action: CardListAction
    ) = when (action) {
        is CardListAction.EmptyCards -> Out(state) {
            action.effect?.let { output { showEffect(it) } }
            input { showState(this.state) }
        }
        is CardListAction.CardList -> Out(state) {
            action.effect?.let { output { showEffect(it) } }
            input { showState(this.state) }
        }
        is CardListAction.LoadCardsWithDeeplink -> Out(state) {
            input { interactor.resolve(action.deeplinkData) }
            input(source)
        }
        is CardListAction.Idle -> Out(CardListState.Closed) {
            input { showState(this.state) }
            input { interactor.resolve(null) }
        }
        else -> Out.skip(state, source)
    }

    /**
     * Only Idle leaves Error. Every other action is skipped, so the failure is kept until Idle
     * arrives.
     */
    private fun handleError(
        state: CardListState.Error,
        action: CardListAction
    ) = when (action) {
        is CardListAction.Idle -> Out(CardListState.Closed) {
            input { showState(this.state) }
            input { interactor.resolve(null) }
        }
        else -> Out.skip(state, source)
    }

    /**
     * This when has no else, so it must cover every CardListAction type, and a new action type
     * will not compile until Closed handles it.
     */
    private fun handleProgress(
        state: CardListState.Closed,
        action: CardListAction
    ) = when (action) {
        is CardListAction.EmptyCards -> Out(CardListState.Refreshed) {
            action.effect?.let { output { showEffect(it) } }
            input { showState(this.state) }
        }
        is CardListAction.CardList -> Out(CardListState.Dismissed) {
            action.effect?.let { output { showEffect(it) } }
            input { showState(this.state) }
        }
        is CardListAction.LoadCardsWithDeeplink -> Out(state) {
            input { interactor.resolve(action.deeplinkData) }
            input(source)
        }
        is CardListAction.Idle -> Out(state) {
            // Idle while already Closed does not show the state again.
            input { interactor.resolve(null) }
            input(source)
        }
        is CardListAction.Error -> Out(CardListState.Error(action.failure)) {
            // The action's failure is stored in the new Error state, and no effect is output.
            input { showState(this.state) }
        }
    }
}
