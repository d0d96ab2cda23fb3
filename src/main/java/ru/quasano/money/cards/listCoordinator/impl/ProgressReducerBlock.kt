package ru.quasano.money.cards.listCoordinator.impl

import ru.quasano.money.cards.listCoordinator.CardListEffect
import ru.quasano.money.cards.listCoordinator.CardListState
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

internal class ProgressReducerBlock(
    private val state: CardListState,
    private val logic: CardListCoordinatorBusinessLogic
) : (Reducer.ReducerScope<CardListEffect.Dismissed, CardListState>) -> Unit {
    override fun invoke(

        scope: Reducer.ReducerScope<CardListEffect.Dismissed, CardListState>
    ) {
        scope.apply {
            // Throws ClassCastException unless the block was built with a CardList state.
            val action = (state as CardListState.CardList).effect
            if (action != null) {
                // The pending action is emitted before the state is shown again.
                output { logic.showEffect(action) }
            }
            input {
                logic.showState(state)
            }
        }
    }
}
