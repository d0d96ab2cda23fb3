/*
 * Has the same body as showClosedState: forwards scope.c() to showState and returns its result for
 * the Closed step.
 */
package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationProcessState
import ru.quasano.money.cards.activation.ActivationState
import ru.evtatia.sdk.march.f_2

internal suspend fun CardActivationBusinessLogic.showClosedStateAfterCardError(
    scope: f_2.a_2<ActivationProcessState.Closed, ActivationState>
): ActivationState {
    return showState(scope.c())
}
