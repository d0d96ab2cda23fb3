package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationOutcome
import ru.quasano.money.cards.activation.ActivationState

/**
 * Requires a Fail state; any other state throws ClassCastException on the cast.
 */
internal suspend fun CardActivationBusinessLogic.showFailedOutcome(state: ActivationState) {
    showEffect(ActivationOutcome.Failed((state as ActivationState.Fail).fail))
}
