package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationState

//activate card by the entered pan
internal suspend fun CardActivationBusinessLogic.activateByPan(
    state: ActivationState
): ActivationState {

    // Unchecked cast: any state other than SetPan throws ClassCastException here.
    return interactor.activateByPan((state as ActivationState.SetPan).pan)
}
