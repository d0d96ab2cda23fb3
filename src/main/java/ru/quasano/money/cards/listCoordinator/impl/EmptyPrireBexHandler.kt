/*
 * Does the same work as the EmptyCards progress handler: it casts the action to EmptyCards and
 * sends its optional effect to logic.showEffect, then the current state to logic.showState.
 */
package ru.quasano.money.cards.listCoordinator.impl

import ru.quasano.money.cards.listCoordinator.CardListState
import ru.quasano.money.cards.listCoordinator.CardListAction
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

internal class EmptyPrireBexHandler(
    private val action: CardListAction,
    private val logic: CardListCoordinatorBusinessLogic,
) {

    /**
     * Any action other than EmptyCards makes the cast throw ClassCastException; with a null effect
     * only scope.input is called.
     */
    fun handleState(scope: Reducer.ReducerScope<CardListState, CardListAction>) {
        (action as CardListAction.EmptyCards).effect?.let { effect ->
            scope.output {
                logic.showEffect(effect)
            }
        }
        scope.input {
            logic.showState(scope.state)
        }
    }
}
