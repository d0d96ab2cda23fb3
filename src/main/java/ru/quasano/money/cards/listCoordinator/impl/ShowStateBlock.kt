package ru.quasano.money.cards.listCoordinator.impl

import ru.quasano.money.cards.listCoordinator.CardListEffect
import ru.quasano.money.cards.listCoordinator.CardListState
import ru.evtatia.sdk.march.Reducer

internal class ShowStateBlock(
    private val logic: CardListCoordinatorBusinessLogic,
    private val scope: Reducer.ReducerScope<CardListEffect.Error, CardListState>
) : suspend () -> CardListState {
    /**
     * Reads the scope's state when invoked, not when the block is created.
     */
    override suspend fun invoke(): CardListState = logic.showState(scope.state)
}
