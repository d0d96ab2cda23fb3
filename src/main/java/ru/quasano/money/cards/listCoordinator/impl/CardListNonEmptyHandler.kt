package ru.quasano.money.cards.listCoordinator.impl

import ru.quasano.money.cards.listCoordinator.CardListEffect
import ru.quasano.money.cards.listCoordinator.CardListState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * Shows the pending effect of a loaded card list, if any, then shows the current state.
 */
internal class CardListNonEmptyHandler(
    private val state: CardListState,
    private val logic: CardListCoordinatorBusinessLogic
) : (f_2.a_2<CardListEffect.Dismissed, CardListState>) -> Unit {

    override fun invoke(scope: f_2.a_2<CardListEffect.Dismissed, CardListState>) {
        // The cast throws ClassCastException unless this handler is built only for a CardList
        // state.
        val effect = (state as CardListState.CardList).effect
        if (effect != null) scope.i { logic.showEffect(effect) }
        // State is shown after any effect, reading the scope's current value through c().
        scope.f { logic.showState(scope.c()) }
    }
}
