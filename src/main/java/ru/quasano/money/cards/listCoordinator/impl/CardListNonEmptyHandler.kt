package ru.quasano.money.cards.listCoordinator.impl

import ru.quasano.money.cards.listCoordinator.CardListState
import ru.quasano.money.cards.listCoordinator.CardListAction
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * Shows the pending effect of a loaded card list, if any, then shows the current state.
 */
internal class CardListNonEmptyHandler(
    private val state: CardListAction,
    private val logic: CardListCoordinatorBusinessLogic
) : (f_2.a_2<CardListState.Dismissed, CardListAction>) -> Unit {

    override fun invoke(scope: f_2.a_2<CardListState.Dismissed, CardListAction>) {
        // The cast throws ClassCastException unless this handler is built only for a CardList
        // state.
        val effect = (state as CardListAction.CardList).effect
        if (effect != null) scope.i { logic.showEffect(effect) }
        // State is shown after any effect, reading the scope's current value through c().
        scope.f { logic.showState(scope.c()) }
    }
}
