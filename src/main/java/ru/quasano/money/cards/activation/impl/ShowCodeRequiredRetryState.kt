/*
 * Handles the code-required retry step; its scope type and body match
 * showActivationCodeRequiredState.
 */
package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationProcessState
import ru.quasano.money.cards.activation.ActivationState
import ru.evtatia.sdk.march.f_2

//show activation code required state
internal suspend fun CardActivationBusinessLogic.showCodeRequiredRetryState(
    scope: f_2.a_2<ActivationProcessState.ActivationCodeRequired, ActivationState>
): ActivationState {
    // Passes scope.c() to showState and returns that result as is.
    return showState(scope.c())
}
