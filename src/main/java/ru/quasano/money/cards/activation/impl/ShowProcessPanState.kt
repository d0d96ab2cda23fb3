/*
 * Handles the ProcessPan step by delegating to showState with the scope's c() value.
 */
package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationProcessState
import ru.quasano.money.cards.activation.ActivationState
import ru.evtatia.sdk.march.f_2

//show current state while pan is required
internal suspend fun CardActivationBusinessLogic.showProcessPanState(
    scope: f_2.a_2<ActivationProcessState.ProcessPan, ActivationState>
): ActivationState {
    // The returned ActivationState comes straight from showState.
    return showState(scope.c())
}
