/*
 * Has the same body as showActivatedCardState: passes scope.c() to showState and returns the
 * resulting ActivationState for the CardActivatedFinish step.
 */
package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationProcessState
import ru.quasano.money.cards.activation.ActivationState
import ru.evtatia.sdk.march.f_2

internal suspend fun CardActivationBusinessLogic.showActivatedCardStateAlt(
    scope: f_2.a_2<ActivationProcessState.CardActivatedFinish, ActivationState>
): ActivationState {
    return showState(scope.c())
}
