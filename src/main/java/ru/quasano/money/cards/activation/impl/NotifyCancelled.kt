package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationOutcome

/**
 * Notify about cancelling card activation.
 *
 * @see ActivationOutcome.Cancelled
 */
private suspend fun CardActivationBusinessLogic.notifyCancelled() {
    // Emits Cancelled as a one-off effect rather than a new state, so the current screen state
    // stays as it is.
    showEffect(ActivationOutcome.Cancelled)
}
