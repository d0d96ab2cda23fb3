package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationProcessState
import ru.quasano.money.cards.activation.ActivationState
import ru.evtatia.sdk.march.f_2

/**
 * Shows the state held by the scope while the process awaits the PIN.
 */
internal suspend fun CardActivationBusinessLogic.showSetPinAwaitState(
    scope: f_2.a_2<ActivationProcessState.SetPinAwait, ActivationState>
): ActivationState {
    return showState(scope.c())
}
