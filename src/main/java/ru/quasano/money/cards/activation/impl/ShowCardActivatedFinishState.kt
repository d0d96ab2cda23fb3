/*
 * Handles the card-activated-finish step: a suspending extension on CardActivationBusinessLogic
 * that hands its scope's c() value to showState.
 */
package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationProcessState
import ru.quasano.money.cards.activation.ActivationState
import ru.evtatia.sdk.march.f_2

// show card activated state
internal suspend fun CardActivationBusinessLogic.showCardActivatedFinishState(
    scope: f_2.a_2<ActivationProcessState.CardActivatedFinish, ActivationState>
): ActivationState {

    // That ActivationState is returned without change.
    return showState(scope.c())
}
