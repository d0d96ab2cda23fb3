/*
 * Handles the activation-code-required step by passing the scope's c() value to showState and
 * returning the ActivationState it yields.
 */
package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationProcessState
import ru.quasano.money.cards.activation.ActivationState
import ru.evtatia.sdk.march.f_2

//show activation code required state
internal suspend fun CardActivationBusinessLogic.showActivationCodeRequiredState(
    scope: f_2.a_2<ActivationProcessState.ActivationCodeRequired, ActivationState>
): ActivationState {
    // Nothing else happens here; the result of showState is returned unchanged.
    return showState(scope.c())
}
