/*
 * For a Finished-stage scope, passes scope.c() to showState and returns the ActivationState that
 * showState gives back.
 */
package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationProcessState
import ru.quasano.money.cards.activation.ActivationState
import ru.evtatia.sdk.march.f_2

/**
 * Show activated state.
 */
private suspend fun CardActivationBusinessLogic.showActivatedState(scope: f_2.a_2<ActivationProcessState.Finished, ActivationState>): ActivationState {
    return showState(scope.c())
}
