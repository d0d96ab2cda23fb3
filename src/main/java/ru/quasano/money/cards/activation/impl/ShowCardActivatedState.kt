/*
 * Handles the card-activated step, with a scope typed for CardActivatedFinish, by passing the
 * scope's c() value to showState.
 */
package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationProcessState
import ru.quasano.money.cards.activation.ActivationState
import ru.evtatia.sdk.march.f_2

//show card activated state
internal suspend fun CardActivationBusinessLogic.showCardActivatedState(
    scope: f_2.a_2<ActivationProcessState.CardActivatedFinish, ActivationState>
): ActivationState {

    // Its result is returned unchanged.
    return showState(scope.c())
}
