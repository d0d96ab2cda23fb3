package ru.quasano.money.cards.listCoordinator.impl

import ru.quasano.money.cards.listCoordinator.CardListState
import ru.quasano.money.cards.listCoordinator.CardListAction
import ru.evtatia.sdk.march.Reducer

internal class ShowStateBlock(
    private val logic: CardListCoordinatorBusinessLogic,
    private val scope: Reducer.ReducerScope<CardListState.Error, CardListAction>
) : suspend () -> CardListAction {
    /**
     * Reads the scope's state when invoked, not when the block is created.
     */
    override suspend fun invoke(): CardListAction = logic.showState(scope.state)
}
