/*
 * Passes scope.c() to showState and returns its result, for a scope typed on the
 * ActivationCodeRequired process state.
 */
package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationProcessState
import ru.quasano.money.cards.activation.ActivationState
import ru.evtatia.sdk.march.f_2

internal suspend fun CardActivationBusinessLogic.showCodeRequiredState(
    scope: f_2.a_2<ActivationProcessState.ActivationCodeRequired, ActivationState>
): ActivationState {
    return showState(scope.c())
}
