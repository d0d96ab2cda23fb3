package ru.quasano.money.cards.listCoordinator.impl

import ru.quasano.money.cards.listCoordinator.CardListEffect
import ru.quasano.money.cards.listCoordinator.CardListState
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Expects action to be CardListState.EmptyCards; any other action makes handleState throw
 * ClassCastException.
 */
internal class EmptyCardsProgressHandler(
    private val action: CardListState,
    private val logic: CardListCoordinatorBusinessLogic,
) {

    fun handleState(scope: Reducer.ReducerScope<CardListEffect, CardListState>) {
        (action as CardListState.EmptyCards).effect?.let {
            scope.output {
                logic.showEffect(it)
            }
        }
        // Always re-enters showState with the current state, after the optional effect output.
        scope.input {
            logic.showState(scope.state)
        }
    }
}
