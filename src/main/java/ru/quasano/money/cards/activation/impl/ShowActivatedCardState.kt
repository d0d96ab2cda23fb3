/*
 * Passes scope.c() to showState and returns its result unchanged, for a scope typed on the
 * CardActivatedFinish process state.
 */
package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationProcessState
import ru.quasano.money.cards.activation.ActivationState
import ru.evtatia.sdk.march.f_2

internal suspend fun CardActivationBusinessLogic.showActivatedCardState(
    scope: f_2.a_2<ActivationProcessState.CardActivatedFinish, ActivationState>
): ActivationState {
    return showState(scope.c())
}
