/*
 * Handles the finished step by passing the Finished scope's c() value to showState.
 */
package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationProcessState
import ru.quasano.money.cards.activation.ActivationState
import ru.evtatia.sdk.march.f_2

//show finished state
internal suspend fun CardActivationBusinessLogic.showFinishedState(
    scope: f_2.a_2<ActivationProcessState.Finished, ActivationState>
): ActivationState {
    // The result of showState is returned unchanged.
    return showState(scope.c())
}
