package ru.quasano.money.cards.listCoordinator.impl

import ru.quasano.money.cards.listCoordinator.CardListEffect
import ru.quasano.money.cards.listCoordinator.CardListState
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Expects action to be CardListState.CardList; any other action makes handleState throw
 * ClassCastException.
 */
internal class CardListIssueHandler(
    private val action: CardListState,
    private val logic: CardListCoordinatorBusinessLogic,
) {

    fun handleState(scope: Reducer.ReducerScope<CardListEffect, CardListState>) {
        (action as CardListState.CardList).effect?.let {
            // Output is added only when the action carries a non-null effect; otherwise just the
            // input below runs.
            scope.output {
                logic.showEffect(it)
            }
        }
        scope.input {
            logic.showState(scope.state)
        }
    }
}
