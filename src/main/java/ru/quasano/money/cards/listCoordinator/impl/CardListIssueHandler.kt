/*
 * Turns a CardList action into UI output: its optional effect goes to logic.showEffect inside
 * scope.output, then the reducer's current state goes to logic.showState inside scope.input.
 */
package ru.quasano.money.cards.listCoordinator.impl

import ru.quasano.money.cards.listCoordinator.CardListState
import ru.quasano.money.cards.listCoordinator.CardListAction
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

internal class CardListIssueHandler(
    private val action: CardListAction,
    private val logic: CardListCoordinatorBusinessLogic,
) {

    /**
     * The action must be a CardList, or the cast throws ClassCastException; a null effect skips
     * the output block, but scope.input is still called.
     */
    fun handleState(scope: Reducer.ReducerScope<CardListState, CardListAction>) {
        (action as CardListAction.CardList).effect?.let {
            scope.output {
                logic.showEffect(it)
            }
        }
        scope.input {
            logic.showState(scope.state)
        }
    }
}
