/*
 * Handles the SetPinAwait step by forwarding the scope's c() value to showState.
 */
package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationProcessState
import ru.quasano.money.cards.activation.ActivationState
import ru.evtatia.sdk.march.f_2

//show set pin await state
internal suspend fun CardActivationBusinessLogic.showSetPinAwaitState(
    scope: f_2.a_2<ActivationProcessState.SetPinAwait, ActivationState>
): ActivationState {

    // Returns the ActivationState from showState as is.
    return showState(scope.c())
}
