/*
 * Reducer block for the Dismissed state. It emits the effect carried by a CardList action as
 * output, then on input passes the action to showState.
 */
package ru.quasano.money.cards.listCoordinator.impl

import ru.quasano.money.cards.listCoordinator.CardListState
import ru.quasano.money.cards.listCoordinator.CardListAction
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

internal class ProgressReducerBlock(
    private val state: CardListAction,
    private val logic: CardListCoordinatorBusinessLogic
) : (Reducer.ReducerScope<CardListState.Dismissed, CardListAction>) -> Unit {
    override fun invoke(

        scope: Reducer.ReducerScope<CardListState.Dismissed, CardListAction>
    ) {
        scope.apply {
            // The action must be a CardList; any other CardListAction makes this cast throw
            // ClassCastException.
            val action = (state as CardListAction.CardList).effect
            // A null effect registers no output, only the input handler.
            if (action != null) {
                output { logic.showEffect(action) }
            }
            input {
                logic.showState(state)
            }
        }
    }
}
