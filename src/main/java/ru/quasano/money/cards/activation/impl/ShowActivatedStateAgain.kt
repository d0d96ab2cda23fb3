/*
 * Works the same way as showActivatedState: scope.c() from a Finished-stage scope goes to
 * showState, whose result is returned unchanged.
 */
package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationProcessState
import ru.quasano.money.cards.activation.ActivationState
import ru.evtatia.sdk.march.f_2

/**
 * Show activated state again.
 */
private suspend fun CardActivationBusinessLogic.showActivatedStateAgain(scope: f_2.a_2<ActivationProcessState.Finished, ActivationState>): ActivationState {
    return showState(scope.c())
}
