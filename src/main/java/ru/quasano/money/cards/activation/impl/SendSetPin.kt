/*
 * Sends the PIN held in the SetPin store state to the interactor and returns the state the
 * interactor reports back.
 */
package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationProcessState
import ru.quasano.money.cards.activation.ActivationState

/**
 * Send card pin.
 *
 * @see ActivationState.SetPin
 * @see ActivationProcessState.SetPinAwait
 */
private suspend fun CardActivationBusinessLogic.sendSetPin(processState: ActivationProcessState.SetPinAwait,
                                                           storeState: ActivationState): ActivationState {
    // storeState must be ActivationState.SetPin, because any other state throws ClassCastException
    // before setPin runs.
    return interactor.setPin(processState.pinRequest, (storeState as ActivationState.SetPin).pin, processState.cardId)
}
