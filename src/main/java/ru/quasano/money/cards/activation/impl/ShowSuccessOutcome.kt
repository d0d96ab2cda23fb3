/*
 * Passes ActivationOutcome.Success to showEffect and, unlike the state steps, returns no
 * ActivationState.
 */
package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationOutcome

// show success outcome
internal suspend fun CardActivationBusinessLogic.showSuccessOutcome() {
    showEffect(ActivationOutcome.Success)
}
