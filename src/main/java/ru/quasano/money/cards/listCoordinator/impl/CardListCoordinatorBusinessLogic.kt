package ru.quasano.money.cards.listCoordinator.impl

import app.deeplink2.DeeplinkResolver
import ru.quasano.money.cards.listCoordinator.CardListAction
import ru.quasano.money.cards.listCoordinator.CardListEffect
import ru.quasano.money.cards.listCoordinator.CardListState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Chooses the next coordinator state for every incoming action and
 * schedules the follow-up inputs and effects.
 */
internal class CardListCoordinatorBusinessLogic(
    val showState: suspend (CardListEffect) -> CardListState,
    val showEffect: suspend (CardListAction) -> Unit,
    val source: suspend () -> CardListState,
    val interactor: DeeplinkResolver
) : (CardListEffect, CardListState) -> Out<CardListEffect, CardListState> {

    /**
     * Dispatches on the current value of the first type. Each handler returns that value, or the
     * one it switches to, together with the inputs to run next.
     */
    override fun invoke(
        state: CardListEffect,
        action: CardListState
    ): Out<CardListEffect, CardListState> = when (state) {
        is CardListEffect.Dismissed -> handleCardList(state, action)
        is CardListEffect.Refreshed -> handleIssue(state, action)
        is CardListEffect.Error -> handleError(state, action)
        is CardListEffect.Closed -> handleProgress(state, action)
    }

    private fun handleCardList(
        state: CardListEffect.Dismissed,
        action: CardListState
    ) = when (action) {
        is CardListState.EmptyCards -> Out(state) {
            // An effect is sent out only when the action carries one. A null effect just
            // re-renders.
            action.effect?.let { output { showEffect(it) } }
            // Inside the Out block, `this.state` is the state being returned, not the `state`
            // argument.
            input { showState(this.state) }
        }
        is CardListState.CardList -> Out(state) {
            action.effect?.let { output { showEffect(it) } }
            input { showState(this.state) }
        }
        is CardListState.LoadCardsWithDeeplink -> Out(state) {
            // The state stays unchanged. The deeplink is resolved, and then the next action is
            // read from `source`.
            input { interactor.resolve(action.deeplinkData) }
            input(source)
        }
        is CardListState.Idle -> Out(CardListEffect.Closed) {
            input { showState(this.state) }
            input { interactor.resolve(null) }
        }
        else -> Out.skip(state, source)
    }

    private fun handleIssue(
        state: CardListEffect.Refreshed,
        action: CardListState
    ) = when (action) {
        is CardListState.EmptyCards -> Out(state) {
            action.effect?.let { output { showEffect(it) } }
            input { showState(this.state) }
        }
        is CardListState.CardList -> Out(state) {
            action.effect?.let { output { showEffect(it) } }
            input { showState(this.state) }
        }
        is CardListState.LoadCardsWithDeeplink -> Out(state) {
            input { interactor.resolve(action.deeplinkData) }
            input(source)
        }
        is CardListState.Idle -> Out(CardListEffect.Closed) {
            input { showState(this.state) }
            input { interactor.resolve(null) }
        }
        else -> Out.skip(state, source)
    }

    private fun handleError(
        state: CardListEffect.Error,
        action: CardListState
    ) = when (action) {
        is CardListState.Idle -> Out(CardListEffect.Closed) {
            input { showState(this.state) }
            input { interactor.resolve(null) }
        }
        else -> Out.skip(state, source)
    }

    /**
     * Closed is the only branch that handles every action type, so this `when` has no fallback.
     * EmptyCards moves to Refreshed, CardList to Dismissed, and Error to an Error that carries the
     * failure.
     */
    private fun handleProgress(
        state: CardListEffect.Closed,
        action: CardListState
    ) = when (action) {
        is CardListState.EmptyCards -> Out(CardListEffect.Refreshed) {
            action.effect?.let { output { showEffect(it) } }
            input { showState(this.state) }
        }
        is CardListState.CardList -> Out(CardListEffect.Dismissed) {
            action.effect?.let { output { showEffect(it) } }
            input { showState(this.state) }
        }
        is CardListState.LoadCardsWithDeeplink -> Out(state) {
            input { interactor.resolve(action.deeplinkData) }
            input(source)
        }
        is CardListState.Idle -> Out(state) {
            // When already Closed, Idle does not re-render. It resolves null and waits on
            // `source`.
            input { interactor.resolve(null) }
            input(source)
        }
        is CardListState.Error -> Out(CardListEffect.Error(action.failure)) {
            input { showState(this.state) }
        }
    }
}
